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
 * 用户协议：标题栏下一段固定文字，左上角返回
 */
public class YonghuXyActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_nr)
    TextView tvNr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhxy);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitlebar.setText("用户协议");
        tvNr.setText("欢迎使用悦己。您注册并使用悦己的各项服务，即表示您已阅读并同意本协议。\n" +
                "您应妥善保管账号，不得发布违法、侵权或不实的内容。\n" +
                "悦己可根据需要修改本协议，修改后继续使用服务即视为同意修改后的协议。\n");
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
