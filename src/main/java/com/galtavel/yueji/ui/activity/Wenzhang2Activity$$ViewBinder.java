/*
 * Wires the article screen's views into the fields of its activity and routes taps on six of them
 * to a single handler. bind looks up each id with findRequiredView, casts the view to the declared
 * type of the matching field and, for the clickable ones, attaches a debouncing listener. That
 * listener passes the tapped view to onViewClicked, where the id picks the action. unbind nulls
 * the same seventeen fields that bind filled, so the activity stops referencing views of a layout
 * it no longer uses.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class Wenzhang2Activity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.Wenzhang2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's layout has been set, because every lookup is required: a missing
   * id makes findRequiredView fail with the quoted description instead of leaving a field null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the next assignment replaces the view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing base class drops further taps until its re-enable step, posted to the main
    // thread, has run, so two taps delivered back to back reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous class can capture it; all six listeners call this same
        // method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.ll_zf, "field 'llZf' and method 'onViewClicked'");
    target.llZf = finder.castView(view, R.id.ll_zf, "field 'llZf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_db, "field 'rlDb'");
    target.rlDb = finder.castView(view, R.id.rl_db, "field 'rlDb'");
    // Field names need not match ids: this id fills mRecyclerView, and castView casts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_shuru, "field 'etShuru'");
    target.etShuru = finder.castView(view, R.id.et_shuru, "field 'etShuru'");
    view = finder.findRequiredView(source, R.id.iv_shoucan, "field 'ivShoucan' and method 'onViewClicked'");
    target.ivShoucan = finder.castView(view, R.id.iv_shoucan, "field 'ivShoucan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pinglun, "field 'ivPinglun' and method 'onViewClicked'");
    target.ivPinglun = finder.castView(view, R.id.iv_pinglun, "field 'ivPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fabiao, "field 'tvFabiao' and method 'onViewClicked'");
    target.tvFabiao = finder.castView(view, R.id.tv_fabiao, "field 'tvFabiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, this field is declared as a RelativeLayout in the activity, and the cast
    // follows that declaration.
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_scs, "field 'tvScs'");
    target.tvScs = finder.castView(view, R.id.tv_scs, "field 'tvScs'");
    view = finder.findRequiredView(source, R.id.tv_pls, "field 'tvPls'");
    target.tvPls = finder.castView(view, R.id.tv_pls, "field 'tvPls'");
    view = finder.findRequiredView(source, R.id.tv_dzs, "field 'tvDzs'");
    target.tvDzs = finder.castView(view, R.id.tv_dzs, "field 'tvDzs'");
    view = finder.findRequiredView(source, R.id.ll_pl, "field 'llPl'");
    target.llPl = finder.castView(view, R.id.ll_pl, "field 'llPl'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
  }

  /**
   * Clears only the field references; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.llZf = null;
    target.rlDb = null;
    target.mRecyclerView = null;
    target.etShuru = null;
    target.ivShoucan = null;
    target.ivPinglun = null;
    target.ivLike = null;
    target.tvFabiao = null;
    target.linearLayout2 = null;
    target.llBottom = null;
    target.tvScs = null;
    target.tvPls = null;
    target.tvDzs = null;
    target.llPl = null;
    target.mSwipeLayout = null;
  }
}
