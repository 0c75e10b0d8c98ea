/*
 * Connects each view field of the order confirmation activity to the layout view with the matching
 * id, and routes clicks on four of them (back icon, select-address prompt, address block, confirm
 * button) to the activity's single onViewClicked handler. bind does all lookups and listener
 * wiring in one pass over the inflated source. unbind clears every field that bind assigned, so
 * the activity stops referencing its views after teardown. The two methods must be kept in step: a
 * field added to one needs the matching line in the other.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * Typed on the activity itself so its package-private view fields and onViewClicked can be
 * assigned and called directly from this class in the same package.
 */
public class QueRenDdActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.QueRenDdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when the id is absent from source and puts the quoted description
   * in the message, so a layout missing any of these nineteen ids fails here instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every id, so a click listener has to be attached right after
    // its own lookup, before the next reassignment points view elsewhere.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener suppresses rapid repeat taps, then passes the view to onViewClicked,
    // which decides the action by the view's id.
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
    view = finder.findRequiredView(source, R.id.tv_xzdz, "field 'tvXzdz' and method 'onViewClicked'");
    target.tvXzdz = finder.castView(view, R.id.tv_xzdz, "field 'tvXzdz'");
    // The select-address prompt uses the same routing, so it reaches the handler's address-picker
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.iv_dz, "field 'ivDz'");
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'tvXx'");
    target.tvXx = finder.castView(view, R.id.tv_xx, "field 'tvXx'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.iv_jt, "field 'ivJt'");
    target.ivJt = finder.castView(view, R.id.iv_jt, "field 'ivJt'");
    view = finder.findRequiredView(source, R.id.rl_youdi, "field 'rlYoudi' and method 'onViewClicked'");
    target.rlYoudi = finder.castView(view, R.id.rl_youdi, "field 'rlYoudi'");
    // The address block also routes to onViewClicked, where its id falls through to the same
    // picker branch as the prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
    target.tvXl = finder.castView(view, R.id.tv_xl, "field 'tvXl'");
    view = finder.findRequiredView(source, R.id.tv_sl, "field 'tvSl'");
    target.tvSl = finder.castView(view, R.id.tv_sl, "field 'tvSl'");
    view = finder.findRequiredView(source, R.id.tv_spjg, "field 'tvSpjg'");
    target.tvSpjg = finder.castView(view, R.id.tv_spjg, "field 'tvSpjg'");
    view = finder.findRequiredView(source, R.id.tv_kdfy, "field 'tvKdfy'");
    target.tvKdfy = finder.castView(view, R.id.tv_kdfy, "field 'tvKdfy'");
    view = finder.findRequiredView(source, R.id.tv_ddzj, "field 'tvDdzj'");
    target.tvDdzj = finder.castView(view, R.id.tv_ddzj, "field 'tvDdzj'");
    view = finder.findRequiredView(source, R.id.tv_qrdd, "field 'tvQrdd' and method 'onViewClicked'");
    target.tvQrdd = finder.castView(view, R.id.tv_qrdd, "field 'tvQrdd'");
    // The confirm button goes through the same debouncing, which keeps one tap from launching
    // payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xj, "field 'tvXj'");
    target.tvXj = finder.castView(view, R.id.tv_xj, "field 'tvXj'");
    view = finder.findRequiredView(source, R.id.tv_jfkc, "field 'tvJfkc'");
    target.tvJfkc = finder.castView(view, R.id.tv_jfkc, "field 'tvJfkc'");
    view = finder.findRequiredView(source, R.id.tv_dqjf, "field 'tvDqjf'");
    target.tvDqjf = finder.castView(view, R.id.tv_dqjf, "field 'tvDqjf'");
  }

  /**
   * Clears all nineteen fields set in bind, so the activity holds no view references once
   * unbinding runs.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvXzdz = null;
    target.ivDz = null;
    target.tvXx = null;
    target.tvDz = null;
    target.ivJt = null;
    target.rlYoudi = null;
    target.ivTu = null;
    target.tvTitle = null;
    target.tvXl = null;
    target.tvSl = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvQrdd = null;
    target.tvXj = null;
    target.tvJfkc = null;
    target.tvDqjf = null;
  }
}
