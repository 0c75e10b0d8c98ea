/*
 * Dialog styled by the given theme whose content is the given layout, set once in the constructor.
 */
package com.galtavel.yueji.ui.widget;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog2 extends Dialog {
    public CustomDialog2(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
