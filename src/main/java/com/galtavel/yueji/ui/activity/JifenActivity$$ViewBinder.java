/*
 * Connects JifenActivity's seven annotated fields to layout views and routes clicks. bind finds
 * each id in turn and fails if one is missing. It casts each view to its field type and gives the
 * back arrow and the help icon debouncing listeners that call the activity's onViewClicked. unbind
 * nulls the same fields.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class JifenActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.JifenActivity> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // iv_jfsm shares onViewClicked with the back arrow; the handler switches on the view id to
    // open the help dialog.
    view = finder.findRequiredView(source, R.id.iv_jfsm, "field 'ivJfsm' and method 'onViewClicked'");
    target.ivJfsm = finder.castView(view, R.id.iv_jfsm, "field 'ivJfsm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jfsz, "field 'tvJfsz'");
    target.tvJfsz = finder.castView(view, R.id.tv_jfsz, "field 'tvJfsz'");
    // tabs and viewpager are only stored here; the activity links them together in initview.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay attached to the views; only the field references are cleared.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvName = null;
    target.ivJfsm = null;
    target.tvJfsz = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
