/*
 * Shows one order's details and lets the user confirm receipt. onCreate binds the views, reads the
 * order id and type from the launch intent, sets up an empty product list with its adapter, and
 * then requests the order detail. The success callback fills the list and the text fields and
 * stores the order number in mNO. Clicks go through onViewClicked, which can go back, open a
 * tracking page in WebActivity, copy the tracking number, or confirm receipt. Confirming posts mNO
 * and, on success, opens DdXqJywcActivity with the same id and type and closes this screen.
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

public class DdXqDshActivity extends BaseActivity {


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
    @Bind(R.id.tv_dfh)
    TextView tvDfh;
    @Bind(R.id.tv_ckwl)
    TextView tvCkwl;
    @Bind(R.id.tv_qrsh)
    TextView tvQrsh;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Shared with mAdapter and changed in place once the detail loads, so new rows appear only
     * through notifyDataSetChanged.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private DdXqAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * mId and type come from the intent extras ID and TYPE. mNO is set only when the detail
     * request succeeds, and it is the value that confirm receipt sends.
     */
    private String mId,type,mNO;
    /**
     * Serves as both the OkGo request tag and the log tag, so every request from this screen
     * carries the class's simple name.
     */
    private String tag=DdXqDshActivity.class.getSimpleName();

    /**
     * The order of calls matters. bind must run before initview touches tvTitlebar and
     * mRecyclerView, and initview must run before initData so that mId, mList and mAdapter exist
     * when the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_dsh);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * Puts id and type in as string extras under the keys that initview reads. id becomes the
     * orderId request parameter, and type is passed on unchanged to the next screen after
     * confirmation.
     */
    public static void startActivity(Context mContext, String id,String type) {
        mContext.startActivity(new Intent(mContext,DdXqDshActivity.class)
                .putExtra("ID",id)
                .putExtra("TYPE",type)
        );
    }

    private void initview() {
        tvTitlebar.setText("订单详情");
        mId=getIntent().getStringExtra("ID");
        type=getIntent().getStringExtra("TYPE");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList=new ArrayList<>();
        mAdapter = new DdXqAdapter(this,mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
        if (type.equals("0")){
        }
    }


    /**
     * iv_ckwu and tv_ckwl fall through to the same branch. iv_left simply finishes the activity.
     */
    @OnClick({R.id.iv_left, R.id.iv_ckwu, R.id.tv_kddh, R.id.tv_ckwl, R.id.tv_qrsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_ckwu:
            case R.id.tv_ckwl:
                // Builds the tracking page address by appending the tracking number shown in
                // tvKddh, and passes the carrier name as the second argument. Both values are read
                // from the views when the click happens, not from the loaded bean.
                WebActivity.startActivity(DdXqDshActivity.this,
                        "https://cha.chawuliu.cn/?stype=kd&q="+tvKddh.getText().toString(),
                        tvWlName.getText().toString());
                break;
            case R.id.tv_kddh:
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the number as it is displayed, then confirms with a short toast.
                cm.setText(tvKddh.getText().toString());
                ToastUtils.showShort(this,"快递单号已经复制成功");
                break;
            case R.id.tv_qrsh:
                // Passes mNO, which stays unset until the success path of initData assigns it.
                querendd(mNO);
                break;
        }
    }

    /**
     * Fetches the detail for mId. When the body's status field is the string "200", it parses the
     * body into MDaXQBean and fills the views. Any other status, including a missing one, which
     * optString turns into an empty string, shows the server's msg. Any exception while parsing or
     * filling, such as a missing data object, shows the generic error string.
     */
    public void initData() {
        OkGo.<String>get("https://shop.example/api/order/detail")
                .tag(tag)
                .params("orderId",mId)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag,"s="+response.body().toString());
                        try {
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                MDaXQBean mDaXQBean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // mList is not cleared here, so each successful call appends its
                                // products. An empty product list leaves the adapter untouched.
                                if (mDaXQBean.data.product.size()>0){
                                    mList.addAll(mDaXQBean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                tvKdfy.setText("￥"+mDaXQBean.data.postage);
                                // The order total is postage plus goods total, rounded to the cent
                                // and printed with default double formatting. For example, postage
                                // 8.0 and total 100.0 display as "￥108.0".
                                double totle=mDaXQBean.data.postage+mDaXQBean.data.total;
                                tvDdzj.setText("￥"+Math.round(totle * 100) / 100.0);
                                tvSpjg.setText("￥"+mDaXQBean.data.total);

                                tvWlName.setText(mDaXQBean.data.expressName);
                                tvKddh.setText(mDaXQBean.data.expressNum);
                                mNO=mDaXQBean.data.orderNo;
                                // The recipient name, phone and address are written only when
                                // address is non-null; otherwise those views keep the text from
                                // the layout.
                                if (mDaXQBean.data.address!=null){
                                    tvXx.setText(mDaXQBean.data.realname+"  "+mDaXQBean.data.mobile);
                                    tvDz.setText(mDaXQBean.data.address);
                                }
                                tvDdbh.setText("订单编号："+mDaXQBean.data.orderNo);
                                // new SimpleDateFormat(pattern) uses the default locale and time
                                // zone, so the three times show in the device's local time.
                                tvCjsj.setText("创建时间："+TimeUtils.milliseconds2String(mDaXQBean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                tvFksj.setText("付款时间："+TimeUtils.milliseconds2String(mDaXQBean.data.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                tvFhsj.setText("发货时间："+TimeUtils.milliseconds2String(mDaXQBean.data.sendTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            }else {
                                ToastUtils.showShort(DdXqDshActivity.this,jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            ToastUtils.showShort(DdXqDshActivity.this,getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures show the network error string and leave the views
                        // unfilled.
                        super.onError(response);
                        ToastUtils.showShort(DdXqDshActivity.this,getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Posts the order number to confirm receipt. On status "200" it opens the completed-order
     * screen. Other statuses show msg, parse failures show the generic error, and transport
     * failures show the network error, and in those cases the user stays on this screen.
     */
    public void querendd(String orde) {
        OkGo.<String>post("https://shop.example/api/order/cg")
                .tag(tag)
                .params("orderNo", orde)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag,"s="+response.body().toString());
                        try {
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // The next screen is started before finish(), so back navigation
                                // from it skips this screen, which would otherwise still show the
                                // unconfirmed state.
                                DdXqJywcActivity.startActivity(DdXqDshActivity.this,mId,type);
                                finish();
                            }else {
                                ToastUtils.showShort(DdXqDshActivity.this,jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            ToastUtils.showShort(DdXqDshActivity.this,getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(DdXqDshActivity.this,getString(R.string.error_network));
                    }
                });
    }

}
