/*
 * Connects MineRenWuActivity's fields to its inflated layout. bind looks up five required views in
 * source by id, casts each into the matching target field, and hooks the back icon's clicks to
 * target.onViewClicked with the clicked view. unbind later nulls those same five fields. The
 * string passed with each lookup names the field and method involved, for the error raised when a
 * view is absent or of the wrong type.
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

public class MineRenWuActivity$$ViewBinder<T extends MineRenWuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = (TextView) finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.ll_qs, "field 'llQs'");
    target.llQs = (LinearLayout) finder.castView(view, R.id.ll_qs, "field 'llQs'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field set in bind drops the activity's hold on its views, so a field added to
    // bind needs a matching line here.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.llQs = null;
  }
}
