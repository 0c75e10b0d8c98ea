/*
 * Connects GuizeActivity's annotated fields to views in its layout and wires up click handling.
 * bind looks up each view by resource id in order, casts it to the field's type and stores it on
 * the target. For the four ids that take clicks, it attaches a listener that forwards to the
 * target's single onViewClicked, which tells them apart by id. unbind clears the same sixteen
 * fields and leaves the click listeners on the views.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class GuizeActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.GuizeActivity> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, while view still refers to that view.
    View view;
    // findRequiredView fails with an error carrying the quoted description if the id is absent
    // from the layout, so every view listed here must exist in activity_guize.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap on the back arrow reaches onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.tv_jfdh, "field 'tvJfdh'");
    target.tvJfdh = finder.castView(view, R.id.tv_jfdh, "field 'tvJfdh'");
    view = finder.findRequiredView(source, R.id.iv_djbs, "field 'ivDjbs'");
    target.ivDjbs = finder.castView(view, R.id.iv_djbs, "field 'ivDjbs'");
    view = finder.findRequiredView(source, R.id.tv_yqhy, "field 'tvYqhy' and method 'onViewClicked'");
    target.tvYqhy = finder.castView(view, R.id.tv_yqhy, "field 'tvYqhy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hqvip, "field 'tvHqvip' and method 'onViewClicked'");
    target.tvHqvip = finder.castView(view, R.id.tv_hqvip, "field 'tvHqvip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_djss, "field 'llDjss' and method 'onViewClicked'");
    // llDjss is the box the activity restyles, disables and re-enables during the ad cooldown; a
    // disabled view does not deliver clicks to this listener.
    target.llDjss = finder.castView(view, R.id.ll_djss, "field 'llDjss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jfbt, "field 'tvJfbt'");
    target.tvJfbt = finder.castView(view, R.id.tv_jfbt, "field 'tvJfbt'");
    view = finder.findRequiredView(source, R.id.tv_jfms, "field 'tvJfms'");
    target.tvJfms = finder.castView(view, R.id.tv_jfms, "field 'tvJfms'");
    view = finder.findRequiredView(source, R.id.iv_jf, "field 'ivJf'");
    target.ivJf = finder.castView(view, R.id.iv_jf, "field 'ivJf'");
    view = finder.findRequiredView(source, R.id.tv_yqbt, "field 'tvYqbt'");
    target.tvYqbt = finder.castView(view, R.id.tv_yqbt, "field 'tvYqbt'");
    view = finder.findRequiredView(source, R.id.tv_yqms, "field 'tvYqms'");
    target.tvYqms = finder.castView(view, R.id.tv_yqms, "field 'tvYqms'");
    view = finder.findRequiredView(source, R.id.iv_yq, "field 'ivYq'");
    target.ivYq = finder.castView(view, R.id.iv_yq, "field 'ivYq'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip'");
    target.tvVip = finder.castView(view, R.id.tv_vip, "field 'tvVip'");
    view = finder.findRequiredView(source, R.id.tv_vipms, "field 'tvVipms'");
    target.tvVipms = finder.castView(view, R.id.tv_vipms, "field 'tvVipms'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the field references, in the same set bind filled; any use of these fields after
    // unbind would hit null.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvJfdh = null;
    target.ivDjbs = null;
    target.tvYqhy = null;
    target.tvHqvip = null;
    target.llDjss = null;
    target.tvJfbt = null;
    target.tvJfms = null;
    target.ivJf = null;
    target.tvYqbt = null;
    target.tvYqms = null;
    target.ivYq = null;
    target.tvVip = null;
    target.tvVipms = null;
    target.ivVip = null;
  }
}
