/*
 * Screen that receives WeChat payment results and shows success or failure. onCreate inflates the
 * layout, binds the views, then hands the launching intent to the WeChat API, which calls back
 * onReq or onResp. onNewIntent does the same for later intents. onResp sets the title, status text
 * and image by result code and, on success, posts an EventBus event. The two buttons close the
 * screen or open the order list.
 */
package com.galtavel.yueji.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.MessageEvent;
import com.galtavel.yueji.ui.activity.MineDdActivity;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.UIUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.rl_head)
	RelativeLayout rlHead;
	@Bind(R.id.iv_pay)
	ImageView ivPay;
	@Bind(R.id.tv_type)
	TextView tvType;
	@Bind(R.id.tv_find_order)
	TextView tvFindOrder;

	private static final String TAG = "WXPayEntryActivity";

	private IWXAPI api;
    private int type = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success_pay);
		// Binding must come before handleIntent because onResp writes into tvTitle, tvType and
		// ivPay, which stay null until bound.
		ButterKnife.bind(this);
		initView();
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");	
        boolean handled = api.handleIntent(getIntent(), this);
        LogUtils.e(TAG, "sacvsa-----"+handled);
	}

	private void initView() {
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent in step with the newest intent; api must already exist from
		// onCreate.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        LogUtils.e(TAG, req.toString());

	}

	@Override
	public void onResp(BaseResp resp) {
        // Only payment responses are handled, and other response types are ignored. Every branch
        // calls MyApp's finishActivity before touching the views.
        if (resp instanceof PayResp) {
            switch (resp.errCode) {
                case 0://        发送成功：ERR_OK
                    LogUtils.e(TAG, "发送成功ERR_OKERR_OK");
                    MyApp.getInstance().finishActivity();

                    tvTitle.setText("支付成功");
                    tvType.setText("支付成功");
                    Glide.with(WXPayEntryActivity.this).load(R.drawable.zfcg).into(ivPay);
                    // Only the success branch posts an event; the cancel branch changes the views
                    // only.
                    EventBus.getDefault().post(new MessageEvent<>(1, "")); //支付成功通知

                    break;
                case -2://        发送取消：ERR_USER_CANCEL
                    LogUtils.e(TAG, "发送取消ERR_USER_CANCEL");
                    MyApp.getInstance().finishActivity();
                    tvTitle.setText("支付失败");
                    tvType.setText("支付失败");
                    Glide.with(WXPayEntryActivity.this).load(R.drawable.pay_fail).into(ivPay);
                    break;

                // For the auth-denied code and unknown codes, the title, text and image stay as
                // the layout defines them.
                case -4://        签名错误，没有申请授权：ERR_AUTH_DENIED
                    MyApp.getInstance().finishActivity();
                    LogUtils.e(TAG, "发送取消ERR_AUTH_DENIEDERR_AUTH_DENIEDERR_AUTH_DENIED");
                    break;
                default:
                    MyApp.getInstance().finishActivity();
                    LogUtils.e(TAG, "发送返回breakbreakbreak");
                    break;
            }
        }
	}

    @OnClick({R.id.iv_back, R.id.tv_find_order})
    public void onViewClicked(View view) {
        // The order link starts MineDdActivity and then finishes, so returning from the order list
        // does not land on this result screen.
        switch (view.getId()) {
            case R.id.iv_back: //返回
                this.finish();
                break;
            case R.id.tv_find_order: //查看我的租机
                UIUtils.startActivity(WXPayEntryActivity.this, MineDdActivity.class);
                this.finish();
                break;
        }
    }
}
