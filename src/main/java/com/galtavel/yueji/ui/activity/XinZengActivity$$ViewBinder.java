/*
 * Binds the address form's fourteen views to the edit activity's fields. Five clickable views are
 * routed to its one click handler, and unbind nulls all fourteen fields. Each lookup is required,
 * so the layout must contain every id or bind throws before any later field is assigned.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class XinZengActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.XinZengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // ivLeft, ivMr, tvBaocun, tvQx and tvSc all call onViewClicked, which switches on the view id.
    // The debouncing listener drops a repeated tap that arrives before it re-enables itself, so a
    // quick double tap on save does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.et_sjr, "field 'etSjr'");
    target.etSjr = finder.castView(view, R.id.et_sjr, "field 'etSjr'");
    view = finder.findRequiredView(source, R.id.et_sjhm, "field 'etSjhm'");
    target.etSjhm = finder.castView(view, R.id.et_sjhm, "field 'etSjhm'");
    view = finder.findRequiredView(source, R.id.et_dqxx, "field 'etDqxx'");
    target.etDqxx = finder.castView(view, R.id.et_dqxx, "field 'etDqxx'");
    view = finder.findRequiredView(source, R.id.et_xxdz, "field 'etXxdz'");
    target.etXxdz = finder.castView(view, R.id.et_xxdz, "field 'etXxdz'");
    view = finder.findRequiredView(source, R.id.et_yzbm, "field 'etYzbm'");
    target.etYzbm = finder.castView(view, R.id.et_yzbm, "field 'etYzbm'");
    view = finder.findRequiredView(source, R.id.iv_mr, "field 'ivMr' and method 'onViewClicked'");
    target.ivMr = finder.castView(view, R.id.iv_mr, "field 'ivMr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onViewClicked'");
    target.tvBaocun = finder.castView(view, R.id.tv_baocun, "field 'tvBaocun'");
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
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBj is only bound here; the activity hides it for a new address.
    view = finder.findRequiredView(source, R.id.ll_bj, "field 'llBj'");
    target.llBj = finder.castView(view, R.id.ll_bj, "field 'llBj'");
    view = finder.findRequiredView(source, R.id.et_dqs, "field 'etDqs'");
    target.etDqs = finder.castView(view, R.id.et_dqs, "field 'etDqs'");
    view = finder.findRequiredView(source, R.id.et_dqq, "field 'etDqq'");
    target.etDqq = finder.castView(view, R.id.et_dqq, "field 'etDqq'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.etSjr = null;
    target.etSjhm = null;
    target.etDqxx = null;
    target.etXxdz = null;
    target.etYzbm = null;
    target.ivMr = null;
    target.tvBaocun = null;
    target.tvQx = null;
    target.tvSc = null;
    target.llBj = null;
    target.etDqs = null;
    target.etDqq = null;
  }
}
