/*
 * Shows an order before payment. It is started with a product id and an optional order stage id,
 * loads the product and the user's default address from the server, and lets the user change the
 * address or go on to payment. The address is kept in the m-prefixed string fields, which are
 * filled either by the network response or by the result from MineShouHuoActivity (request code 1,
 * result code 10011). dizhi toggles between the "select address" prompt and the filled address
 * block. The confirm click forwards the address and product id to PayActivity only once maddressId
 * is non-empty.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DizhiBean;
import com.galtavel.yueji.bean.QrDdBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单页面
 */
public class QueRenDdActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_xzdz)
    TextView tvXzdz;
    @Bind(R.id.iv_dz)
    ImageView ivDz;
    @Bind(R.id.tv_xx)
    TextView tvXx;
    @Bind(R.id.tv_dz)
    TextView tvDz;
    @Bind(R.id.iv_jt)
    ImageView ivJt;
    @Bind(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @Bind(R.id.iv_tu)
    ImageView ivTu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_xl)
    TextView tvXl;
    @Bind(R.id.tv_sl)
    TextView tvSl;
    @Bind(R.id.tv_spjg)
    TextView tvSpjg;
    @Bind(R.id.tv_kdfy)
    TextView tvKdfy;
    @Bind(R.id.tv_ddzj)
    TextView tvDdzj;
    @Bind(R.id.tv_qrdd)
    TextView tvQrdd;
    @Bind(R.id.tv_xj)
    TextView tvXj;
    @Bind(R.id.tv_jfkc)
    TextView tvJfkc;
    @Bind(R.id.tv_dqjf)
    TextView tvDqjf;
    /**
     * Used both as the OkGo request tag and as the log tag.
     */
    private String tag = "QueRenDdActivity";
    /**
     * Product id from the "ID" extra; it is sent as productId to the server and to PayActivity.
     */
    private String mId;
    private List<DizhiBean.DataBean> mSelectList;

    /**
     * Address fields shared by the network load, the picker result and the confirm click;
     * maddressId alone gates whether confirming is allowed.
     */
    private String mprovince;
    private String mcity;
    private String marea;
    private String mstreet;
    private String mmobile;
    private String maddressId;
    private String musername;
    private String mzipCode;

    /**
     * Starts the screen without an order stage, so moId ends up null and is not forwarded to
     * payment.
     */
    public static void startActivity(Context context, String id) {
        context.startActivity(new Intent(context, QueRenDdActivity.class)
                .putExtra("ID", id));
    }

    public static void startActivity(Context context, String id, String oId) {
        context.startActivity(new Intent(context, QueRenDdActivity.class)
                .putExtra("ID", id)
                .putExtra("orderStageId", oId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the ids up
        // in the inflated layout.
        setContentView(R.layout.activity_queren_dd);
        ButterKnife.bind(this);
        // initview must run first, since initViewData sends mId, which initview reads from the
        // intent.
        initview();
        initViewData();
    }

    /**
     * The "" initializer is replaced in initview, becoming null when the intent carries no
     * "orderStageId"; later checks use TextUtils.isEmpty, which covers both.
     */
    private String moId = "";

    private void initview() {
        tvTitlebar.setText("确认订单");
        mId = getIntent().getStringExtra("ID");
        moId = getIntent().getStringExtra("orderStageId");
        mSelectList = new ArrayList<>();
    }

    /**
     * The four ids match the views given listeners in the binder.
     */
    @OnClick({R.id.iv_left, R.id.tv_qrdd, R.id.tv_xzdz, R.id.rl_youdi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // No break here, so a tap on the address block opens the same picker as the
            // select-address prompt.
            case R.id.rl_youdi:

            case R.id.tv_xzdz:
                // TYPE 1 is passed to the picker, and request code 1 is the value onActivityResult
                // checks before reading the chosen address.
                startActivityForResult(new Intent(QueRenDdActivity.this, MineShouHuoActivity.class)
                        .putExtra("TYPE", 1), 1);
                break;
            case R.id.tv_qrdd:
                // maddressId is set either by a server address or by a picker result; until then
                // the tap only shows a toast.
                if (!TextUtils.isEmpty(maddressId)) {
                    Intent intent = new Intent(QueRenDdActivity.this, PayActivity.class);
                    intent.putExtra("province", mprovince);
                    intent.putExtra("city", mcity);
                    intent.putExtra("area", marea);
                    intent.putExtra("street", mstreet);
                    intent.putExtra("mobile", mmobile);
                    intent.putExtra("addressId", maddressId);
                    intent.putExtra("username", musername);
                    intent.putExtra("zipCode", "000000");
                    intent.putExtra("productId", mId);
                    // The stage id is forwarded only when present, so the one-argument
                    // startActivity path sends none.
                    if (!TextUtils.isEmpty(moId)) {
                        intent.putExtra("orderStageId", moId);
                    }
                    startActivityForResult(intent, 102);
                    MyApp.getInstance().addActivity(this);
                } else {
                    ToastUtils.showShort(this, "收货信息不能为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * true shows the address block and puts the confirm button in the theme color, while false
     * shows the prompt with muted colors. The button stays clickable in both states; the
     * maddressId check in the click handler is what blocks confirming.
     */
    private void dizhi(boolean isdz) {
        if (!isdz) {
            tvXzdz.setVisibility(View.VISIBLE);
            rlYoudi.setVisibility(View.GONE);
            tvQrdd.setTextColor(getResources().getColor(R.color.font2));
            tvQrdd.setBackgroundResource(R.color.bg6);

        } else {
            tvXzdz.setVisibility(View.GONE);
            rlYoudi.setVisibility(View.VISIBLE);
            tvQrdd.setTextColor(getResources().getColor(R.color.white));
            tvQrdd.setBackgroundResource(R.color.zhuti);

        }
    }

    /**
     * The loading dialog opened here is closed in onFinish, which OkGo runs after either success
     * or error.
     */
    private void initViewData() {
        showLoading();
        OkGo.<String>get("http://shop.example/api/order/confirm").tag(tag)
                .params("productId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Success is the string "200" in the status field; any other value
                            // shows the server's msg text and leaves the screen unfilled.
                            if (jsonObject.optString("status").equals("200")) {
                                // Any parse failure or missing nested object throws inside this
                                // try and ends in the generic error toast.
                                QrDdBean qrDdBean = JSONUtil.fromJson(response.body().toString(), QrDdBean.class);
                                // thumbnail(0.1f) first shows a copy loaded at a tenth of the size
                                // while the full image loads.
                                Glide.with(QueRenDdActivity.this)
                                        .load(qrDdBean.data.product.imgSrc)
                                        .dontAnimate()
                                        .thumbnail(0.1f)
                                        .centerCrop()
                                        .into(ivTu);
                                tvTitle.setText(qrDdBean.data.product.title);
                                // With a price of 99 the label reads "原价￥99".
                                tvXl.setText("原价￥" + qrDdBean.data.product.price);
                                tvKdfy.setText("￥" + qrDdBean.data.product.postAge);
                                tvDdzj.setText("￥" + qrDdBean.data.product.postAge);
                                tvJfkc.setText(qrDdBean.data.marketIntegral);

                                tvDqjf.setText(qrDdBean.data.userScore);

                                // With no address from the server the fields stay null, so
                                // confirming shows the empty-address toast until the user picks
                                // one.
                                if (qrDdBean.data.address != null) {
                                    dizhi(true);
                                    mprovince = qrDdBean.data.address.province;
                                    mcity = qrDdBean.data.address.city;
                                    marea = qrDdBean.data.address.area;
                                    mstreet = qrDdBean.data.address.street;
                                    mmobile = qrDdBean.data.address.mobile;
                                    maddressId = qrDdBean.data.address.addressId;
                                    musername = qrDdBean.data.address.username;
                                    mzipCode = qrDdBean.data.address.zipCode;
                                    tvXx.setText(musername + "  " + mmobile);
                                    tvDz.setText(mprovince + mcity + marea + mstreet);
                                } else {
                                    dizhi(false);
                                }
                            } else {
                                ToastUtils.showShort(QueRenDdActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(QueRenDdActivity.this, getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(QueRenDdActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dialog is the base class's loading dialog, which is dismissed only when
                        // it exists.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
        // Only a picker result with code 10011 is applied; other results, including those for
        // PayActivity's request 102 or a cancel, are just logged. In that case data is read
        // without a null check.
        if (requestCode == 1 && resultCode == 10011) {
            mprovince = data.getStringExtra("province");
            mcity = data.getStringExtra("city");
            marea = data.getStringExtra("area");
            mstreet = data.getStringExtra("street");
            mmobile = data.getStringExtra("mobile");
            maddressId = data.getStringExtra("addressId");
            musername = data.getStringExtra("username");
            mzipCode = data.getStringExtra("zipCode");
            tvXx.setText(musername + "  " + mmobile);
            // The parts are joined with no separator, so "A", "B", "C", "D" displays as "ABCD".
            tvDz.setText(mprovince + mcity + marea + mstreet);
            LogUtils.e(tag, "mprovince=" + mprovince);
            // Switches to the filled address view only after the fields and texts are set from the
            // result.
            dizhi(true);
        }
    }
}
