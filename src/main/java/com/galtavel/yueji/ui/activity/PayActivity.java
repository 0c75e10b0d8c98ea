/*
 * Lets the user pick one of two payment apps and confirm an order, then hands the server's reply
 * to the WeChat SDK. initview copies the address, product id and order id from the launching
 * intent into fields, and onViewClicked records the chosen method in mType. Confirming while
 * WeChat is selected disables the button and calls querendd, which posts those fields; a reply
 * with status 200 is parsed and passed to payToWx. A network error, or a reply that fails to
 * parse, opens PaySuccessActivity with type 0, which is its failure view. onFinish re-enables the
 * button.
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

public class PayActivity extends Activity {


    /**
     * Serves both as the log tag and as the OkGo request tag.
     */
    private static final String tag = "PayActivity";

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
    private String province;
    private String city;
    private String area;
    private String street;
    private String mobile;
    private String addressId;
    private String username;
    private String zipCode;
    /**
     * Holds the chosen method: -1 means none yet, 0 means WeChat, 1 means the other app. Only 0
     * leads to a network request.
     */
    private int mType = -1;
    private List<DizhiBean.DataBean> selectList;
    private String id;//商品id
    private String oId = "";//订单id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        initview();
    }

    private void initview() {
        Intent data = getIntent();
        // getStringExtra returns null for a missing extra. An absent address part therefore stays
        // null and appears as the text "null" when the parts are joined later.
        province = data.getStringExtra("province");
        city = data.getStringExtra("city");
        area = data.getStringExtra("area");
        street = data.getStringExtra("street");
        mobile = data.getStringExtra("mobile");
        addressId = data.getStringExtra("addressId");
        username = data.getStringExtra("username");
        zipCode = data.getStringExtra("zipCode");
        id = data.getStringExtra("productId");//商品id
        // This replaces the "" default, so oId becomes null when the extra is missing.
        oId = getIntent().getStringExtra("orderStageId");//订单id
    }

    @OnClick({R.id.rl_wx, R.id.rl_alipay, R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // The selection changes only when the app's package is installed. Otherwise the
                // previous selection and mType are left as they were.
                if (ApkUtils.isAvailable(this, "com.tencent.mm")) {
                    // The two check images are always set opposite to each other, so only one
                    // shows as selected.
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
                // Example: tapping confirm before choosing a method leaves mType at -1, so only a
                // prompt toast appears.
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
        // Sends form parameters. The address is the four parts joined with no separator, so
        // province "A", city "B", area "C" and street "D" give "ABCD".
        OkGo.<String>post("https://shop.example/api/order/pay")
                .tag(tag)
                .params("productId", id)
                .params("realname", username)
                .params("mobile", mobile)
                .params("address", province + city + area + street)
                .params("code", "app")
                .params("orderStageId", oId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            // status is compared as a string. A reply without it yields "" and
                            // falls to the branch that toasts msg.
                            if (js.optString("status").equals("200")) {
                                WXPayBean data = JSONUtil.fromJson(response.body().toString(), WXPayBean.class);
                                payToWx(data.data);
                            } else {
                                ToastUtils.showShort(PayActivity.this, js.optString("msg"));
                            }

                        } catch (Exception e) {
                            // Any exception in the try block opens the failure screen, whether it
                            // comes from parsing the JSON or from building and sending the payment
                            // request.
                            startActivity(new Intent(PayActivity.this, PaySuccessActivity.class).putExtra("type", 0));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        startActivity(new Intent(PayActivity.this, PaySuccessActivity.class).putExtra("type", 0));

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either onSuccess or onError, so the confirm button
                        // disabled on tap becomes usable again in both cases.
                        tvSave.setEnabled(true);
                        MyApp.getInstance().addActivity(PayActivity.this);
                    }
                });

    }

    /**
     * 微信支付
     */
    private void payToWx(WXPayBean.DataBean data) {
        //微信支付的服务
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");//实例化微信支付的服务

        api.registerApp("YOUR_WX_APP_ID");//将微信支付注册到 微信支付服务里


        // Builds the request from the server's payment fields and hands it to the SDK, which opens
        // the payment app. Nothing in this method reports the payment outcome back.
        PayReq payReq = new PayReq();
        payReq.appId = data.appid;//微信支付的 应用id
        payReq.partnerId = data.partnerid;//微信支付的商户id
        payReq.prepayId = data.prepayid;//我们调用微信支付服务 的预订单id
        payReq.nonceStr = data.noncestr;//随机字符串
        payReq.timeStamp = data.timestamp;//时间戳
        // Only this field is fixed. The others are copied unchanged from the reply, because sign
        // was computed by the server over them.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = data.sign;

        api.sendReq(payReq);
    }


}
