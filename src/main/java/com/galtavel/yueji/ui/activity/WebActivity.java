package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * A plain web page, such as a parcel's tracking page: WebTBActivity's screen without its Taobao link handling.
 */
public class WebActivity extends WebTBActivity {

    /**
     * The extra keys "url" and "title" must match what loadWeb reads back.
     */
    public static void startActivity(Context context, String weburl, String title) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("url", weburl)
                .putExtra("title", title)
        );
    }

    @Override
    protected boolean isTaobaoPage() {
        return false;
    }
}
