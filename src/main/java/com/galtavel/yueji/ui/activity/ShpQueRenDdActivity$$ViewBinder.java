/*
 * Wires the views of ShpQueRenDdActivity's layout into the activity's fields and hooks up its
 * click handling, for use by ButterKnife.bind. bind looks up each of thirteen ids in the source,
 * casts each view to its field's type and stores it on the target. Four of those views (iv_left,
 * tv_xzdz, rl_youdi, tv_qrdd) also get a debounced click listener that forwards to
 * target.onViewClicked. unbind clears the same thirteen fields.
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
 * T is bounded to ShpQueRenDdActivity so the binder can assign that activity's package-visible
 * view fields directly.
 */
public class ShpQueRenDdActivity$$ViewBinder<T extends ShpQueRenDdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field and method so the error points at what needed the view.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // A debouncing listener lets only one click through until the main thread catches up, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_xzdz, "field 'tvXzdz' and method 'onViewClicked'");
    target.tvXzdz = finder.castView(view, R.id.tv_xzdz, "field 'tvXzdz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_spjg, "field 'tvSpjg'");
    target.tvSpjg = finder.castView(view, R.id.tv_spjg, "field 'tvSpjg'");
    view = finder.findRequiredView(source, R.id.tv_kdfy, "field 'tvKdfy'");
    target.tvKdfy = finder.castView(view, R.id.tv_kdfy, "field 'tvKdfy'");
    view = finder.findRequiredView(source, R.id.tv_ddzj, "field 'tvDdzj'");
    target.tvDdzj = finder.castView(view, R.id.tv_ddzj, "field 'tvDdzj'");
    view = finder.findRequiredView(source, R.id.tv_qrdd, "field 'tvQrdd' and method 'onViewClicked'");
    target.tvQrdd = finder.castView(view, R.id.tv_qrdd, "field 'tvQrdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvXzdz = null;
    target.ivDz = null;
    target.tvXx = null;
    target.tvDz = null;
    target.ivJt = null;
    target.rlYoudi = null;
    target.mRecyclerView = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvQrdd = null;
  }
}
