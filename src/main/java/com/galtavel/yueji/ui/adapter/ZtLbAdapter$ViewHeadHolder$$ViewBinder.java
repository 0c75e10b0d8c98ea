/*
 * ButterKnife binder that fills ViewHeadHolder's ivHead from the iv_head view and clears it again
 * on unbind.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ZtLbAdapter$ViewHeadHolder$$ViewBinder<T extends com.galtavel.yueji.ui.adapter.ZtLbAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the inflated layout has no
    // iv_head view.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
  }
}
