/*
 * Sign-in screen built on BinPhActivity's phone form; it shows the WeChat option and handles both
 * sign-in ways. The phone path comes back through the loginRequest2 hook, and WeChat authorization
 * ends in authListener. Both call loginRequest, which posts to a placeholder host that MyApp
 * rewrites to the configured server. On status 200 the user is stored, the LOGIN flag is set, and
 * MainActivity replaces this screen.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.Login;
import com.galtavel.yueji.utils.ApkUtils;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 手机号验证码登录：与绑定手机号同一界面与校验，验证通过后登录并进入主页；也可微信授权登录
 */
public class LoginActivity extends BinPhActivity {
    @Bind(R.id.tv_wx_login)
    TextView tvWxLogin;

    /**
     * Log tag for the raw response body.
     */
    private String tag = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitlebar is bound by the parent's onCreate, so this must come after super.onCreate.
        tvTitlebar.setText("登录");
        // Shown here so this screen offers WeChat login on top of the shared phone form.
        tvWxLogin.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_wx_login)
    public void onWxLoginClicked() {
        // Authorization is attempted only if the WeChat app is installed; otherwise the user just
        // sees a toast.
        if (ApkUtils.isAvailable(this, "com.tencent.mm")) {
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            ToastUtils.showShort(this, "未安装微信客户端");
        }
    }

    /**
     * 微信授权，成功后用 unionid 登录
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The unionid value is sent under the "openid" parameter name; if the map has no
            // unionid entry, the value sent is null.
            loginRequest("openid", data.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showShort(LoginActivity.this, "微信授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort(LoginActivity.this, "微信授权取消");
        }
    };

    @Override
    protected void loginRequest2() {
        // Hook run by the parent once its phone checks pass; here it signs in with the typed
        // mobile number.
        loginRequest("mobile", etPhone.getText().toString());
    }

    private void loginRequest(String key, String value) {
        // Paired with dismissLoading in onFinish, so the indicator is hidden whether the request
        // succeeds or fails.
        showLoading();
        // The host ends in .example, so MyApp's interceptor sends this request to the SERVER
        // preference's host.
        OkGo.<String>post("https://account.example/api/user/login").params(key, value).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "response=" + response.body().toString());
                try {
                    Login login = JSONUtil.fromJson(response.body().toString(), Login.class);
                    // status is compared as the string "200". A body that fails to parse, or has
                    // no status, throws and falls to the catch, which shows the generic error
                    // toast.
                    if (login.status.equals("200")) {
                        // Login.DataBean extends User, so the parsed data is cached and saved as
                        // the current user without conversion.
                        MyApp.getInstance().putUser(login.data);
                        PreferenceUtils.putBoolean("LOGIN", true);
                        // MainActivity checks getUser_2, which putUser has just filled, so it will
                        // not bounce back here.
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Removes the login screen from the back stack, so Back from the main
                        // screen does not return to it.
                        finish();
                    } else {
                        // The server's message is shown as is.
                        ToastUtils.showShort(MyApp.getContext(), login.msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(LoginActivity.this, getString(R.string.error_message));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(LoginActivity.this, getString(R.string.error_network));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }
}
