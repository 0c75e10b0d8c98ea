/*
 * Shows the details of one order fetched from the server and lets the user open a batch view,
 * contact support or go back. onCreate inflates the layout and binds views. initview then reads
 * the ID and TYPE extras and attaches an empty product list, and initData requests the order by
 * that ID. When the response reports status 200, the callback fills the product list and the
 * price, address and time views. It also stores the order number and product id that a tv_ckpc
 * click later passes on.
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
import com.lzy.okgo.request.GetRequest;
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

/**
 * Fields marked with Bind are package-private so the companion binder can assign them.
 */
public class DdXqDfhActivity extends BaseActivity {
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
    /**
     * Order id from the ID extra, sent as the orderId request parameter.
     */
    private String mId;
    private LinearLayoutManager mLayoutManager;
    /**
     * Backing list shared with mAdapter. It is filled in place, so the adapter sees the new items
     * after notifyDataSetChanged.
     */
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private DdXqAdapter mAdapter;
    /**
     * mDDBH and mPID stay null until a successful response arrives, so a tv_ckpc tap before that
     * passes nulls to ChakanPiciActivity.
     */
    private String mDDBH;
    private String mPID;
    private String type;


    /**
     * Used both as the request tag and as the log tag.
     */
    private String tag = "DdXqDfhActivity";
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_dfh);
        // Views must be bound before initview, which uses tvTitlebar, mRecyclerView and tvCkpc.
        ButterKnife.bind(this);
        initview();
        // initData runs after initview because it reads mId and fills mList and mAdapter, which
        // initview sets.
        initData();
    }

    /**
     * Callers supply the order id and a type string. A type of "0" hides the batch view entry.
     */
    public static void startActivity(Context context, String id, String type) {
        context.startActivity(new Intent(context, DdXqDfhActivity.class)
                .putExtra("ID", id)
                .putExtra("TYPE", type));
    }

    private void initview() {
        tvTitlebar.setText("订单详情");
        // The extras are read here, so initData must not run before initview.
        mId = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("TYPE");


        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mAdapter = new DdXqAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Turning off focus on the list keeps it from taking focus away from the surrounding
        // views.
        mRecyclerView.setFocusable(false);

        // Only the exact string "0" hides tv_ckpc, and any other type leaves it visible.
        if (type.equals("0")) {
            tvCkpc.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_ckpc, R.id.tv_lxkf, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ckpc:
                // Uses the order number and product id saved by the last successful load.
                ChakanPiciActivity.startActivity(this, mDDBH, mPID);
                break;
            case R.id.tv_lxkf:
                // Open a QQ chat; if QQ is unavailable, copy the QQ number instead
                String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789";
                // If no app handles the mqqwpa scheme, startActivity throws and the catch copies
                // the number instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // The clipboard gets the same number as the uin in the url, so the fallback
                    // matches the chat target.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText("123456789");
                    ToastUtils.showShort(this, "未安装手Q或安装的版本不支持,已成功复制qq号");
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }


    }

    public void initData() {
        // The tag lets pending requests be found by the tag value. The order id goes as a query
        // parameter.
        GetRequest getRequest = OkGo.get("https://api.example/api/order/detail")
                .tag(tag)
                .params("orderId", mId);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.e(tag, "s=" + response.body().toString());

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // status is compared as a string. A missing status yields an empty string and
                    // falls to the else branch, which shows msg.
                    if (jsonObject.optString("status").equals("200")) {
                        // The body is parsed twice: once as a raw JSONObject for status and msg,
                        // and once into MDaXQBean for the fields.
                        MDaXQBean bean = JSONUtil.fromJson(response.body().toString(), MDaXQBean.class);
                        // Items are appended, not replaced, so a second call would add to the
                        // existing list.
                        if (bean.data.product.size() > 0) {
                            mList.addAll(bean.data.product);
                            mAdapter.notifyDataSetChanged();
                        }


                        tvKdfy.setText("￥" + bean.data.postage);


                        // The shown total is postage plus goods total, rounded to the cent. For
                        // example, 10.0 + 89.5 shows "￥99.5".
                        double zj = bean.data.postage + bean.data.total;


                        // Rounding to cents hides floating-point noise, for example 0.1 + 0.2 =
                        // 0.30000000000000004 gives round(30.000000000000004) = 30 and shows
                        // "￥0.3".
                        tvDdzj.setText("￥" + Math.round(zj * 100) / 100.0);
                        tvSpjg.setText("￥" + bean.data.total);

                        // The name, phone and address are shown only when an address is present,
                        // and otherwise they keep the layout's text.
                        if (bean.data.address != null) {
                            tvXx.setText(bean.data.realname + "  " + bean.data.mobile);
                            tvDz.setText(bean.data.address);
                        }

                        tvDdbh.setText("订单编号：" + bean.data.orderNo);

                        // Both times are treated as epoch milliseconds and shown in the device's
                        // default time zone.
                        tvCjsj.setText("创建时间：" + TimeUtils.milliseconds2String(bean.data.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                        tvFksj.setText("付款时间：" + TimeUtils.milliseconds2String(bean.data.payTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));

                        mDDBH = bean.data.orderNo;
                        mPID = bean.data.productId;

                    } else {
                        ToastUtils.showShort(DdXqDfhActivity.this, jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // Any exception during parsing or view updates, including a missing field,
                    // ends here with a generic error toast. Views already set stay set.
                    ToastUtils.showShort(DdXqDfhActivity.this, getString(R.string.error_message));
                }
            }


            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A transport or HTTP failure shows the network error text, and the views keep
                // their layout defaults.
                ToastUtils.showShort(DdXqDfhActivity.this, getString(R.string.error_network));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
