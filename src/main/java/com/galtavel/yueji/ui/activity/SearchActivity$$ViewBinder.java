/*
 * Binds the search screen's views to the activity's fields and wires its click handlers, then
 * clears those fields on unbind. bind looks up each view id in source through the Finder, casts
 * the view to the field's type and stores it on the target. Four of the views also get a click
 * listener that forwards to the target's onViewClicked, which tells them apart by view id. unbind
 * only sets the same sixteen fields back to null.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class SearchActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: findRequiredView fails with an exception that quotes the
   * description string when the id is absent from source, so a layout missing any one of these ids
   * cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_sousu, "field 'llSousu'");
    target.llSousu = finder.castView(view, R.id.ll_sousu, "field 'llSousu'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses of this id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tCancel' and method 'onViewClicked'");
    target.tCancel = finder.castView(view, R.id.tv_cancel, "field 'tCancel'");
    // The debouncing listener ignores a further click that arrives before its pending reset runs,
    // so a quick double tap on cancel does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'");
    target.llHot = finder.castView(view, R.id.ll_hot, "field 'llHot'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_key, "field 'ivDelKey' and method 'onViewClicked'");
    target.ivDelKey = finder.castView(view, R.id.iv_del_key, "field 'ivDelKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_all, "field 'ivDelAll' and method 'onViewClicked'");
    target.ivDelAll = finder.castView(view, R.id.iv_del_all, "field 'ivDelAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView3, "field 'recyclerView3'");
    target.recyclerView3 = finder.castView(view, R.id.recyclerView3, "field 'recyclerView3'");
    view = finder.findRequiredView(source, R.id.ll_search_finish, "field 'llSearchFinish'");
    target.llSearchFinish = finder.castView(view, R.id.ll_search_finish, "field 'llSearchFinish'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
  }

  /**
   * Drops the activity's references to the bound views; the views themselves are not touched, so
   * the click listeners set in bind stay attached to them.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llSousu = null;
    target.tCancel = null;
    target.llHead = null;
    target.tvHistory = null;
    target.recyclerView = null;
    target.tvHot = null;
    target.recyclerView2 = null;
    target.llHistory = null;
    target.llHot = null;
    target.tvSearch = null;
    target.ivDelKey = null;
    target.ivDelAll = null;
    target.recyclerView3 = null;
    target.llSearchFinish = null;
    target.swp = null;
  }
}
