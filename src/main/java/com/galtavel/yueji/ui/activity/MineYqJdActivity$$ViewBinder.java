/*
 * Fills the target activity's bound fields from the layout in source. Each id is looked up as a
 * required view and cast into its field, and the back icon also gets a listener that calls
 * onViewClicked with the tapped view. unbind sets those five fields back to null so the activity
 * stops holding the views.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class MineYqJdActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.MineYqJdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
        target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
        view = finder.findRequiredView(source, R.id.ll_qs, "field 'llQs'");
        target.llQs = finder.castView(view, R.id.ll_qs, "field 'llQs'");
    }

    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitlebar = null;
        target.mRecyclerView = null;
        target.mSwipeLayout = null;
        target.llQs = null;
    }
}
