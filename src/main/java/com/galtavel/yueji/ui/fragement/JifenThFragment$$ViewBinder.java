/*
 * Looks up the recycler view and the swipe-refresh layout by id in the given source, casts each
 * one to its field type and stores it on the fragment; unbind sets both fields back to null.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class JifenThFragment$$ViewBinder<T extends com.galtavel.yueji.ui.fragement.JifenThFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.mrecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mrecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeLayout, "field 'mSwipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references keeps the fragment from holding views after its view is torn down.
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
