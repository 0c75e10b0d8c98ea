/*
 * Renders score-detail rows with the title, the creation time passed to TimeUtils with the pattern
 * yyyy-MM-dd HH:mm, and the score, which keeps the layout's own text color.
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

public class MineJiFenAdapter extends BaseQuickAdapter<MineJfBean.DataBean.ScoreDetailBean,BaseViewHolder>{
    public MineJiFenAdapter(@LayoutRes int layoutResId, @Nullable List<MineJfBean.DataBean.ScoreDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineJfBean.DataBean.ScoreDetailBean item) {
        helper.setText(R.id.tv_xmming,item.title);
        // createTime goes in as milliseconds; a fresh formatter per row means no formatter is
        // shared between binds.
        helper.setText(R.id.tv_shijin, TimeUtils.milliseconds2String(item.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_shuzhi,item.score);
    }
}
