/*
 * Binds ZuiXinzxFragment's views: bind looks up each required view by id in the inflated layout
 * and casts it into the matching field, and unbind clears both fields.
 */
package com.galtavel.yueji.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ZuiXinzxFragment$$ViewBinder<T extends ZuiXinzxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields are null, which is why the fragment checks mSwipeLayout before using
    // it in request callbacks.
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
