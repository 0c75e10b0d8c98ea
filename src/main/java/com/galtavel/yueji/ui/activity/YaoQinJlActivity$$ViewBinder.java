/*
 * Binds the views of a YaoQinJlActivity. bind looks up each required view by resource id in source
 * and casts it into the matching target field. For ivLeft and tvYqhy it also sets a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls the same eight
 * fields, so the target stops holding those views. bind must run before any code reads these
 * fields.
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

public class YaoQinJlActivity$$ViewBinder<T extends YaoQinJlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing; the description
    // string names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The same handler serves both ivLeft and tvYqhy, and onViewClicked tells them apart by view
    // id; the debouncing base class ignores a repeat click that comes too soon after one it
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.ll_qs, "field 'llQs'");
    target.llQs = finder.castView(view, R.id.ll_qs, "field 'llQs'");
    view = finder.findRequiredView(source, R.id.tv_rs, "field 'tvRs'");
    target.tvRs = finder.castView(view, R.id.tv_rs, "field 'tvRs'");
    view = finder.findRequiredView(source, R.id.tv_yqhy, "field 'tvYqhy' and method 'onViewClicked'");
    target.tvYqhy = finder.castView(view, R.id.tv_yqhy, "field 'tvYqhy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yqm, "field 'tvYqm'");
    target.tvYqm = finder.castView(view, R.id.tv_yqm, "field 'tvYqm'");
  }

  /**
   * Clears exactly the fields bind set; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.llQs = null;
    target.tvRs = null;
    target.tvYqhy = null;
    target.tvYqm = null;
  }
}
