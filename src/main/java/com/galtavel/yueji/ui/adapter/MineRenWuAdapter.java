/*
 * Fills task rows with a fixed title, a fixed label and a fixed remote picture, whatever the
 * RenWuBean holds; only the first row differs, showing iv_wc, hiding tv_qx and coloring the label
 * zhuti.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.RenWuBean;

import java.util.List;

public class MineRenWuAdapter extends BaseQuickAdapter<RenWuBean,BaseViewHolder>{
    public MineRenWuAdapter(@LayoutRes int layoutResId, @Nullable List<RenWuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenWuBean item) {
        helper.setText(R.id.tv_title,"自然堂喜马拉雅补水面膜套装片面膜补水保湿雪域紫草细致提升吸");
        helper.setText(R.id.tv_bq,"领取5W额度");
        // getAdapterPosition counts any header views BaseQuickAdapter holds, so this matches the
        // first row of the whole list, not necessarily the first bean.
        if(helper.getAdapterPosition()==0){
            helper.setVisible(R.id.iv_wc,true);
            helper.setVisible(R.id.tv_qx,false);
            helper.setTextColor(R.id.tv_bq,mContext.getResources().getColor(R.color.zhuti));
        }else {
            helper.setVisible(R.id.iv_wc,false);
            helper.setVisible(R.id.tv_qx,true);
            helper.setTextColor(R.id.tv_bq,mContext.getResources().getColor(R.color.font10));
        }
        Glide.with(mContext).load("http://pic40.photophoto.cn/20160719/0018031308139279_b.jpg").centerCrop().into((ImageView) helper.getView(R.id.iv_tu));



        // Taps on tv_qx and ll_xq reach the adapter's item-child click listener, not its item
        // click listener.
        helper.addOnClickListener(R.id.tv_qx);
        helper.addOnClickListener(R.id.ll_xq);
    }
}
