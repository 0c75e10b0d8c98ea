/*
 * Binds the single rl_fl grid field of LygAdapter.ViewflHolder from its item view and clears it on
 * unbind. A missing rl_fl view makes the bind fail with the quoted description.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class LygAdapter$ViewflHolder$$ViewBinder<T extends LygAdapter.ViewflHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_fl, "field 'rlFl'");
    target.rlFl = finder.castView(view, R.id.rl_fl, "field 'rlFl'");
  }

  @Override public void unbind(T target) {
    target.rlFl = null;
  }
}
