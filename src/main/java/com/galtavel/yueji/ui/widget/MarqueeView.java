/*
 * ViewFlipper that shows a list of notices, one centered single-line TextView each, switching
 * every 3000 ms.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 滚动公告：每条一行，轮流显示
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> notices) {
        // Stopping and clearing first lets a new list replace the old one completely.
        stopFlipping();
        removeAllViews();
        for (String notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            addView(tv);
        }
        // A single notice stays still, and an empty list shows nothing.
        if (notices.size() > 1) startFlipping();
    }
}
