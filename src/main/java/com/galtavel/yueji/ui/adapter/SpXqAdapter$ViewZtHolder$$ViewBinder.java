/*
 * Connects a SpXqAdapter.ViewZtHolder to its detail-image row: bind finds the required iv_xqtu
 * view in source and stores it, cast to ImageView, in ivXqtu, and unbind sets that field back to
 * null.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class SpXqAdapter$ViewZtHolder$$ViewBinder<T extends SpXqAdapter.ViewZtHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_xqtu, "field 'ivXqtu'");
    target.ivXqtu = (ImageView) finder.castView(view, R.id.iv_xqtu, "field 'ivXqtu'");
  }

  @Override public void unbind(T target) {
    target.ivXqtu = null;
  }
}
