/*
 * Connects a ScWenzFragment to its inflated layout. bind finds eleven views by resource id, casts
 * each into the matching fragment field and puts a click listener on five of them. unbind clears
 * those same eleven fields. Every listener forwards to the one onViewClicked method, which tells
 * the buttons apart by view id. bind must run after the layout exists, and unbind once its views
 * are discarded.
 */
package com.galtavel.yueji.ui.fragement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ScWenzFragment$$ViewBinder<T extends com.galtavel.yueji.ui.fragement.ScWenzFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipeLayout, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.cb_sc, "field 'cbSc' and method 'onViewClicked'");
    target.cbSc = finder.castView(view, R.id.cb_sc, "field 'cbSc'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap reaches onViewClicked once.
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
    // These four views are only stored in fields; none of them gets a listener.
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

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the listeners set in bind stay on the views.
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
