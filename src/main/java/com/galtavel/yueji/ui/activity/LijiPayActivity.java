/*
 * Lets the user pick WeChat or Alipay for an order passed in the intent, then starts payment.
 * onCreate binds the views and reads the order number and type extras. Tapping a payment row
 * selects it only when that app is installed, and confirm calls querendd when WeChat is selected.
 * querendd posts the order to the shop endpoint, turns a status 200 reply into a WeChat PayReq
 * through payToWx, and closes the screen when the request finishes, whatever the outcome.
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

public class LijiPayActivity extends Activity {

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
    private static final String tag = "LijiPayActivity";
    /**
     * Value of the TYPE extra, forwarded unchanged as the type parameter in querendd.
     */
    private String type;
    /**
     * Order number from the orderNo extra, sent as orderNo.
     */
    private String mId;
    /**
     * Starts at -1, meaning nothing is chosen yet; only the row click handlers change it.
     */
    private int mType = -1;//0：微信支付 1，支付宝支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        Intent data = getIntent();
        mId = data.getStringExtra("orderNo");
        type = data.getStringExtra("TYPE");
        LogUtils.e(tag, "mId=" + mId + "---type=" + type);
    }

    /**
     * Row taps toggle the two check icons so that at most one looks selected; tapping an app that
     * is not installed shows a toast and keeps the previous choice.
     */
    @OnClick({R.id.rl_wx, R.id.rl_alipay, R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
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
                tvSave.setFocusable(false);
                // Only WeChat leads to a server call; Alipay and no choice just show a toast and
                // leave the screen open.
                if (mType == 0) {
                    querendd();
                    LogUtils.e(tag, "1233333");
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

        // Posts orderNo, the fixed code app, and type; a status 200 reply is parsed as WXPayBean
        // to get the pay fields.
        OkGo.<String>post("http://shop-api.example/api/order/ip").tag(tag).params("orderNo", mId).params("code", "app").params("type", type).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "s=" + response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.optString("status");
                    // A status other than 200 is shown in the toast; an exception while parsing or
                    // paying shows the generic error instead.
                    if (status.equals("200")) {
                        WXPayBean bean = JSONUtil.fromJson(response.body().toString(),
                                WXPayBean.class);
                        payToWx(bean.data);
                    } else {
                        ToastUtils.showShort(LijiPayActivity.this, "支付失败，错误码" + jsonObject.optString("status"));
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(LijiPayActivity.this, getString(R.string.error_message));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(LijiPayActivity.this, getString(R.string.error_network));
            }

            // onFinish runs after both success and error, so the screen always closes once the
            // request ends.
            @Override
            public void onFinish() {
                super.onFinish();
                finish();
            }
        });
    }

    /**
     * Copies the server's signed fields into a PayReq unchanged, with packageValue fixed to
     * Sign=WXPay; the app is registered with the WeChat API before sendReq hands the request over.
     */
    private void payToWx(WXPayBean.DataBean bean) {
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        mWxApi.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();
        request.appId = bean.appid;
        request.partnerId = bean.partnerid;
        request.prepayId = bean.prepayid;
        request.nonceStr = bean.noncestr;
        request.timeStamp = bean.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = bean.sign;

        mWxApi.sendReq(request);
    }
}
