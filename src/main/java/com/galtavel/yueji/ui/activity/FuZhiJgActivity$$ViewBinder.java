/*
 * Binds the result screen's views to the activity's fields. bind looks up each view in source by
 * its resource id and casts it into its field. For the back icon, the retest label and the
 * save-time label, it also attaches a listener that forwards clicks to target.onViewClicked.
 * unbind clears all eight fields again. bind must run before the activity reads any of these
 * fields, and the description strings are what ButterKnife reports when a required view is absent
 * from the layout.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class FuZhiJgActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.FuZhiJgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Debouncing drops repeated clicks that arrive before the next frame, so a double tap on save
    // or retest is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    // tv_cxcs and tv_szsj share the one onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_cxcs, "field 'tvCxcs' and method 'onViewClicked'");
    target.tvCxcs = finder.castView(view, R.id.tv_cxcs, "field 'tvCxcs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bl, "field 'tvBl'");
    target.tvBl = finder.castView(view, R.id.tv_bl, "field 'tvBl'");
    view = finder.findRequiredView(source, R.id.tv_szsj, "field 'tvSzsj' and method 'onViewClicked'");
    target.tvSzsj = finder.castView(view, R.id.tv_szsj, "field 'tvSzsj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSj = null;
    target.tvCxcs = null;
    target.tvBl = null;
    target.tvSzsj = null;
  }
}
