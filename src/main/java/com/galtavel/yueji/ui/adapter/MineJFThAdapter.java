/*
 * Renders score-detail rows with the title, the creation time to the minute and the score, tinting
 * the score text with font3; apart from that tint it matches MineJiFenAdapter.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.MineJfBean;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineJFThAdapter extends BaseQuickAdapter<MineJfBean.DataBean.ScoreDetailBean,BaseViewHolder>{
    public MineJFThAdapter(@LayoutRes int layoutResId, @Nullable List<MineJfBean.DataBean.ScoreDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineJfBean.DataBean.ScoreDetailBean item) {
        helper.setText(R.id.tv_xmming,item.title);
        // A new SimpleDateFormat is built for every bind, using the device's default locale and
        // time zone.
        helper.setText(R.id.tv_shijin, TimeUtils.milliseconds2String(item.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // The color is set on every bind because recycled rows keep whatever color they had
        // before.
        helper.setTextColor(R.id.tv_shuzhi,mContext.getResources().getColor(R.color.font3));
        helper.setText(R.id.tv_shuzhi,item.score);
    }
}
