/*
 * Fills each row of an article list with the title, the collect time as yyyy-MM-dd HH:mm, the
 * first image center-cropped and a selection checkbox. Checkbox visibility follows the shared
 * ShowBean's isShow and its checked state follows the item's isdele, so the holding screen toggles
 * the checkboxes or marks rows by changing those values and refreshing.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ScBean;
import com.galtavel.yueji.bean.ShowBean;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class ScWzAdapter extends BaseQuickAdapter<ScBean.DataBean,BaseViewHolder> {
    private ShowBean isShow;
    public ScWzAdapter(@LayoutRes int layoutResId, @Nullable List<ScBean.DataBean> data, ShowBean isshow) {
        super(layoutResId, data);
        isShow = isshow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScBean.DataBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_sj ,TimeUtils.milliseconds2String(item.collectTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        // Expects at least one image per article; only the first is loaded.
        Glide.with(mContext).load(item.imgs.get(0).imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
        if (isShow.isShow) {
            helper.setVisible(R.id.cb_sc,true);
        } else {
            helper.setVisible(R.id.cb_sc,false);
        }
        if (item.isdele) {
            helper.setChecked(R.id.cb_sc,true);
        } else {
            helper.setChecked(R.id.cb_sc,false);
        }
        helper.addOnClickListener(R.id.cb_sc);
    }
}
