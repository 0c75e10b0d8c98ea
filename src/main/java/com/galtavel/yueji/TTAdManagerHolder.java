/*
 * Initialises the Pangle ad SDK once, through a static flag. get refuses to hand out the ad
 * manager until init has run, which MyApp does in onCreate.
 */
package com.galtavel.yueji;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK：MyApp 启动时初始化，之后由 get() 取得广告管理器
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            // Fails fast, so a call made before MyApp.onCreate shows up at once instead of
            // returning an unready manager.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .appName(context.getString(R.string.app_name))
                    .build());
            // Set only after TTAdSdk.init returns, so repeated init calls are ignored.
            sInit = true;
        }
    }
}
