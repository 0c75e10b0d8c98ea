/*
 * Shows a titled entry screen for the skin test. Its back icon closes it, and its test entry opens
 * FuZhiCsActivity and then closes itself, so leaving that next screen does not return here.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.UIUtils;

public class MineCsActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_cs)
    TextView tvCs;
    private String tag = "MineCsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhi_ceshi);
        // Binding must follow setContentView because the binder finds views in the inflated
        // layout; initview then relies on tvTitlebar being set.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitlebar.setText("肤质测试");
    }

    @OnClick({R.id.iv_left, R.id.tv_cs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_cs:
                // finish runs after the start request, so this screen is removed from the back
                // stack once the test screen opens.
                UIUtils.startActivity(this, FuZhiCsActivity.class);
                finish();
                break;
        }
    }
}
