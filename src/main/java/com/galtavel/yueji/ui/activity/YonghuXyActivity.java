/*
 * Shows the user agreement, reusing the privacy agreement screen with a different title and fixed
 * text.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;

/**
 * 用户协议：隐私协议的同一屏，换上标题和一段固定文字，左上角返回
 */
public class YonghuXyActivity extends YonghuYsxyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent binds tvTitlebar and tvNr here, so both texts are set after this call.
        super.onCreate(savedInstanceState);
        tvTitlebar.setText("用户协议");
        tvNr.setText("欢迎使用悦己。您注册并使用悦己的各项服务，即表示您已阅读并同意本协议。\n" +
                "您应妥善保管账号，不得发布违法、侵权或不实的内容。\n" +
                "悦己可根据需要修改本协议，修改后继续使用服务即视为同意修改后的协议。\n");
    }
}
