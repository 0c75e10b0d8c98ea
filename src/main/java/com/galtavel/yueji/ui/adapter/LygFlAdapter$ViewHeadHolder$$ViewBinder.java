/*
 * Fills the four fields of LygFlAdapter.ViewHeadHolder from its item view and nulls them on
 * unbind, in ButterKnife's ViewBinder form.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class LygFlAdapter$ViewHeadHolder$$ViewBinder<T extends LygFlAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // view1 is declared as a plain View, so it is assigned without castView. The other three go
    // through castView, which fails with the quoted field description when the view has another
    // type.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_sp, "field 'llSp'");
    target.llSp = finder.castView(view, R.id.ll_sp, "field 'llSp'");
  }

  @Override public void unbind(T target) {
    target.view1 = null;
    target.ivTu = null;
    target.tvTitle = null;
    target.llSp = null;
  }
}
