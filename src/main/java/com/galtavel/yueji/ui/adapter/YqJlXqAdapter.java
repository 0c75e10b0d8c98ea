/*
 * Binds one invitation record per row: the nickname, the invitation time formatted as a date with
 * hours and minutes, and the avatar drawn round through GlideCircleTransform.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.YqJlXqBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class YqJlXqAdapter extends BaseQuickAdapter<YqJlXqBean.DataBean, BaseViewHolder> {
    public YqJlXqAdapter(@LayoutRes int layoutResId, @Nullable List<YqJlXqBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YqJlXqBean.DataBean item) {
        helper.setText(R.id.tv_name, item.nickname);
        // invitationTime is handed to TimeUtils.milliseconds2String. The pattern gives
        // year-month-day followed by 24-hour time, and a new SimpleDateFormat is built on every
        // bind.
        helper.setText(R.id.tv_sj, TimeUtils.milliseconds2String(item.invitationTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        Glide.with(mContext).load(item.avatarUrl).transform( new GlideCircleTransform(mContext) ).into((ImageView) helper.getView(R.id.iv_head));
    }
}
