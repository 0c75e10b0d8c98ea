/*
 * Binds the recommendation fragment's list, swipe-refresh container and cart icon by resource id,
 * and sends taps on the cart icon to onViewClicked. unbind clears the three fields but leaves the
 * click listener on the view it was set on.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ShoppTjFragment$$ViewBinder<T extends ShoppTjFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
        target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
        // The description names both the field and the method, so if iv_gwc is missing, the error
        // message covers both uses of that id.
        view = finder.findRequiredView(source, R.id.iv_gwc, "field 'ivGwc' and method 'onViewClicked'");
        target.ivGwc = finder.castView(view, R.id.iv_gwc, "field 'ivGwc'");
        // ButterKnife's debouncing listener absorbs rapid repeated taps, so one tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeLayout = null;
        target.ivGwc = null;
    }
}
