/*
 * Binds the banner field of LygAdapter.ViewHeadHolder from its item view and clears it on unbind.
 * The bind fails with the quoted field description if the layout has no banner_guide_content view.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class LygAdapter$ViewHeadHolder$$ViewBinder<T extends LygAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mContentBanner'");
    target.mContentBanner = finder.castView(view, R.id.banner_guide_content, "field 'mContentBanner'");
  }

  @Override public void unbind(T target) {
    target.mContentBanner = null;
  }
}
