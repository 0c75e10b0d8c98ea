/*
 * Connects the views of ShoppShangPinXqActivity's layout to its fields and sends clicks on five of
 * them to the activity's onViewClicked. bind runs through the Finder one view at a time: it looks
 * up the id in the source, casts the view to the field's type, and adds a click listener when the
 * view is clickable. unbind clears the same nine fields that bind set.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ShoppShangPinXqActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.ShoppShangPinXqActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view local is reused for each lookup, so each listener must be attached before the
    // next lookup overwrites view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick, so a fast double tap reaches onViewClicked once; all five clickable views share
    // that one handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, list, refresh layout and bottom bar get no listener; they are only found and
    // cast.
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_sy, "field 'ivSy' and method 'onViewClicked'");
    target.ivSy = finder.castView(view, R.id.iv_sy, "field 'ivSy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xgwc, "field 'ivXgwc' and method 'onViewClicked'");
    target.ivXgwc = finder.castView(view, R.id.iv_xgwc, "field 'ivXgwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jrgwc, "field 'tvJrgwc' and method 'onViewClicked'");
    target.tvJrgwc = finder.castView(view, R.id.tv_jrgwc, "field 'tvJrgwc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ljgm, "field 'tvLjgm' and method 'onViewClicked'");
    target.tvLjgm = finder.castView(view, R.id.tv_ljgm, "field 'tvLjgm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.ivSy = null;
    target.ivXgwc = null;
    target.tvJrgwc = null;
    target.tvLjgm = null;
    target.rlBottom = null;
  }
}
