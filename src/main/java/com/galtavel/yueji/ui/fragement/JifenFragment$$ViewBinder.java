/*
 * Binds JifenFragment's RecyclerView and SwipeRefreshLayout to its fields by resource id and nulls
 * both on unbind.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class JifenFragment$$ViewBinder<T extends JifenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field text; castView then converts the view to the
    // field's type.
    view = finder.findRequiredView(source, R.id.mrecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mrecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.mSwipeLayout, "field 'mSwipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
