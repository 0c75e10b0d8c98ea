/*
 * Wires MmZsActivity's layout views to its fields and click handlers. bind looks up each view by
 * id in source through the Finder, casts it to the field's type and stores it on the target. For
 * six of the views it also attaches a click listener that forwards to target.onViewClicked. unbind
 * sets every bound field back to null. bind must run after the layout is in place, since every
 * lookup is required.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.widget.WeekView;

/**
 * Generic over subclasses of MmZsActivity, and writes the target's fields directly, so those
 * fields must not be private.
 */
public class MmZsActivity$$ViewBinder<T extends MmZsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after each findRequiredView it holds the view just
    // found, so the listener set right after attaches to that view.
    View view;
    // Required lookup: a missing id fails here, and the quoted text names the field and method in
    // that failure message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView converts the found View to the declared type of ivLeft before it is stored.
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Debounced listener: repeated taps in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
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
    view = finder.findRequiredView(source, R.id.ll_ji, "field 'llJi'");
    target.llJi = finder.castView(view, R.id.ll_ji, "field 'llJi'");
    view = finder.findRequiredView(source, R.id.tv_mm, "field 'tvMm'");
    target.tvMm = finder.castView(view, R.id.tv_mm, "field 'tvMm'");
    view = finder.findRequiredView(source, R.id.ll_jh, "field 'llJh' and method 'onViewClicked'");
    target.llJh = finder.castView(view, R.id.ll_jh, "field 'llJh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cs, "field 'llCs' and method 'onViewClicked'");
    target.llCs = finder.castView(view, R.id.ll_cs, "field 'llCs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only bound here; its layout manager and adapter are set by the activity.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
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
    view = finder.findRequiredView(source, R.id.tv_jhsj, "field 'tvJhsj'");
    target.tvJhsj = finder.castView(view, R.id.tv_jhsj, "field 'tvJhsj'");
    view = finder.findRequiredView(source, R.id.tv_jsjg, "field 'tvJsjg'");
    target.tvJsjg = finder.castView(view, R.id.tv_jsjg, "field 'tvJsjg'");
    view = finder.findRequiredView(source, R.id.week, "field 'week'");
    target.week = finder.castView(view, R.id.week, "field 'week'");
  }

  /**
   * Clears all sixteen fields that bind set, so the activity stops referring to its views; any use
   * of them after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvPs = null;
    target.ivJs = null;
    target.llJi = null;
    target.tvMm = null;
    target.llJh = null;
    target.llCs = null;
    target.recyclerView = null;
    target.ivJian = null;
    target.tvDate = null;
    target.ivJia = null;
    target.tvSm = null;
    target.tvJhsj = null;
    target.tvJsjg = null;
    target.week = null;
  }
}
