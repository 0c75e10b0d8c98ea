package com.galtavel.yueji.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.Login;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 手机号验证码登录：与绑定手机号同一界面与校验，验证通过后登录并进入主页
 */
public class LoginActivity extends BinPhActivity {
    private String tag = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitlebar.setText("登录");
    }

    @Override
    protected void loginRequest2() {
        showLoading();
        OkGo.<String>post("https://account.example/api/user/login").params("mobile", etPhone.getText().toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "response=" + response.body().toString());
                try {
                    Login login = JSONUtil.fromJson(response.body().toString(), Login.class);
                    if (login.status.equals("200")) {
                        MyApp.getInstance().putUser(login.data);
                        PreferenceUtils.putBoolean("LOGIN", true);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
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
