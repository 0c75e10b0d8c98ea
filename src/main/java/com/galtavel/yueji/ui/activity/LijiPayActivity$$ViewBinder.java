/*
 * Connects the payment-choice screen's views. bind finds each required view by id and stores it in
 * the target's field, casting it where the field is a specific widget type. It gives the WeChat
 * row, the Alipay row, the confirm view and the cancel view debouncing listeners that all call the
 * target's single onViewClicked, which tells them apart by view id. unbind clears every field that
 * bind set.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class LijiPayActivity$$ViewBinder<T extends LijiPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing, so all twelve views must exist in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view = finder.findRequiredView(source, R.id.iv_wx_cb, "field 'ivWxCb'");
    target.ivWxCb = finder.castView(view, R.id.iv_wx_cb, "field 'ivWxCb'");
    view = finder.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = finder.castView(view, R.id.rl_wx, "field 'rlWx'");
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
    target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    view = finder.findRequiredView(source, R.id.iv_alipay_cb, "field 'ivAlipayCb'");
    target.ivAlipayCb = finder.castView(view, R.id.iv_alipay_cb, "field 'ivAlipayCb'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
    target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // The field is a plain View, so no cast is needed.
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // This calls the same target method as the row listeners; the id of p0 decides which action
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tv1 = null;
    target.tvWx = null;
    target.ivWxCb = null;
    target.rlWx = null;
    target.tvAlipay = null;
    target.ivAlipayCb = null;
    target.rlAlipay = null;
    target.rlPay = null;
    target.view2 = null;
    target.tvSave = null;
    target.tvCancel = null;
    target.ll = null;
  }
}
