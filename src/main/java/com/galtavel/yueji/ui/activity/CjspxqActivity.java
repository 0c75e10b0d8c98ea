/*
 * Shows the prize details screen, titles it and closes it when the back icon is tapped.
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

/**
 * 抽奖商品详情：转盘上的两种实物奖品及其图片
 */
public class CjspxqActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cjspxq);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        tvTitlebar.setText("奖品详情");
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Finishing is the back icon's only action.
        finish();
    }
}
