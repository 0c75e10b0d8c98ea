/*
 * Connects MineFhActivity to its layout for ButterKnife. It fills the back icon, title, list,
 * refresh layout and empty-state container fields, and unbind clears all five. Only the back icon
 * gets a click listener.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class MineFhActivity$$ViewBinder<T extends MineFhActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    // The list rows get no listeners here; the activity registers item and child clicks on its
    // adapter instead.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // llQs is the container the activity shows when the server returns no rows.
    view = finder.findRequiredView(source, R.id.ll_qs, "field 'llQs'");
    target.llQs = finder.castView(view, R.id.ll_qs, "field 'llQs'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.llQs = null;
  }
}
