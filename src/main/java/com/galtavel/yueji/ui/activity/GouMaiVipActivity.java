/*
 * Shows the VIP purchase screen. onCreate inflates the layout, binds the views through the
 * generated binder, sets the title, and then requests settings from the server to show the VIP
 * price. The GET request carries this activity's tag string, so it can be grouped or cancelled by
 * that tag. A tap on the back icon closes the screen, and a tap on the buy button opens
 * PayVipActivity.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.GuizeBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import org.json.JSONObject;

public class GouMaiVipActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_jg)
    TextView tvJg;
    @Bind(R.id.tv_ljgm)
    TextView tvLjgm;
    /**
     * Serves as both the OkGo request tag and the log tag.
     */
    private String tag = "GouMaiVipActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goumai_vip);
        // Must follow setContentView, because binding looks up views in the inflated layout;
        // initview and initViewData both use the bound fields.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    private void initview() {
        tvTitlebar.setText("注册会员");
    }
    private void initViewData() {
        OkGo.<String>get("http://app-server.example/api/setting/detail")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            // Only a status of "200" updates the price. Any other status leaves
                            // the price text as the layout set it and shows no message.
                            if (jsonObject.optString("status").equals("200")) {
                                GuizeBean guizeBean = JSONUtil.fromJson(response.body().toString(), GuizeBean.class);
                                // Prefixes the yuan sign to the raw value, so a vipPrice of 30 is
                                // shown as ￥30.
                                tvJg.setText("￥" + guizeBean.data.vipPrice);
                            }

                        } catch (Exception e) {
                            // Any exception here shows the generic error toast and leaves the
                            // price unset. This covers a body that is not JSON and a parsed bean
                            // whose data is null.
                            ToastUtils.showShort(GouMaiVipActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure shows the network error toast, and the price
                        // stays unset.
                        ToastUtils.showShort(GouMaiVipActivity.this, getString(R.string.error_network));
                    }
                });
    }

    @OnClick({R.id.iv_left, R.id.tv_ljgm})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_ljgm:
                // The "1" is passed unchanged to PayVipActivity, and only that class gives it
                // meaning.
                PayVipActivity.startActivity(GouMaiVipActivity.this,"1");
                break;
        }
    }
}
