/*
 * Shows one order's details. onCreate binds the views, then initview reads the ID and TYPE extras
 * and sets up an empty product list. initData then fetches the order with a GET request and fills
 * the address, products, prices, courier and timestamps. The same fetch saves the order number and
 * product id in mDDBH and mPID, and the batch and delete actions read them. Those fields stay null
 * until a response succeeds, so taps before then pass null onward. Every tap is handled in
 * onViewClicked(View): it opens another screen, copies the tracking number, sends a delete request
 * or closes the screen.
 */
package com.galtavel.yueji.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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

public class DdXqJywcActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_xx)
    TextView tvXx;
    @Bind(R.id.tv_dz)
    TextView tvDz;
    @Bind(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @Bind(R.id.iv_dz)
    ImageView ivDz;
    @Bind(R.id.tv_wl_name)
    TextView tvWlName;
    @Bind(R.id.tv_kddh)
    TextView tvKddh;
    @Bind(R.id.iv_ckwu)
    ImageView ivCkwu;
    @Bind(R.id.rl_wl)
    RelativeLayout rlWl;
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
    @Bind(R.id.tv_fhsj)
    TextView tvFhsj;
    @Bind(R.id.tv_jssj)
    TextView tvJssj;
    @Bind(R.id.tv_dfh)
    TextView tvDfh;
    @Bind(R.id.tv_scdd)
    TextView tvScdd;
    @Bind(R.id.tv_ckpc)
    TextView tvCkpc;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Used as the log tag and as the tag attached to both OkGo requests.
     */
    private String tag = DdXqJywcActivity.class.getSimpleName();
    //声明适配器
    private DdXqAdapter mAdapter;
    //声明list
    private List<MDaXQBean.DataBean.ProductBean> mList;
    //声明RecyclerView布局管理器
    private LinearLayoutManager mLayoutManager;

    /**
     * The order id from the ID extra, sent as the orderId parameter of the detail request.
     */
    private String mId;
    private String type;
    /**
     * mDDBH and mPID are filled only by a successful detail response.
     */
    private String mDDBH;
    private String mPID;

    /**
     * Order matters here. The views must be bound before initview uses them, and initview must set
     * mId, mList and mAdapter before initData sends the request and fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_jywc);
        ButterKnife.bind(this);
        initview();
        initData();

    }

    /**
     * The extras are stored under the keys ID and TYPE, which initview reads back.
     */
    public static void startActivity(Context context, String id, String type) {
        context.startActivity(new Intent(context, DdXqJywcActivity.class).putExtra("ID", id).putExtra("TYPE", type));
    }

    //初始化控件
    private void initview() {
        tvTitlebar.setText("订单详情");
        mId = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("TYPE");
        mLayoutManager = new LinearLayoutManager(this);
        //配置给 RecyclerView
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置 item 增加、移除动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list starts empty and is given to the adapter. onSuccess later adds to this same
        // list in place and then notifies the adapter.
        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(DdXqJywcActivity.this, mList);
        //关联适配器到RecyclerView
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
        // A TYPE of "0" hides the batch button. TYPE must be present, because equals is called on
        // it directly.
        if(type.equals("0")){
            tvCkpc.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_ckpc, R.id.iv_ckwu, R.id.tv_kddh,R.id.tv_scdd, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ckpc:
                // Passes the order number and product id from the last successful load, or null
                // for both if no load has succeeded.
                ChakanPiciActivity.startActivity(DdXqJywcActivity.this,mDDBH,mPID);
                break;
            case R.id.iv_ckwu:
                // The URL is built from whatever tracking number the view currently shows, and the
                // courier name is passed as the second argument.
                WebActivity.startActivity(DdXqJywcActivity.this, "https://cha.chawuliu.cn/?stype=kd&q="+tvKddh.getText().toString(), tvWlName.getText().toString());
                break;
            case R.id.tv_kddh:
                // Uses the android.content.ClipboardManager text API to put the shown tracking
                // number on the clipboard, then shows a toast.
                ClipboardManager c = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                c.setText(tvKddh.getText().toString());
                ToastUtils.showShort(DdXqJywcActivity.this, "快递单号已经复制成功");
                break;
            case R.id.tv_scdd:
                // Deletes using the order number saved by initData.
                DELdd(mDDBH);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Sends an asynchronous GET for mId. All UI updates happen in the callback, and the screen
     * keeps its empty views until a response arrives.
     */
    public void initData() {
        OkGo.<String>get("https://shop.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString turns a missing status into an empty string, so only a
                            // status that reads "200" fills the screen. Any other value shows the
                            // server's msg.
                            if (jsonObject.optString("status").equals("200")) {
                                MDaXQBean bean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                if (bean.data.address != null){
                                    tvXx.setText(bean.data.realname + "  " + bean.data.mobile);
                                    tvDz.setText(bean.data.address);
                                }
                                // A null product list throws here, and the catch below turns that
                                // into the generic error toast.
                                if (bean.data.product.size() > 0) {
                                    mList.addAll(bean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Postage is shown as the raw number, with no rounding.
                                tvKdfy.setText("￥" + bean.data.postage);
                                // The grand total is rounded to two decimals. For example, 3 +
                                // 19.999 = 22.999, which becomes 2299.9 and rounds to 2300, so
                                // "￥23.0" is shown with a single decimal.
                                double zj = bean.data.postage + bean.data.total;
                                tvDdzj.setText("￥" + Math.round(zj * 100) / 100.0);
                                tvSpjg.setText("￥" + bean.data.total);
                                tvWlName.setText(bean.data.expressName);
                                tvKddh.setText(bean.data.expressNum);
                                if (bean.data.address != null){
                                    tvXx.setText(bean.data.realname + "  " + bean.data.mobile);
                                    tvDz.setText(bean.data.address);
                                }
                                // Saved for the batch screen and the delete request.
                                mDDBH = bean.data.orderNo;
                                mPID = bean.data.productId;
                                tvDdbh.setText("订单编号："+bean.data.orderNo);
                                // Each timestamp goes to TimeUtils.milliseconds2String with a
                                // fresh minute-precision pattern.
                                tvCjsj.setText("创建时间："+ TimeUtils.milliseconds2String(bean.data.createTime,new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm")));
                                mDDBH = bean.data.orderNo;
                                tvFksj.setText("付款时间："+TimeUtils.milliseconds2String(bean.data.payTime,new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm")));
                                tvFhsj.setText("发货时间："+TimeUtils.milliseconds2String(bean.data.sendTime,new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm")));
                                tvJssj.setText("交易结束：2018-10-30  15:14:56");

                            } else {
                                ToastUtils.showShort(DdXqJywcActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling the views, including a null
                            // field in the bean, ends in this generic message.
                            ToastUtils.showShort(DdXqJywcActivity.this, getString(R.string.error_message));
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures show a separate network-error message.
                        ToastUtils.showShort(DdXqJywcActivity.this, getString(R.string.error_network));
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Posts orderNo to the delete endpoint. A "200" status closes the screen without a message,
     * and any other status shows the server's msg.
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
                                // The screen closes only after the server confirms the deletion.
                                finish();
                            } else {
                                ToastUtils.showShort(DdXqJywcActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(DdXqJywcActivity.this, getString(R.string.error_message));
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the screen stays open, so the user can tap delete again.
                        ToastUtils.showShort(DdXqJywcActivity.this, getString(R.string.error_network));
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * This is the handler for tv_wl_name, and its empty body means tapping the courier name does
     * nothing.
     */
    @OnClick(R.id.tv_wl_name)
    public void onViewClicked() {
    }
}
