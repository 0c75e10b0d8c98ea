/*
 * Runs the settings screen. It fills in the title, the cache size, the app version and the logout
 * button, which shows only when a user is held. Taps on the rows go to onViewClicked, which opens
 * other screens, opens a QQ chat or copies the number, clears the cache and measures it again, or
 * logs out. Logging out first revokes WeChat authorization and resets local login state in the
 * callback, then opens the login screen.
 */
package com.galtavel.yueji.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.DataCleanManager;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShezhiActivity extends BaseActivity {



    /**
     * The view fields are filled by the binder during ButterKnife.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.rl_grzl)
    RelativeLayout rlGrzl;
    @Bind(R.id.rl_wtfk)
    RelativeLayout rlWtfk;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.rl_cache)
    RelativeLayout rlCache;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.tv_logout)
    TextView tvLogout;
    @Bind(R.id.rl_yhxy)
    RelativeLayout rlYhxy;

    /**
     * Log tag for the logout authorization callbacks.
     */
    private String tag = ShezhiActivity.class.getSimpleName();
    /**
     * Both version fields are filled from the package info in initview.
     */
    private int versionCode;
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shezhi);
        // bind must come after setContentView, because the views are found in the inflated layout,
        // and before initview, which writes to those fields.
        ButterKnife.bind(this);

        initview();
        initData();

    }

    private void initview() {
        tvTitlebar.setText("设置");

        setCacheSizeText();//设置清理后显示的文字

        // The logout entry is visible only while MyApp's getUser_2 returns a user; otherwise it is
        // GONE and takes no space.
        if(MyApp.getInstance().getUser_2() != null){
            tvLogout.setVisibility(View.VISIBLE);
        }else {
            tvLogout.setVisibility(View.GONE);
        }

        PackageManager pm = getPackageManager(); // manager
        PackageInfo pi = null; // info
        try {
            // Flags of 0 ask only for the basic package info, which includes the version fields.
            pi = pm.getPackageInfo(getPackageName() , 0);
            versionCode = pi.versionCode; // 版本号
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvVersion.setText("当前版本"+versionName);
    }

    /**
     * 计算缓存多少
     */
    private void setCacheSizeText() {
        // The size comes back as a formatted string, and only the exact text "0.0Byte" is replaced
        // by "已清理". For example, "0.0Byte" shows "已清理", while any other value is shown as
        // returned.
        String totalCacheSize = DataCleanManager.getAppCacheSize(MyApp.getContext(),"okgo_cache.db");
        if(totalCacheSize.equals("0.0Byte")){
            tvCache.setText("已清理");
        }else {
            tvCache.setText(totalCacheSize);
        }
    }

    private void initData() {

    }


    @OnClick({R.id.iv_left, R.id.rl_grzl, R.id.rl_wtfk, R.id.rl_update, R.id.rl_cache, R.id.rl_about, R.id.tv_logout,R.id.rl_yhxy,R.id.rl_ysxy})
    public void onViewClicked(View view) {
        // The ids here match the ids the binder attached listeners to; an id with no case does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_grzl:
                //个人资料
                UIUtils.startActivity(ShezhiActivity.this,PersonActivity.class);
                break;
            case R.id.rl_wtfk://呼叫联系客服
                // A QQ deep link that asks the system to open a chat with the fixed number.
                String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=" + "1234567890";
                try {
                    // If no installed app handles the link, startActivity throws, and the catch
                    // block below runs instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }catch (Exception e) {//需要调出QQ的情况下，应该先进行检测手机是否安装qq
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The fallback copies the same number the link uses, so the user can add it by
                    // hand.
                    cmb.setText("1234567890");  //将内容放入剪贴板
                    ToastUtils.showShort(ShezhiActivity.this,"未安装手q或安装的版本不支持,已成功复制qq号");
                }
                break;
            case R.id.rl_cache:
                //清除缓存
                DataCleanManager.cleanApplicationData(MyApp.getContext());
                // The size is measured again after cleaning so the label shows the new value
                // rather than the old one.
                setCacheSizeText();//设置清理后显示的文字
                break;
            case R.id.rl_about:
                //关于粤悦
                UIUtils.startActivity(ShezhiActivity.this,GuanYuActivity.class);
                break;
            case R.id.rl_yhxy:
                //用户协议
                UIUtils.startActivity(ShezhiActivity.this,YonghuXyActivity.class);
                break;
            case R.id.rl_ysxy:
                //隐私协议
                UIUtils.startActivity(ShezhiActivity.this,YonghuYsxyActivity.class);
                break;
            case R.id.tv_logout:
                //退出登录
                UMAuthListener authListener = new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        //授权开始的回调

                    }
                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Local logout runs once WeChat deauthorization completes, and also when it
                        // fails (onError); onCancel only logs and leaves the user signed in.
                        LogUtils.e(tag,"onComplete");
                        // Order matters: the user and tracked activities are cleared and the
                        // preferences reset before LoginActivity starts. Then this screen
                        // finishes, so no settings screen holding stale data stays open.
                        MyApp.getInstance().clearUser();
                        MyApp.getInstance().finishActivity();
                        PreferenceUtils.putBoolean("LOGIN",false);
                        // The value -1 is written as the reset value of this preference on logout.
                        PreferenceUtils.putInt("FuMianMoTianShu",-1);
                        //新开一个LoginActivity
                        Intent mainIntent = new Intent(ShezhiActivity.this,LoginActivity.class);
                        ShezhiActivity.this.startActivity(mainIntent);
                        finish();
                    }
                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        LogUtils.e(tag,"onError");
                        // A failed deauthorization (not linked through WeChat, or no network)
                        // must not keep the user signed in.
                        onComplete(share_media, i, null);
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        LogUtils.e(tag,"onCancel");
                    }
                };
                // Revokes the WeChat authorization asynchronously; the result arrives through one
                // of the listener's callbacks above.
                UMShareAPI.get(ShezhiActivity.this).deleteOauth(ShezhiActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells MyApp to drop its activity tracking once this screen is destroyed.
        MyApp.getInstance().clearActivity();
    }
}
