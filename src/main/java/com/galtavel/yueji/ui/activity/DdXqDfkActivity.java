/*
 * Shows one order's details and lets the user cancel it or go on to pay. onCreate binds the views,
 * then initview reads the ID and TYPE extras and sets up an empty list adapter, then initData
 * fetches the order by id and fills address, products, prices, order number and creation time from
 * the JSON reply. The order number from that reply is kept in mDDBH and is what both the cancel
 * request and the pay screen receive. A network reply counts only when its status field is "200";
 * otherwise the server's msg is shown as a toast.
 */
package com.galtavel.yueji.ui.activity;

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

public class DdXqDfkActivity extends BaseActivity {
    /**
     * Used as the log tag and as the OkGo request tag for both network calls.
     */
    private String tag = "DdXqDfkActivity";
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
    @Bind(R.id.tv_dfk)
    TextView tvDfk;
    @Bind(R.id.tv_qxdd)
    TextView tvQxdd;
    @Bind(R.id.tv_ljfk)
    TextView tvLjfk;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private DdXqAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list instance is handed to mAdapter, so filling it and calling notifyDataSetChanged
     * is how products reach the screen.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    /**
     * Order id from the ID extra, sent as orderId in the detail request.
     */
    private String mId;
    /**
     * Order number, null until a detail reply with status "200" arrives; cancel and pay both send
     * it as it stands.
     */
    private String mDDBH;
    /**
     * TYPE extra, forwarded unchanged to LijiPayActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_dfk);
        // Views must be bound before initview touches tvTitlebar and mRecyclerView, and initview
        // must create mList and mAdapter before initData's callback fills them.
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * The extra keys ID and TYPE must match the ones initview reads.
     */
    public static void startActivity(Context context, String id, String type) {
        context.startActivity(new Intent(context, DdXqDfkActivity.class)
                .putExtra("ID", id)
                .putExtra("TYPE", type));
    }

    private void initview() {
        tvTitlebar.setText("订单详情");
        mId = getIntent().getStringExtra("ID");
        LogUtils.e(tag, "mid=" + mId);
        type = getIntent().getStringExtra("TYPE");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        /**item动画*/
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        /**默认焦点*/
        mRecyclerView.setFocusable(false);
        if (type.equals("0")) {

        }
    }

    @OnClick({R.id.tv_qxdd, R.id.tv_ljfk, R.id.iv_left})
    public void onViewClicked(View view) {
        // The three ids handled here are exactly the ones the binder gives listeners.
        switch (view.getId()) {
            case R.id.tv_qxdd://取消订单
                // mDDBH is still null if the detail reply has not succeeded yet.
                quxiaodd(mDDBH);
                break;
            case R.id.tv_ljfk://立即付款
                Intent intent = new Intent(this, LijiPayActivity.class);
                intent.putExtra("orderNo", mDDBH);
                intent.putExtra("TYPE", type);
                // Request code 102 marks this launch among results returned to the activity.
                startActivityForResult(intent, 102);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Fetches the order by mId and fills the screen; runs once from onCreate.
     */
    public void initData() {
        /**获取订单详情*/
        OkGo.<String>get("http://shop.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            // The body is parsed twice: first as a JSONObject to read status and
                            // msg, then into MDaXQBean once status is "200".
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString yields an empty string for a missing status, which falls
                            // to the else branch.
                            if (jsonObject.optString("status").equals("200")) {
                                MDaXQBean mDaXQBean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                                // Without an address, tvXx and tvDz keep whatever the layout gave
                                // them.
                                if (mDaXQBean.data.address != null) {
                                    tvXx.setText(mDaXQBean.data.realname + "  " + mDaXQBean.data.mobile);
                                    tvDz.setText(mDaXQBean.data.address);
                                }
                                // Products are appended, not replaced; since initData runs once
                                // per onCreate, the list starts empty.
                                if (mDaXQBean.data.product.size() > 0) {
                                    mList.addAll(mDaXQBean.data.product);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Postage is shown as the raw double, with no rounding.
                                tvKdfy.setText("￥" + mDaXQBean.data.postage);
                                // Total is postage plus goods total rounded to the cent, e.g.
                                // 10.0 + 89.5 shows "￥99.5". Whole values print with ".0", like "￥99.0".
                                double v = mDaXQBean.data.postage + mDaXQBean.data.total;
                                tvDdzj.setText("￥" + Math.round(v * 100) / 100.0);
                                // tvSpjg shows data.total alone, unrounded, while tvDdzj adds
                                // postage and rounds.
                                tvSpjg.setText("￥" + mDaXQBean.data.total);
                                tvDdbh.setText("订单编号：" + mDaXQBean.data.orderNo);
                                tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(mDaXQBean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                                // Set last, so if any earlier step throws, mDDBH stays null while
                                // views already set remain filled.
                                mDDBH = mDaXQBean.data.orderNo;

                            } else {
                                ToastUtils.showShort(DdXqDfkActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Catches malformed JSON and any missing part of data, such as a null
                            // product list, and shows a generic error.
                            ToastUtils.showShort(DdXqDfkActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP failure only a generic toast appears; nothing on
                        // screen changes.
                        ToastUtils.showShort(DdXqDfkActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Posts the order number to the cancel endpoint; on status "200" the activity closes,
     * otherwise the server msg or a generic error is toasted and the screen stays open.
     */
    public void quxiaodd(String ddbh) {
        /**取消订单*/
        OkGo.<String>post("http://shop.example/api/order/cancel")
                .tag(tag)
                .params("orderNo", ddbh)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // Closing this screen is the only success feedback shown.
                                finish();
                            } else {
                                ToastUtils.showShort(DdXqDfkActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Reached when the body is not valid JSON; the screen stays open.
                            ToastUtils.showShort(DdXqDfkActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure while cancelling; the order screen stays open.
                        ToastUtils.showShort(DdXqDfkActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }
}
