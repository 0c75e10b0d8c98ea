/*
 * Wires the fragment's layout views into its fields and sends their clicks to its single click
 * handler. bind looks up each id in the source view and casts it into the matching field, and on
 * four ids it also sets a listener that forwards to onViewClicked. unbind then nulls the same nine
 * fields. bind must run after the layout is inflated, because every lookup is required.
 */
package com.galtavel.yueji.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class QuanziFragment$$ViewBinder<T extends QuanziFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field or method
    // that needed it, so a layout missing this view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.rl_title2, "field 'rlTitle2' and method 'onViewClicked'");
    target.rlTitle2 = finder.castView(view, R.id.rl_title2, "field 'rlTitle2'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = finder.castView(view, R.id.tv_ss, "field 'tvSs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.fs_viewPager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.fs_viewPager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.iv_lb, "field 'ivLb' and method 'onViewClicked'");
    target.ivLb = finder.castView(view, R.id.iv_lb, "field 'ivLb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_db, "field 'rlDb'");
    target.rlDb = finder.castView(view, R.id.rl_db, "field 'rlDb'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // This view gets a listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_fatie, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlTitle2 = null;
    target.tvSs = null;
    target.rlTitle = null;
    target.appBar = null;
    target.viewpager = null;
    target.tabs = null;
    target.ivLb = null;
    target.rlDb = null;
    target.recyclerView = null;
  }
}
