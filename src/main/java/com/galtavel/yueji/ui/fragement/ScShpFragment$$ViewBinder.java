/*
 * Binds the fragment's layout views into its fields, sends clicks on five of them to one handler,
 * and clears those fields again on unbind. bind looks up each id in the source with
 * findRequiredView, which throws with the given description if the id is missing. It casts each
 * view into the target's field and, for the clickable ones, installs a DebouncingOnClickListener
 * that passes the clicked view to target.onViewClicked. unbind nulls each field that bind
 * assigned, so the fragment stops holding views after its view is gone.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * The type parameter lets any ScShpFragment subclass reuse this binder, since it only writes
 * package-visible fields.
 */
public class ScShpFragment$$ViewBinder<T extends ScShpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are resolved against source (the inflated fragment view), so bind must run after
    // inflation.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    // cbSc is both stored and clickable; onViewClicked tells it apart from the other four
    // clickable views by view id.
    view = finder.findRequiredView(source, R.id.cb_sc, "field 'cbSc' and method 'onViewClicked'");
    target.cbSc = finder.castView(view, R.id.cb_sc, "field 'cbSc'");
    // The debouncing listener collapses clicks that arrive in quick succession, so one burst of
    // taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qx, "field 'tvQx' and method 'onViewClicked'");
    target.tvQx = finder.castView(view, R.id.tv_qx, "field 'tvQx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wc, "field 'tvWc' and method 'onViewClicked'");
    target.tvWc = finder.castView(view, R.id.tv_wc, "field 'tvWc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dl, "field 'tvDl' and method 'onViewClicked'");
    target.tvDl = finder.castView(view, R.id.tv_dl, "field 'tvDl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBg, tvWz, llQs and rlBottom get no listener; the fragment only changes their content or
    // visibility.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_wz, "field 'tvWz'");
    target.tvWz = finder.castView(view, R.id.tv_wz, "field 'tvWz'");
    view = finder.findRequiredView(source, R.id.ll_qs, "field 'llQs'");
    target.llQs = finder.castView(view, R.id.ll_qs, "field 'llQs'");
    view = finder.findRequiredView(source, R.id.tv_gl, "field 'tvGl' and method 'onViewClicked'");
    target.tvGl = finder.castView(view, R.id.tv_gl, "field 'tvGl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * Nulls the eleven fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.cbSc = null;
    target.tvQx = null;
    target.tvWc = null;
    target.tvDl = null;
    target.ivBg = null;
    target.tvWz = null;
    target.llQs = null;
    target.tvGl = null;
    target.rlBottom = null;
  }
}
