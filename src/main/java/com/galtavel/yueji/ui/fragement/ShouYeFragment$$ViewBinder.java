/*
 * Connects the views of an inflated fragment_shouye layout to the fields of a ShouYeFragment and
 * sends its clickable views to a single handler. bind looks up each id in the source view, casts
 * it to the field's declared type and stores it. Six of the views also get a click listener that
 * forwards to target.onViewClicked, which then switches on the view id. unbind clears every field
 * that bind set, so bind must run before the fragment uses those fields and unbind after it stops
 * using them.
 */
package com.galtavel.yueji.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ShouYeFragment$$ViewBinder<T extends com.galtavel.yueji.ui.fragement.ShouYeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.week, "field 'week'");
    target.week = finder.castView(view, R.id.week, "field 'week'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'mRecyclerView2'");
    target.mRecyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'mRecyclerView2'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_ban, "field 'ivBan' and method 'onViewClicked'");
    target.ivBan = finder.castView(view, R.id.iv_ban, "field 'ivBan'");
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not run onViewClicked twice. Every listener passes the clicked view, so the shared
    // handler can tell the six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mm, "field 'tvMm'");
    target.tvMm = finder.castView(view, R.id.tv_mm, "field 'tvMm'");
    view = finder.findRequiredView(source, R.id.tv_ps, "field 'tvPs'");
    target.tvPs = finder.castView(view, R.id.tv_ps, "field 'tvPs'");
    view = finder.findRequiredView(source, R.id.iv_js, "field 'ivJs' and method 'onViewClicked'");
    target.ivJs = finder.castView(view, R.id.iv_js, "field 'ivJs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zs, "field 'tvZs' and method 'onViewClicked'");
    target.tvZs = finder.castView(view, R.id.tv_zs, "field 'tvZs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = finder.castView(view, R.id.iv_jian, "field 'ivJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_jia, "field 'ivJia' and method 'onViewClicked'");
    target.ivJia = finder.castView(view, R.id.iv_jia, "field 'ivJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sm, "field 'tvSm'");
    target.tvSm = finder.castView(view, R.id.tv_sm, "field 'tvSm'");
  }

  @Override
  public void unbind(T target) {
    target.week = null;
    target.recyclerView = null;
    target.mRecyclerView2 = null;
    target.mSwipeLayout = null;
    target.ivBan = null;
    target.ivBanner = null;
    target.tvMm = null;
    target.tvPs = null;
    target.ivJs = null;
    target.tvZs = null;
    target.ivJian = null;
    target.tvDate = null;
    target.ivJia = null;
    target.tvSm = null;
  }
}
