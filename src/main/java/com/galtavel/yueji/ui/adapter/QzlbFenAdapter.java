/*
 * Fills each row of a user list with the user's nickname and an avatar cropped to a circle;
 * BaseQuickAdapter calls convert once per bound row with that row's item.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.QzsyBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;

import java.util.List;

public class QzlbFenAdapter extends BaseQuickAdapter<QzsyBean.DataBean.UserBean,BaseViewHolder>{

    public QzlbFenAdapter(@LayoutRes int layoutResId, @Nullable List<QzsyBean.DataBean.UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QzsyBean.DataBean.UserBean item) {
        helper.setText(R.id.tv_name,item.nickname);
        // The avatar is loaded by url into the row's iv_head view, replacing any request left
        // there by a recycled row.
        Glide.with(mContext).load(item.avatarUrl)
                .transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.iv_head));
    }
}
