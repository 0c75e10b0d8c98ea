/*
 * Fills each product row of a category list with the title, a price-and-sales line, the VIP price
 * and a center-cropped picture, one convert call per bound row.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ScflBean;

import java.util.List;

public class ScFenleiAdapter extends BaseQuickAdapter<ScflBean.DataBean.ProductsBean,BaseViewHolder> {
    public ScFenleiAdapter(@LayoutRes int layoutResId, @Nullable List<ScflBean.DataBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScflBean.DataBean.ProductsBean item) {
        helper.setText(R.id.tv_title,item.title);
        // For price 99 and sale 12 this reads 原价￥99  已售12件, the original price followed by the
        // count sold.
        helper.setText(R.id.tv_jj,"原价￥"+item.price+"  已售"+item.sale+"件");
        helper.setText(R.id.tv_vip_jg,"￥"+item.vipPrice+"");
        Glide.with(mContext).load(item.imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
    }
}
