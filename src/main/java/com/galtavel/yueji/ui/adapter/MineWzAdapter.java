/*
 * Shows article rows with the title, the release time to the minute and the first image, and marks
 * ll_xq for item-child clicks.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.WenZhangBean;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineWzAdapter extends BaseQuickAdapter<WenZhangBean.DataBean,BaseViewHolder>{
    public MineWzAdapter(@LayoutRes int layoutResId, @Nullable List<WenZhangBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenZhangBean.DataBean item) {
        helper.setText(R.id.tv_title,item.title);
        // releaseTime is passed as milliseconds with a new minute-precision formatter per bind.
        helper.setText(R.id.tv_sj, TimeUtils.milliseconds2String(item.releaseTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // Only imgs.get(0) is used, so each bean needs a non-null imgs list with at least one
        // entry or this bind throws.
        Glide.with(mContext).load(item.imgs.get(0).imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
        helper.addOnClickListener(R.id.ll_xq);
    }
}
