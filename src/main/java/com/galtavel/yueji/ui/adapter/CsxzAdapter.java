/*
 * Shows each skin-test option string as one row by putting it into the row's tv_xz text view.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;

import java.util.List;

/**
 * 肤质测试的选项列表，一行一个选项
 */
public class CsxzAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CsxzAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // BaseQuickAdapter calls convert once for every row it binds, so the layout given to the
        // constructor must contain tv_xz.
        helper.setText(R.id.tv_xz, item);
    }
}
