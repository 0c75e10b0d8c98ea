/*
 * Horizontal row of seven weekday labels; each has width 0 and weight 1, so the columns share the
 * width evenly and line up with a seven-column calendar.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日历上方的星期栏：日 一 二 三 四 五 六（从星期日开始，与日历的七列对齐）
 */
public class WeekView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String day : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(day);
            tv.setGravity(Gravity.CENTER);
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
