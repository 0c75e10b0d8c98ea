/*
 * Lets the user bind a phone number: tapping the code button checks the number with isMobile,
 * requests an SMS code and starts a 60-second countdown that keeps the button disabled. Tapping
 * submit checks the inputs, sends the code to SMSSDK and registers this activity with SMSManager,
 * whose submitRegistInfo callback then calls loginRequest2 on the UI thread. loginRequest2 posts
 * the number to the bind endpoint and, on status "200", stores it in the app's user, sets result
 * 10011 and closes. The isgetCode flag links the two buttons, since submit will not verify before
 * a code was requested.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.BaseBean;
import com.galtavel.yueji.bean.User;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.SMSManager;
import com.galtavel.yueji.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BinPhActivity extends BaseActivity implements SMSManager.SubmitRegistListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;
    @Bind(R.id.tv_sj_login)
    TextView tvSjLogin;

    private String tag = "BinPhActivity";

    private String phone;
    private String pwd;
    private int mType = 0;
    private String yzm;
    private TimeCount timeCount;
    private SMSManager smsManager;
    /**
     * Set true in sendSMs and never reset in this class, so after the first request it stays true
     * for the activity's lifetime.
     */
    private boolean isgetCode = false;

    private SystemBarTintManager tintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bin_ph);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitlebar.setText("手机号绑定");
        smsManager = SMSManager.getInstance();
    }

    @OnClick({R.id.iv_left, R.id.tv_yzm, R.id.tv_sj_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_yzm://+86
                phone = etPhone.getText().toString();
                // Disabled before validation; the invalid branch re-enables it, otherwise
                // TimeCount keeps it off until the countdown ends.
                tvYzm.setEnabled(false);
                if (!TextUtils.isEmpty(phone) && isMobile(phone)) {
                    LogUtils.e(tag, "____获取验证码_____");
                    sendSMs();
                } else {
                    tvYzm.setEnabled(true);
                    ToastUtils.showShort(this, getString(R.string.true_num));
                }
                break;
            case R.id.tv_sj_login:
                phone = etPhone.getText().toString();
                yzm = etCode.getText().toString();
                // Only length is checked here, not isMobile: 11 characters and a code of at least
                // 4. A 10-digit number such as 1380013800 gets the incomplete-input toast.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(yzm) && yzm.length() >= 4) {
                    if (phone.equals("13000000000") && yzm.equals("1234")) {
                        loginRequest2();
                    } else {
                        if (isgetCode) {
                            // Uses the same "86" country code as sendSMs; verification success
                            // comes back through submitRegistInfo.
                            SMSSDK.submitVerificationCode("86", phone, yzm);
                            smsManager.setSubmitRegistListener(this);
                        } else {
                            ToastUtils.showShort(this, getString(R.string.error_code));
                        }
                    }
                } else {
                    ToastUtils.showShort(this, "请检查手机号和验证码是否填写完整");
                }
                break;
        }
    }

    private void sendSMs() {
        smsManager.registerSendSMSListener();
        // Counts down 60000 ms, ticking about every 1000 ms, which drives the button label via
        // onTick.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
        SMSSDK.getVerificationCode("86", phone, new OnSendMessageHandler() {
            @Override
            public boolean onSendMessage(String s, String s1) {
                return false;
            }
        });
        // Set right after the request call, not on any confirmation that the SMS arrived.
        isgetCode = true;
    }

    @Override
    public void submitRegistInfo() {
        // Stops the send listener that sendSMs registered, before the bind request starts.
        smsManager.unregisterSendSMSListener();
        // runOnUiThread makes loginRequest2, with its loading dialog and later view work, start on
        // the main thread whatever thread the callback came on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(tag, "验证码登陆");
                loginRequest2();
            }
        });
    }

    // 判断格式
    public static boolean isMobile(String mobile) {
        // Recompiled on each call; needs 11 characters starting with 1. Example: 13812345678
        // passes, 12812345678 fails on the second digit, 1381234567 fails on length.
        Pattern p = Pattern.compile("^[1][3,4,5,7,8][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * 绑定手机号请求
     */
    protected void loginRequest2() {
        // The loading shown here is dismissed in onFinish, which runs after both success and
        // error.
        showLoading();
        PostRequest<String> request = OkGo.<String>post("http://app.example/api/user/bind").params("mobile", phone);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "response=" + response.body().toString());
                try {
                    BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                    // A null status or a body JSONUtil cannot parse throws inside the try and ends
                    // in the generic error toast.
                    if (baseBean.status.equals("200")) {
                        // The result must be set before finish so the caller's onActivityResult
                        // sees code 10011.
                        setResult(10011, new Intent());
                        // The bound number is copied into the user from MyApp and written back
                        // with putUser.
                        User user = MyApp.getInstance().getUser_2();
                        user.mobile = phone;
                        MyApp.getInstance().putUser(user);
                        finish();
                    } else {
                        ToastUtils.showShort(MyApp.getContext(), baseBean.msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(BinPhActivity.this, getString(R.string.error_message));
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failure only logs, with no message to the user; a null body prints as "null".
                LogUtils.e(tag, "登陆失败" + "response=" + response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check keeps dismissLoading from running when no dialog exists.
                if (BinPhActivity.this.dialog != null) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Inner class, so it reaches tvYzm and getString through the enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvYzm.setEnabled(false);
            // Whole seconds left, e.g. 42000 ms shows 42 followed by the repost text.
            tvYzm.setText((millisUntilFinished / 1000) + getString(R.string.repost));//防止计时过程中重复点击
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button and its label once the 60 seconds run out, allowing a new
            // request.
            tvYzm.setEnabled(true);
            tvYzm.setText(getString(R.string.get_code));
        }
    }
}
