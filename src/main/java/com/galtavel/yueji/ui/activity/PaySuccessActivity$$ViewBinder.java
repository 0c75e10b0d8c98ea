/*
 * Binds PaySuccessActivity's six views by id onto its fields. Clicks on the back image and the
 * order text go through debounced listeners to onViewClicked, and unbind sets the same six fields
 * to null. Every lookup is required, so bind fails if the layout set before it lacks any of these
 * ids.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class PaySuccessActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failure message covers both uses
    // of this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, header, image and message views are bound as fields only, with no click listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_find_order, "field 'tvFindOrder' and method 'onViewClicked'");
    target.tvFindOrder = finder.castView(view, R.id.tv_find_order, "field 'tvFindOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind; the listeners stay attached to their views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.ivPay = null;
    target.tvType = null;
    target.tvFindOrder = null;
  }
}
