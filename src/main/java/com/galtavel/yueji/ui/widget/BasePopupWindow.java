/*
 * Popup window that spans the full width and is as tall as its content; content and placement are
 * left to callers.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 底部弹出的分享面板：全宽、高度随内容
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
