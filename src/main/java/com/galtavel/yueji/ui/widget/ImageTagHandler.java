/*
 * Html tag handler that leaves every tag Html does not handle itself without effect, adding
 * nothing to the output.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * 文章正文里 Html 不认识的标签：不做处理，图片由 GlideImageGetter 加载
 */
public class ImageTagHandler implements Html.TagHandler {
    private Context context;

    public ImageTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
