/*
 * Fills each product row with its title, price and sales count, a center-cropped picture and a
 * selection checkbox. The ShowBean passed in is kept by reference, so flipping its isShow and
 * refreshing the list shows or hides every row's checkbox at once.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ScSpBean;
import com.galtavel.yueji.bean.ShowBean;

import java.util.List;

public class ScSpAdapter extends BaseQuickAdapter<ScSpBean.DataBean,BaseViewHolder>{
    private ShowBean isShow;

    public ScSpAdapter(@LayoutRes int layoutResId, @Nullable List<ScSpBean.DataBean> data, ShowBean isshow) {
        super(layoutResId, data);
        isShow = isshow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScSpBean.DataBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_xl,"原价￥"+item.price+"已抢"+item.sale+"件");
        Glide.with(mContext).load(item.imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
        // Both states are set explicitly because a recycled row keeps the checkbox state of the
        // item it showed before.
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
        // Taps on the checkbox are reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.cb_sc);
    }
}
