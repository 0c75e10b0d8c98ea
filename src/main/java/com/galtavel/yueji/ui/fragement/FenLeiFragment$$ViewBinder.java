/*
 * Binds three views of FenLeiFragment's inflated layout to its package-visible fields by resource
 * id, and clears them again on unbind.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class FenLeiFragment$$ViewBinder<T extends FenLeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field text, if the id is absent from source; castView
    // then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.rl_qs, "field 'rlQs'");
    target.rlQs = finder.castView(view, R.id.rl_qs, "field 'rlQs'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in FenLeiFragment.onDestroyView leads here, so the fragment keeps no
    // references to the destroyed views.
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.rlQs = null;
  }
}
