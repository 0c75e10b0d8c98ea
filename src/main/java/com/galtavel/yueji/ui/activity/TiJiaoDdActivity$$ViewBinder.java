/*
 * Binds the views of the submit-order activity's layout to that activity's fields and wires their
 * clicks. bind runs once per layout, right after the content view is set. It looks up each id,
 * casts the view to the field's type and stores it on the target. Five of those views also get a
 * debouncing click listener that forwards to target.onViewClicked. unbind clears every field that
 * bind set, so the activity no longer holds the views.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * Generic over T so a subclass of TiJiaoDdActivity can reuse this binder. Every field it writes
 * must be at least package-visible in the activity.
 */
public class TiJiaoDdActivity$$ViewBinder<T extends TiJiaoDdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each listener is attached right after its own
    // findRequiredView, while view still points at that clickable view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession. A rapid double tap
    // therefore reaches onViewClicked once. The view is passed through so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_lqsj1, "field 'tvLqsj1'");
    target.tvLqsj1 = finder.castView(view, R.id.tv_lqsj1, "field 'tvLqsj1'");
    view = finder.findRequiredView(source, R.id.tv_fhcs1, "field 'tvFhcs1'");
    target.tvFhcs1 = finder.castView(view, R.id.tv_fhcs1, "field 'tvFhcs1'");
    view = finder.findRequiredView(source, R.id.tv_lqsj2, "field 'tvLqsj2'");
    target.tvLqsj2 = finder.castView(view, R.id.tv_lqsj2, "field 'tvLqsj2'");
    view = finder.findRequiredView(source, R.id.tv_fhcs2, "field 'tvFhcs2'");
    target.tvFhcs2 = finder.castView(view, R.id.tv_fhcs2, "field 'tvFhcs2'");
    view = finder.findRequiredView(source, R.id.tv_lqsj3, "field 'tvLqsj3'");
    target.tvLqsj3 = finder.castView(view, R.id.tv_lqsj3, "field 'tvLqsj3'");
    view = finder.findRequiredView(source, R.id.tv_fhcs3, "field 'tvFhcs3'");
    target.tvFhcs3 = finder.castView(view, R.id.tv_fhcs3, "field 'tvFhcs3'");
    view = finder.findRequiredView(source, R.id.tv_lqsj4, "field 'tvLqsj4'");
    target.tvLqsj4 = finder.castView(view, R.id.tv_lqsj4, "field 'tvLqsj4'");
    view = finder.findRequiredView(source, R.id.tv_fhcs4, "field 'tvFhcs4'");
    target.tvFhcs4 = finder.castView(view, R.id.tv_fhcs4, "field 'tvFhcs4'");
    view = finder.findRequiredView(source, R.id.tv_lqsj5, "field 'tvLqsj5'");
    target.tvLqsj5 = finder.castView(view, R.id.tv_lqsj5, "field 'tvLqsj5'");
    view = finder.findRequiredView(source, R.id.tv_fhcs5, "field 'tvFhcs5'");
    target.tvFhcs5 = finder.castView(view, R.id.tv_fhcs5, "field 'tvFhcs5'");
    view = finder.findRequiredView(source, R.id.tv_lqsj6, "field 'tvLqsj6'");
    target.tvLqsj6 = finder.castView(view, R.id.tv_lqsj6, "field 'tvLqsj6'");
    view = finder.findRequiredView(source, R.id.tv_fhcs6, "field 'tvFhcs6'");
    target.tvFhcs6 = finder.castView(view, R.id.tv_fhcs6, "field 'tvFhcs6'");
    view = finder.findRequiredView(source, R.id.tv_syq, "field 'tvSyq'");
    target.tvSyq = finder.castView(view, R.id.tv_syq, "field 'tvSyq'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener. The same pattern is used for iv_left, iv_more, tv_tjdd and rl_jf.
    view = finder.findRequiredView(source, R.id.tv_gm, "field 'tvGm' and method 'onViewClicked'");
    target.tvGm = finder.castView(view, R.id.tv_gm, "field 'tvGm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gmhy_wc, "field 'ivGmhyWc'");
    target.ivGmhyWc = finder.castView(view, R.id.iv_gmhy_wc, "field 'ivGmhyWc'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_yqqr, "field 'tvYqqr'");
    target.tvYqqr = finder.castView(view, R.id.tv_yqqr, "field 'tvYqqr'");
    // Only the RecyclerView itself is bound here. Its layout manager and adapter are set later by
    // the activity.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yqhy_wc, "field 'ivYqhyWc'");
    target.ivYqhyWc = finder.castView(view, R.id.iv_yqhy_wc, "field 'ivYqhyWc'");
    view = finder.findRequiredView(source, R.id.tv_tjdd, "field 'tvTjdd' and method 'onViewClicked'");
    target.tvTjdd = finder.castView(view, R.id.tv_tjdd, "field 'tvTjdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gmhy, "field 'rlGmhy'");
    target.rlGmhy = finder.castView(view, R.id.rl_gmhy, "field 'rlGmhy'");
    view = finder.findRequiredView(source, R.id.tv_yqsm, "field 'tvYqsm'");
    target.tvYqsm = finder.castView(view, R.id.tv_yqsm, "field 'tvYqsm'");
    view = finder.findRequiredView(source, R.id.tv_yhdjf, "field 'tvYhdjf'");
    target.tvYhdjf = finder.castView(view, R.id.tv_yhdjf, "field 'tvYhdjf'");
    view = finder.findRequiredView(source, R.id.tv_jftj, "field 'tvJftj'");
    target.tvJftj = finder.castView(view, R.id.tv_jftj, "field 'tvJftj'");
    view = finder.findRequiredView(source, R.id.tv_kyg, "field 'tvKyg'");
    target.tvKyg = finder.castView(view, R.id.tv_kyg, "field 'tvKyg'");
    view = finder.findRequiredView(source, R.id.iv_sp, "field 'ivSp'");
    target.ivSp = finder.castView(view, R.id.iv_sp, "field 'ivSp'");
    // rl_jf is a RelativeLayout, so the whole row is clickable, not a single child view.
    view = finder.findRequiredView(source, R.id.rl_jf, "field 'rlJf' and method 'onViewClicked'");
    target.rlJf = finder.castView(view, R.id.rl_jf, "field 'rlJf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_spjf_mz, "field 'ivSpjfMz'");
    target.ivSpjfMz = finder.castView(view, R.id.iv_spjf_mz, "field 'ivSpjfMz'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvLqsj1 = null;
    target.tvFhcs1 = null;
    target.tvLqsj2 = null;
    target.tvFhcs2 = null;
    target.tvLqsj3 = null;
    target.tvFhcs3 = null;
    target.tvLqsj4 = null;
    target.tvFhcs4 = null;
    target.tvLqsj5 = null;
    target.tvFhcs5 = null;
    target.tvLqsj6 = null;
    target.tvFhcs6 = null;
    target.tvSyq = null;
    target.tvGm = null;
    target.ivGmhyWc = null;
    target.textView = null;
    target.tvYqqr = null;
    target.recyclerView = null;
    target.ivMore = null;
    target.ivYqhyWc = null;
    target.tvTjdd = null;
    target.rlGmhy = null;
    target.tvYqsm = null;
    target.tvYhdjf = null;
    target.tvJftj = null;
    target.tvKyg = null;
    target.ivSp = null;
    target.rlJf = null;
    target.ivSpjfMz = null;
  }
}
