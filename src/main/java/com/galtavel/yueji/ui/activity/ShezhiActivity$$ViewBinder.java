/*
 * Connects the settings screen's views to its activity. For each layout id it looks the view up,
 * casts it into the matching field, and, for clickable rows, attaches a debounced listener that
 * forwards to the one onViewClicked handler. bind needs the layout already in place, and unbind
 * later clears the stored view fields.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ShezhiActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.ShezhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so an id absent from the layout fails here, with the description
    // string naming the field and method, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener drops a second tap, on this or any other debounced view, that
    // arrives before the main thread's queue runs again, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view unchanged, because onViewClicked decides what to
        // do by switching on its id.
        target.onViewClicked(p0);
      }
    });
    // The title text has no listener; only its field is filled.
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.rl_grzl, "field 'rlGrzl' and method 'onViewClicked'");
    target.rlGrzl = finder.castView(view, R.id.rl_grzl, "field 'rlGrzl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wtfk, "field 'rlWtfk' and method 'onViewClicked'");
    target.rlWtfk = finder.castView(view, R.id.rl_wtfk, "field 'rlWtfk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version and cache labels are display-only and are written later by the activity.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onViewClicked'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = finder.castView(view, R.id.rl_cache, "field 'rlCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yhxy, "field 'rlYhxy' and method 'onViewClicked'");
    target.rlYhxy = finder.castView(view, R.id.rl_yhxy, "field 'rlYhxy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets a click listener but no field, so unbind has nothing to clear for it and its
    // listener stays attached to the view.
    view = finder.findRequiredView(source, R.id.rl_ysxy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the eleven fields releases the activity's references to the views; the click
    // listeners set in bind are not removed.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.rlGrzl = null;
    target.rlWtfk = null;
    target.tvVersion = null;
    target.rlUpdate = null;
    target.tvCache = null;
    target.rlCache = null;
    target.rlAbout = null;
    target.tvLogout = null;
    target.rlYhxy = null;
  }
}
