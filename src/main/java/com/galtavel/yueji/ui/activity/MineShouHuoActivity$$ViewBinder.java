/*
 * Connects MineShouHuoActivity's six fields to its inflated layout. bind fetches each required
 * view from source by id, casts it into the matching target field, and attaches a debounced click
 * listener to the back icon and to tv_zjdz. Both listeners call the same target.onViewClicked with
 * the tapped view, which tells them apart by id. unbind nulls all six fields.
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

public class MineShouHuoActivity$$ViewBinder<T extends MineShouHuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Passing p0 through matters, because onViewClicked switches on its id and finishes the screen
    // for this view.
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
    view = finder.findRequiredView(source, R.id.tv_zjdz, "field 'tvZjdz' and method 'onViewClicked'");
    target.tvZjdz = (TextView) finder.castView(view, R.id.tv_zjdz, "field 'tvZjdz'");
    // This is the same handler as the back icon; here the view id leads onViewClicked to open
    // XinZengActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field bind set must be cleared here, tvZjdz included.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.llQs = null;
    target.tvZjdz = null;
  }
}
