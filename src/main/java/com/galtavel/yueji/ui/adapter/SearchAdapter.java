/*
 * Lists saved search history entries, one SearchHistory per row, with the entry text and a delete
 * icon whose taps go to the adapter's child-click listener instead of the row click.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.db.SearchHistory;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {
    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List<SearchHistory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        // The row layout must contain both tv_content and iv_del.
        helper.setText(R.id.tv_content, item.getContent());
        // 点删除图标只删这一条
        helper.addOnClickListener(R.id.iv_del);
    }
}
