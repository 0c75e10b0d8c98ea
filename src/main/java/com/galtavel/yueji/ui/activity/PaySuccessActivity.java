/*
 * Shows the outcome of a payment. initView reads the integer type extra and fills the title,
 * message and image for either success or failure. onViewClicked either closes the screen or opens
 * MineDdActivity and then closes.
 */
package com.galtavel.yueji.ui.activity;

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
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.UIUtils;

public class PaySuccessActivity extends BaseActivity {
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
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_pay);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Defaults to 1, so a launch without the extra shows success. PayActivity passes 0, which
        // lands in the failure branch, as does any value other than 1.
        type = getIntent().getIntExtra("type", 1);
        // Called on every launch, before either branch fills the views.
        MyApp.getInstance().finishActivity();
        if (type == 1) {
            tvTitle.setText("支付成功");
            tvType.setText("支付成功");
            Glide.with(this).load(R.drawable.zfcg).into(ivPay);
        } else {
            tvTitle.setText("支付失败");
            tvType.setText("支付失败");
            Glide.with(this).load(R.drawable.pay_fail).into(ivPay);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_find_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_find_order:
                UIUtils.startActivity(this, MineDdActivity.class);
                // Finishing after the start means that going back from the order list does not
                // return to this screen.
                finish();
                break;
        }
    }


}
