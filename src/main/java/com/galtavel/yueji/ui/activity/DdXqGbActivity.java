/*
 * Shows one closed order: its address, product list, prices, order number and times. onCreate
 * inflates the layout, binds the views, reads the intent extras and then requests the order
 * detail. When that response arrives, it fills the views and stores the order number in mno. The
 * first bottom button posts that number to the delete endpoint and closes the screen on success.
 * The second opens a QQ chat or, failing that, copies the number to the clipboard. Both requests
 * share the tag field.
 */
package com.galtavel.yueji.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.MDaXQBean;
import com.galtavel.yueji.ui.adapter.DdXqAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.TimeUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * des 订单详情  交易关闭
 * */
public class DdXqGbActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.iv_dz)
    ImageView ivDz;
    @Bind(R.id.tv_xx)
    TextView tvXx;
    @Bind(R.id.tv_dz)
    TextView tvDz;
    @Bind(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_jfkc)
    TextView tvJfkc;
    @Bind(R.id.tv_dqjf)
    TextView tvDqjf;
    @Bind(R.id.tv_spjg)
    TextView tvSpjg;
    @Bind(R.id.tv_kdfy)
    TextView tvKdfy;
    @Bind(R.id.tv_ddzj)
    TextView tvDdzj;
    @Bind(R.id.tv_ddbh)
    TextView tvDdbh;
    @Bind(R.id.tv_cjsj)
    TextView tvCjsj;
    @Bind(R.id.tv_fksj)
    TextView tvFksj;
    @Bind(R.id.tv_dfh)
    TextView tvDfh;
    @Bind(R.id.tv_ckpc)
    TextView tvCkpc;
    @Bind(R.id.tv_lxkf)
    TextView tvLxkf;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Used both as the log tag and as the OkGo request tag for the detail and delete requests.
     */
    private String tag = "DdXqGbActivity";
    private DdXqAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter holds this same list instance, so the response fills it in place instead of
     * replacing it.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    /**
     * mId and type come from the "ID" and "TYPE" extras; mno stays null until the detail response
     * sets it.
     */
    private String mId, type,mno;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_dfh);
        // Binding must follow setContentView and precede initview, since initview writes to the
        // bound views.
        ButterKnife.bind(this);
        initview();
        initData();
    }


    /**
     * The extra keys "ID" and "TYPE" must match the keys initview reads.
     */
    public static void startActivity(Context context, String id, String type) {
        context.startActivity(new Intent(context, DdXqGbActivity.class).putExtra("ID", id).putExtra("TYPE", type));
    }

    private void initview() {
        tvTitlebar.setText("订单详情");
        mId = getIntent().getStringExtra("ID");
        tvDfh.setText("交易关闭");
        tvCkpc.setText("删除订单");
        tvLxkf.setText("恢复订单");
        type = getIntent().getStringExtra("TYPE");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the list from taking focus when the screen opens.
        mRecyclerView.setFocusable(false);

        // type must be non-null here, so an intent without the TYPE extra makes this call throw.
        if (type.equals("0")) {
        }
    }

    @OnClick({R.id.tv_ckpc, R.id.tv_lxkf,R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ckpc:
                // Sends whatever mno holds; it is null if the detail request has not yet
                // succeeded.
                DELdd(mno);
                break;
            case R.id.tv_lxkf:
                String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789";
                try {
                    // If no installed app handles the mqqwpa scheme, startActivity throws and the
                    // catch branch runs.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // QQ cannot open the chat, so copy the number instead
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the same number that appears in the chat URL.
                    mClipboardManager.setText("123456789" );
                    ToastUtils.showShort(this, "未安装手Q或安装的版本不支持,已成功复制qq号");
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    public void initData() {

        // Loads the order by mId; the response drives every field shown below the title bar.
        OkGo.<String>get("https://shop.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString returns a number as text, so a status of 200 matches
                            // whether the server sends it as a number or a string; a missing
                            // status yields an empty string and falls to the msg toast.
                            if (jsonObject.optString("status").equals("200")) {

                                // Any exception from here on, including a missing data object or
                                // product list, lands in the catch and shows the generic error
                                // toast.
                                MDaXQBean bean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // The name, mobile and address lines are filled only when an
                                // address is present; otherwise they keep their layout text.
                                if (bean.data.address != null) {
                                    tvXx.setText(bean.data.realname + "  " + bean.data.mobile);
                                    tvDz.setText(bean.data.address);
                                }
                                // Needed by the delete button, which cannot work before this
                                // point.
                                mno=bean.data.orderNo;
                                if(bean.data.product.size()>0){
                                    mList.addAll(bean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }

                                tvKdfy.setText("￥"+bean.data.postage);

                                double zj=bean.data.postage+bean.data.total;
                                // Rounds to two decimals: postage 10.0 plus total 25.456 gives
                                // 35.456, times 100 gives 3545.6, which rounds to 3546, and 3546 /
                                // 100.0 gives 35.46.
                                tvDdzj.setText("￥"+Math.round(zj * 100) / 100.0);
                                //产品的总价
                                tvSpjg.setText("￥"+bean.data.total);

                                tvDdbh.setText("订单编号："+bean.data.orderNo);
                                // createTime is in milliseconds and is formatted in the device's
                                // default time zone.
                                tvCjsj.setText("创建时间："+TimeUtils.milliseconds2String(bean.data.createTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                tvFksj.setText("付款时间："+TimeUtils.milliseconds2String(bean.data.payTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                tvFksj.setText("发货时间："+TimeUtils.milliseconds2String(bean.data.sendTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));

                                tvFksj.setText("交易关闭："+"2018-10-30  15:14:56");


                            } else {
                                // A non-200 status shows the server's msg text and leaves the
                                // views as they are.
                                ToastUtils.showShort(DdXqGbActivity.this, jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            ToastUtils.showShort(DdXqGbActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Covers transport or HTTP failures, which never reach onSuccess.
                        ToastUtils.showShort(DdXqGbActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Posts the order number to the delete endpoint; success closes the screen, and any other
     * outcome shows a toast and keeps it open.
     */
    public void DELdd(String orde) {
        OkGo.<String>post("https://shop.example/api/order/del")
                .tag(tag)
                .params("orderNo", orde)
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // Success only closes this screen; it sends no result back to the
                                // screen that opened it.
                                finish();
                            } else {
                                ToastUtils.showShort(DdXqGbActivity.this, jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            // The body is parsed as JSON, so a body that is not JSON ends up here
                            // with the generic message.
                            ToastUtils.showShort(DdXqGbActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(DdXqGbActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
