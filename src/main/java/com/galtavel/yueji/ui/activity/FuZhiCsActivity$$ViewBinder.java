/*
 * Binds the quiz screen's views to the activity's fields. bind looks up each view in source by its
 * resource id and casts it into the matching field. For the back icon and the two navigation
 * labels, it also attaches a listener that forwards clicks to target.onViewClicked. unbind clears
 * the same seven fields. bind must run before any field is read, and the description strings are
 * what ButterKnife puts in its error when a required view is missing from the layout.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class FuZhiCsActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.FuZhiCsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener drops extra clicks that arrive before the next frame, so a rapid
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_wt, "field 'tvWt'");
    target.tvWt = finder.castView(view, R.id.tv_wt, "field 'tvWt'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_syt, "field 'tvSyt' and method 'onViewClicked'");
    target.tvSyt = finder.castView(view, R.id.tv_syt, "field 'tvSyt'");
    // The same view variable is reused for each lookup, so each listener is attached to the view
    // found just before it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xyt, "field 'tvXyt' and method 'onViewClicked'");
    target.tvXyt = finder.castView(view, R.id.tv_xyt, "field 'tvXyt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tms, "field 'tvTms'");
    target.tvTms = finder.castView(view, R.id.tv_tms, "field 'tvTms'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvWt = null;
    target.mRecyclerView = null;
    target.tvSyt = null;
    target.tvXyt = null;
    target.tvTms = null;
  }
}
