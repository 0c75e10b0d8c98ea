/*
 * Lets the user pick WeChat or Alipay for a VIP purchase and, for WeChat, pays through the WeChat
 * SDK. A choice is accepted only if the matching app is installed, and it is kept in mType. For
 * WeChat only, the save button then posts to the server, and payToWx turns the returned order
 * fields into a PayReq and hands it to WeChat. The activity finishes once that request completes,
 * whether it succeeded or failed.
 */
package com.galtavel.yueji.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.WXPayBean;
import com.galtavel.yueji.utils.ApkUtils;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PayVipActivity extends Activity {
    private static final String tag = "PayVipActivity";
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

    private String mId;
    /**
     * -1 means nothing chosen yet, 0 means WeChat and 1 means Alipay; tv_save starts a payment
     * only for 0 and shows a message for the other two.
     */
    private int mType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initview();
    }

    /**
     * The extra key "ID" must match the one read back in initview.
     */
    public static void startActivity(Context context, String id) {
        Intent i = new Intent(context, PayVipActivity.class);
        i.putExtra("ID", id);
        context.startActivity(i);
    }


    private void initview() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID");

    }

    @OnClick({R.id.rl_wx, R.id.rl_alipay, R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                // If the app is missing, only a toast is shown and mType keeps its old value. A
                // prior Alipay choice (1) stays in force, and both check marks are left unchanged.
                if (ApkUtils.isAvailable(this, "com.tencent.mm")) {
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
                    // Off for good: the screen closes once the reply is handled.
                    tvSave.setEnabled(false);
                    VIPZF();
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

    public void VIPZF() {

        OkGo.<String>post("https://app.example/api/vip/buy")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            // The body is parsed twice: first as a JSONObject only to read status,
                            // then into WXPayBean for the order fields.
                            JSONObject js = new JSONObject(response.body().toString());
                            // optString gives an empty string when status is absent, so a missing
                            // status takes the else branch and toasts the server's msg, which is
                            // also empty if absent.
                            if (js.optString("status").equals("200")) {
                                WXPayBean bean = JSONUtil.fromJson(response.body().toString(), WXPayBean.class);
                                payToWx(bean.data);
                            } else {
                                ToastUtils.showShort(PayVipActivity.this, js.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or a bean whose data is null so that payToWx throws,
                            // ends here with the generic error toast.
                            ToastUtils.showShort(PayVipActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(PayVipActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after either onSuccess or onError, so the screen closes in
                        // every outcome, including right after the WeChat request is sent.
                        finish();
                    }
                });


    }

    private void payToWx(WXPayBean.DataBean data) {
        // The API object is created and registered with the same app id; registerApp runs before
        // sendReq so that WeChat accepts requests from this app.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //注册appid
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Every field except packageValue is copied unchanged from the server reply. The server's
        // sign covers these fields, so altering any one of them makes WeChat reject the payment.
        PayReq req = new PayReq();
        req.appId = data.appid;  //微信平台APPID
        req.partnerId = data.partnerid;   //商户号
        req.prepayId = data.prepayid;   // 预支付交易会话ID
        req.nonceStr = data.noncestr;   //随机字符串
        req.timeStamp = data.timestamp;  //时间戳
        req.packageValue = "Sign=WXPay"; //扩展字段,填写固定值Sign=WXPay
        req.sign = data.sign;   //签名
        // sendReq only hands the request to the WeChat app. Its boolean return is ignored, and the
        // payment result is not handled in this class.
        msgApi.sendReq(req);

    }


}
