/*
 * Lets the user enter an invitation code and submit it. A click on tvQd reads etYqm and, if the
 * text has no digit, appends the SPID intent extra. It then shows a loading dialog and posts the
 * result as code through initData. The response callback shows the outcome as a toast and closes
 * the screen on status 200. onFinish dismisses the loading dialog after either success or error.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class YaoQingMaActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.et_yqm)
    EditText etYqm;
    @Bind(R.id.tv_qd)
    TextView tvQd;
    private String tag = "YaoQingMaActivity";
    /**
     * SPID extra from the intent, appended to any entered code that contains no digit.
     */
    private String mSpid;
    /**
     * The code that is actually sent; it is set on each tvQd click before initData reads it.
     */
    private String mYAQM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingma);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitlebar.setText("填写邀请码");
        mSpid = getIntent().getStringExtra("SPID");
        LogUtils.e(tag, "id=-------" + mSpid);
    }

    @OnClick({R.id.iv_left, R.id.tv_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_qd:
                mYAQM = etYqm.getText().toString();
                // Empty input only shows a toast and sends nothing.
                if (!TextUtils.isEmpty(mYAQM)) {
                    showLoading();
                    LogUtils.e(tag, "是否包含数字="+isContainNumber(mYAQM));
                    // If you type abc and mSpid is 42, abc42 is sent; ab1 is sent unchanged
                    // because it already contains a digit.
                    if (!isContainNumber(mYAQM)) {
                        mYAQM=mYAQM+mSpid;
                    }
                    initData();
                } else {
                    ToastUtils.showShort(this, "请输入邀请邀请码！");
                }
                break;
        }
    }

    private void initData() {
        // Posts mYAQM as the code param, tagged with tag. Status 200 shows a success toast and
        // finishes; any other status shows the server's msg. A body that fails to parse shows the
        // generic error message, and a transport error shows the network error message.
        PostRequest<String> request = OkGo.<String>post("http://api.example/api/invitation/save")
                .tag(tag);
        request.params("code", mYAQM)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                ToastUtils.showShort(YaoQingMaActivity.this, "助力成功");
                                finish();
                            } else {
                                ToastUtils.showShort(YaoQingMaActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception ex) {
                            ToastUtils.showShort(YaoQingMaActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(YaoQingMaActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only dismisses when the inherited dialog field is set.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * 验证一个字符串是否包含数字
     */
    public static boolean isContainNumber(String company) {
        // find succeeds on the first ASCII digit anywhere in the string: ab1 gives true, abc gives
        // false, and an empty string gives false.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(company);
        return m.find();

    }

}
