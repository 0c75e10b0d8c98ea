// Stand-in for Pangle ads (com.bytedance.sdk.openadsdk.TTAdSdk): init only logs; getAdManager gives the
// stand-in manager, whose ads load, show, complete and close at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new StandInAdManager();

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId + ", appName=" + config.appName);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
