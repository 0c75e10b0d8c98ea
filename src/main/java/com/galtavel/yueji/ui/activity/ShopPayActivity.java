/*
 * Checkout screen where the user chooses WeChat or Alipay and then places an order. Delivery
 * details, product id and order type come from the launching Intent and are read once in onCreate.
 * Tapping a payment row first checks that the wallet app is installed, then records the choice in
 * mType. Save with WeChat posts the order through OkGo, and a reply with status 200 has its prepay
 * fields handed to the WeChat SDK; Alipay only shows a toast. A network error or a reply that
 * cannot be handled opens PaySuccessActivity with type 0.
 */
package com.galtavel.yueji.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DizhiBean;
import com.galtavel.yueji.bean.WXPayBean;
import com.galtavel.yueji.utils.ApkUtils;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONObject;

public class ShopPayActivity extends Activity {

    private String maddressId;//地址ID
    private String musername;
    private String mmobile;
    private String mprovince;
    private String mcity;
    private String marea;
    private String mstreet;
    private String mzipCode;

    private String type;//订购类型

    private String mId;
    /**
     * The value changes only after the installed-app check passes, so a failed tap on the other
     * row keeps the previous valid choice.
     */
    private int mType = -1;//-1 未选中 0 微信 1 支付宝
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.iv_wx_cb)
    ImageView ivWxCb;
    @Bind(R.id.rl_wx)
    RelativeLayout rlWx;
    @Bind(R.id.tv_alipay)
    TextView tvAlipay;
    @Bind(R.id.iv_alipay_cb)
    ImageView ivAlipayCb;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ll)
    RelativeLayout ll;
    private List<DizhiBean.DataBean> mSelectList;


    private static final String tag = "ShopPayActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up required views in it
        // and throws if they are missing.
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // A missing extra comes back as null, and null fields later join the address string as the
        // text "null".
        Intent data = getIntent();
        mprovince = data.getStringExtra("province");
        mcity = data.getStringExtra("city");
        marea = data.getStringExtra("area");
        mstreet = data.getStringExtra("street");
        mmobile = data.getStringExtra("mobile");
        maddressId = data.getStringExtra("addressId");
        musername = data.getStringExtra("username");
        mzipCode = data.getStringExtra("zipCode");
        mId = data.getStringExtra("productId");
        type = data.getStringExtra("TYPE");
    }

    @OnClick({R.id.rl_wx, R.id.rl_alipay, R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // If the app is not installed, only a toast is shown and neither the checkmarks
                // nor mType change.
                if (ApkUtils.isAvailable(this, "com.tencent.mm")) {
                    // The two checkmarks are kept mutually exclusive by setting one and clearing
                    // the other.
                    ivWxCb.setSelected(true);
                    ivAlipayCb.setSelected(false);
                    mType = 0;
                } else {
                    ToastUtils.showShort(this, "请安装微信客户端");
                }
                break;
            case R.id.rl_alipay:
                if (ApkUtils.isAvailable(this, "com.eg.android.AlipayGphone")) {
                    ivAlipayCb.setSelected(true);
                    ivWxCb.setSelected(false);
                    mType = 1;
                } else {
                    ToastUtils.showShort(this, "请安装支付宝客户端");
                }
                break;
            case R.id.tv_save:
                if (mType == 0) {
                    // Off until the order reply is handled, so a second tap sends no second order.
                    tvSave.setEnabled(false);
                    querendd();
                } else if (mType == 1) {
                    ToastUtils.showShort(this, "暂未开放");
                } else {
                    ToastUtils.showShort(this, "选择支付方式");
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    public void querendd() {
        LogUtils.e(tag, "type=" + type);
        // The address is joined with no separators, so province "A", city "B", area "C" and street
        // "D" are sent as "ABCD".
        OkGo.<String>post("https://api.example/api/order/maskPay")
                .tag(tag)
                .params("productIds", mId)
                .params("realname", musername)
                .params("mobile", mmobile)
                .params("address", mprovince + mcity + marea + mstreet)
                .params("code", "app")
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("ShopPayActivity", "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // org.json's optString returns "200" for both a string and a numeric
                            // 200, so either form counts as success.
                            if (jsonObject.optString("status").equals("200")) {
                                // The body is parsed a second time into the typed bean, and its
                                // data part is what carries the WeChat prepay fields.
                                WXPayBean wxPayBean = JSONUtil.fromJson(
                                        response.body().toString(), WXPayBean.class);
                                payToWx(wxPayBean.data);
                            } else {
                                ToastUtils.showShort(ShopPayActivity.this,
                                        jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or from payToWx, such as a missing data
                            // object, ends up here and opens PaySuccessActivity with type 0.
                            startActivity(
                                    new Intent(ShopPayActivity.this, PaySuccessActivity.class)
                                            .putExtra("type", 0));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport or HTTP error also opens PaySuccessActivity with type 0.
                        startActivity(
                                new Intent(ShopPayActivity.this, PaySuccessActivity.class)
                                        .putExtra("type", 0));

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after both success and error, so the save button is
                        // enabled again whatever the outcome.
                        tvSave.setEnabled(true);
                        // The activity is registered with the application object each time a
                        // request completes.
                        MyApp.getInstance().addActivity(ShopPayActivity.this);
                    }

                });

    }

    private void payToWx(WXPayBean.DataBean dataBean) {
        // The API is created and registered before sendReq, and sendReq only hands the request to
        // the WeChat client. Its boolean result is ignored here, and the payment outcome is not
        // returned to this method.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = dataBean.appid;
        req.partnerId = dataBean.partnerid;
        req.prepayId = dataBean.prepayid;
        req.nonceStr = dataBean.noncestr;
        req.timeStamp = dataBean.timestamp;
        // The package value is the fixed constant that WeChat app pay expects, rather than a value
        // from the server.
        req.packageValue = "Sign=WXPay";
        req.sign = dataBean.sign;
        api.sendReq(req);
    }
}
