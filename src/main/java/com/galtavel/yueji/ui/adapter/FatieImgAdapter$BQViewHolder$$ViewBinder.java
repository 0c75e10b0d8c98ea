/*
 * Fills the three image fields of a FatieImgAdapter.BQViewHolder from its item view and clears
 * them again on unbind, following ButterKnife's ViewBinder contract.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class FatieImgAdapter$BQViewHolder$$ViewBinder<T extends FatieImgAdapter.BQViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field description when
   * the layout lacks that view; castView then gives the view the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.iv_shan, "field 'ivShan'");
    target.ivShan = finder.castView(view, R.id.iv_shan, "field 'ivShan'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.ivShan = null;
    target.ivAdd = null;
  }
}
