/*
 * Binds each shipment record from FhtxBean.DataBean into a BaseQuickAdapter row: title, date, a
 * fixed "X1" label, a stage count and a center-cropped image. It also registers two child views
 * for click handling.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.FhtxBean;

import java.util.List;

public class FhtxAdapter extends BaseQuickAdapter<FhtxBean.DataBean, BaseViewHolder> {
    public FhtxAdapter(@LayoutRes int layoutResId, @Nullable List<FhtxBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FhtxBean.DataBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_sj, item.stageDate);
        helper.setText(R.id.tv_xl, "X1");
        // The stage number is wrapped in a fixed Chinese phrase, so stage 3 shows "第3次发货".
        helper.setText(R.id.tv_fhcs, "第" + item.stage + "次发货");
        Glide.with(mContext).load(item.imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
        // Clicks on these two views reach the adapter's child-click listener rather than its row
        // click listener.
        helper.addOnClickListener(R.id.tv_ckpc);
        helper.addOnClickListener(R.id.tv_lxkf);
    }
}
