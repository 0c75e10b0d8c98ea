/*
 * Fills each address row from a DizhiBean.DataBean with name, phone, a joined address and a
 * default marker, and registers two child views for the adapter's item-child clicks.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DizhiBean;

import java.util.List;

public class MineDzAdapter extends BaseQuickAdapter<DizhiBean.DataBean,BaseViewHolder>{
    public MineDzAdapter(@LayoutRes int layoutResId, @Nullable List<DizhiBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DizhiBean.DataBean item) {
        helper.setText(R.id.tv_name,item.username);
        helper.setText(R.id.tv_ph,item.mobile);
        // The four parts are concatenated with no separator between them.
        helper.setText(R.id.tv_dz,item.province+item.city+item.area+item.street);
        // status must not be null here; only the exact string "1" shows iv_mr, and any other value
        // hides it.
        if(item.status.equals("1")){
            helper.setVisible(R.id.iv_mr,true);
        }else {
            helper.setVisible(R.id.iv_mr,false);
        }

        helper.addOnClickListener(R.id.iv_bj);
        helper.addOnClickListener(R.id.ll_dz);
    }
}
