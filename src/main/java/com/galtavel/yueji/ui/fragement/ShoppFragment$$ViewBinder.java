/*
 * Looks up the list, the swipe-refresh container and the cart icon in ShoppFragment's inflated
 * view by resource id, and casts each one into the matching fragment field. findRequiredView
 * throws when an id is absent, so the layout must hold all three. unbind nulls the same three
 * fields once the fragment's view is gone.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ShoppFragment$$ViewBinder<T extends ShoppFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
        view = finder.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc'");
        target.ivGwc = finder.castView(view, R.id.iv_gwc, "field 'ivGwc'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeLayout = null;
        target.ivGwc = null;
    }
}
