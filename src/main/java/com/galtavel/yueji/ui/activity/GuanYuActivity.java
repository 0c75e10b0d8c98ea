/*
 * Shows the about screen. onCreate binds the views, then initview fills in the title, the QQ
 * number and the email address, and reads the installed version name from PackageManager for the
 * version label. onViewClicked dispatches taps by view id. It can copy the public account name or
 * the email address to the clipboard, open the dialer with the number in tvDh, or open a chat
 * through an mqqwpa URI. If the dial or chat intent throws, the handler copies the number to the
 * clipboard instead and shows a toast.
 */
package com.galtavel.yueji.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.ToastUtils;

public class GuanYuActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rl_gzgh)
    RelativeLayout rlGzgh;
    @Bind(R.id.rl_zxkf)
    RelativeLayout rlZxkf;
    @Bind(R.id.tv_youxiang)
    TextView tvYouxiang;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.tv_gzh)
    TextView tvGzh;
    @Bind(R.id.tv_dh)
    TextView tvDh;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.rl_kefu)
    RelativeLayout rlKefu;
    private String tag = "GuanYuActivity";
    private int versionCode;
    /**
     * Set from PackageInfo in initview and appended to the app name in the version label.
     */
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanyu);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitlebar.setText("关于我们");
        tvQq.setText("100000001");
        tvYouxiang.setText("support@mail.example");
        PackageManager pm = getPackageManager();
        try {
            // Flags of 0 request only the basic PackageInfo, which already includes the version
            // fields.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        // Joins the two strings with no separator: a versionName of 1.2.0 is written straight
        // after the app name.
        tvVersion.setText(getString(R.string.app_name) + versionName);
    }


    @OnClick({R.id.iv_left, R.id.rl_gzgh, R.id.rl_zxkf, R.id.tv_youxiang, R.id.rl_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_gzgh:
                // Copies the text tvGzh currently shows. initview never sets that text, so it
                // comes from the layout.
                ClipboardManager c1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                c1.setText(tvGzh.getText());
                ToastUtils.showShort(GuanYuActivity.this, "已成功复制公众号");
                break;
            case R.id.rl_zxkf:
                String phone = tvDh.getText().toString();
                // An empty tvDh skips both dialing and copying, so the tap does nothing.
                if (!TextUtils.isEmpty(phone)) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so the app needs no call permission.
                        diallPhone(phone);
                    } catch (Exception e) {
                        // no dialer available: copy the number instead
                        ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        c.setText(phone);
                        ToastUtils.showShort(GuanYuActivity.this, "电话号码已复制");
                    }

                }
                break;
            case R.id.tv_youxiang:
                ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(tvYouxiang.getText());
                ToastUtils.showShort(GuanYuActivity.this, "已成功复制邮箱");
                break;
            case R.id.rl_kefu:
                // The uin is the same number that initview writes into tvQq, so the fallback copy
                // matches the chat target.
                String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=100000001";
                try {
                    // startActivity throws when no installed app handles the mqqwpa scheme, and
                    // the catch then copies the tvQq text.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ClipboardManager c2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c2.setText(tvQq.getText());
                    ToastUtils.showShort(GuanYuActivity.this, "未安装手Q或安装的版本不支持,已成功复制qq号");
                }
                break;
        }
    }

    /**
     * Builds a tel: URI from the raw string, so any spaces or dashes in phoneNum are passed
     * through unchanged.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
