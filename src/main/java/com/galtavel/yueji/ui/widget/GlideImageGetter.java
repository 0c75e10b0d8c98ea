/*
 * Supplies images for Html-parsed text: each getDrawable call returns its own UrlDrawable, and the
 * Glide target later fills that same object, so the span already built from the return value shows
 * the picture once it loads.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 文章正文里的图片：先返回空的占位，Glide 加载完后按 TextView 的宽度缩放，再让 TextView 重新排版
 */
public class GlideImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;

    public GlideImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Content width leaves out padding; before layout the width is 0, so the bitmap's
                // own width is used instead.
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = bitmap.getWidth();
                }
                // Keeps the aspect ratio in int arithmetic: an 800 by 600 bitmap at width 400 gets
                // height 300.
                int height = width * bitmap.getHeight() / bitmap.getWidth();
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // The wrapper's bounds set the space the span reserves, while the inner drawable's
                // bounds set what is painted, so both get the same size.
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView measure its image spans again
                // with the new bounds.
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * 占位：图片到了之前什么都不画
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
