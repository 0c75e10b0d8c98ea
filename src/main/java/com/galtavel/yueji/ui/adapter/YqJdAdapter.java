/*
 * Binds each DataBean to one row: title, an invitation count label, the first image, and up to
 * five round avatars taken from invitations. The count decides which of two indicator icons shows
 * and which colour the label gets. Taps on three child views are passed through BaseQuickAdapter's
 * child-click mechanism to whoever listens on the adapter.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.YqJdBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;

import java.util.List;

public class YqJdAdapter extends BaseQuickAdapter<YqJdBean.DataBean, BaseViewHolder> {
    public YqJdAdapter(@LayoutRes int layoutResId, @Nullable List<YqJdBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YqJdBean.DataBean item) {
        helper.setText(R.id.tv_title, item.title);
        // The label is the fixed prefix plus the count, so invitationCount 3 renders 已邀请3人.
        helper.setText(R.id.tv_yyq, "已邀请" + item.invitationCount + "人");
        // The threshold is strictly greater than 4: a count of 5 shows iv_wc and the zhuti colour,
        // while a count of 4 still shows iv_more and font10.
        if (item.invitationCount > 4) {
            helper.setVisible(R.id.iv_wc, true);
            helper.setVisible(R.id.iv_more, false);
            helper.setTextColor(R.id.tv_yyq, mContext.getResources().getColor(R.color.zhuti));
        } else {
            helper.setVisible(R.id.iv_wc, false);
            helper.setVisible(R.id.iv_more, true);
            helper.setTextColor(R.id.tv_yyq, mContext.getResources().getColor(R.color.font10));
        }
        if (item.imgs.size() > 0)
            Glide.with(mContext).load(item.imgs.get(0).imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
        // All five avatar slots are hidden first because rows are recycled; without this, a row
        // with two invitations could keep avatars three to five from an earlier item.
        helper.setVisible(R.id.iv_1, false);
        helper.setVisible(R.id.iv_2, false);
        helper.setVisible(R.id.iv_3, false);
        helper.setVisible(R.id.iv_4, false);
        helper.setVisible(R.id.iv_5, false);

        // Each guard shows slot n+1 only when at least n+1 invitations exist, so entries past the
        // fifth are never drawn.
        if(item.invitations.size()>0){
            Glide.with(mContext).load(item.invitations.get(0).avatarUrl).transform( new GlideCircleTransform(mContext) ).into((ImageView) helper.getView(R.id.iv_1));
            helper.setVisible(R.id.iv_1, true);
        }
        if(item.invitations.size()>1){
            Glide.with(mContext).load(item.invitations.get(1).avatarUrl).transform( new GlideCircleTransform(mContext) ).into((ImageView) helper.getView(R.id.iv_2));
            helper.setVisible(R.id.iv_2, true);
        }
        if(item.invitations.size()>2){
            Glide.with(mContext).load(item.invitations.get(2).avatarUrl).transform( new GlideCircleTransform(mContext) ).into((ImageView) helper.getView(R.id.iv_3));
            helper.setVisible(R.id.iv_3, true);
        }
        if(item.invitations.size()>3){
            Glide.with(mContext).load(item.invitations.get(3).avatarUrl).transform( new GlideCircleTransform(mContext) ).into((ImageView) helper.getView(R.id.iv_4));
            helper.setVisible(R.id.iv_4, true);
        }
        if(item.invitations.size()>4){
            Glide.with(mContext).load(item.invitations.get(4).avatarUrl).transform( new GlideCircleTransform(mContext) ).into((ImageView) helper.getView(R.id.iv_5));
            helper.setVisible(R.id.iv_5, true);
        }
        // These registrations send taps on the three child views to the adapter's item-child click
        // listener, together with the row position.
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.ll_xq);
        helper.addOnClickListener(R.id.ll_yaoqin);
    }
}
