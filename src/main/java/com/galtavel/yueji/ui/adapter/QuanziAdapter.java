/*
 * Binds community article rows with title, like count and release time as text, the first image
 * shown in img_1 at a width of 200 with its height kept in proportion, and the same image
 * circle-cropped by GlideCircleTransform into iv_head. iv_dz is registered for item-child clicks.
 */
package com.galtavel.yueji.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.QziBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;

import java.util.List;

public class QuanziAdapter extends BaseQuickAdapter<QziBean.DataBean.ArticlesBean,BaseViewHolder>{
    public QuanziAdapter(@LayoutRes int layoutResId, @Nullable List<QziBean.DataBean.ArticlesBean> data) {
        super(layoutResId, data);
    }

    /**
     * Set to 200 on every bind and read later inside the bitmap callback.
     */
    private int imageWidth ;

    @Override
    protected void convert(final BaseViewHolder helper, QziBean.DataBean.ArticlesBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_dzs,item.likeNum);
        helper.setText(R.id.tv_sj,item.releaseTime+"");
        imageWidth = 200;
        // imgs must hold at least one entry; the same url feeds the sizing load, the display load
        // and the head image.
        final String imgUrl = item.imgs.get(0).imgSrc;
        // Load once as a bitmap to read its size, then reload scaled to imageWidth keeping the aspect ratio.
        // The view is tagged with its url, so a row rebound meanwhile skips the late bitmap.
        helper.getView(R.id.img_1).setTag(R.id.img_1, imgUrl);
        Glide.with(mContext).load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (!imgUrl.equals(helper.getView(R.id.img_1).getTag(R.id.img_1))) return;
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // Height is imageWidth*h/w in integer math: a 400x300 bitmap gives
                        // override(200, 150), and a 300x1000 one gives 200x666 after truncation.
                        Glide.with(mContext)
                                .load(imgUrl)
                                .placeholder(R.drawable.zanweitu)
                                .dontAnimate()
                                .thumbnail(0.1f)
                                .override(imageWidth, imageWidth * h / w)
                                .into((ImageView) helper.getView(R.id.img_1));
                    }
                });

        // The head image loads directly without the size step, so the tag check does not apply to
        // it.
        Glide.with(mContext).load(item.imgs.get(0).imgSrc).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.iv_head));

        helper.addOnClickListener(R.id.iv_dz);
    }
}
