/*
 * Fills the header image, product grid and empty-state layout fields of LygAdapter.ViewZtHolder
 * from its item view, and nulls all three on unbind.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class LygAdapter$ViewZtHolder$$ViewBinder<T extends LygAdapter.ViewZtHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.rl_fl, "field 'rlFl'");
    target.rlFl = finder.castView(view, R.id.rl_fl, "field 'rlFl'");
    // The rl_zwsp view goes into the field llZwsp. castView fails with the quoted description if
    // that view is not of the field's RelativeLayout type.
    view = finder.findRequiredView(source, R.id.rl_zwsp, "field 'llZwsp'");
    target.llZwsp = finder.castView(view, R.id.rl_zwsp, "field 'llZwsp'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.rlFl = null;
    target.llZwsp = null;
  }
}
