/*
 * Binder for ShSpXqAdapter's image row holder: bind looks up the one required ImageView by id and
 * casts it, throwing at once if the layout lacks it, and unbind clears the field.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ShSpXqAdapter$ViewZtHolder$$ViewBinder<T extends com.galtavel.yueji.ui.adapter.ShSpXqAdapter.ViewZtHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_xqtu, "field 'ivXqtu'");
    target.ivXqtu = (ImageView) finder.castView(view, R.id.iv_xqtu, "field 'ivXqtu'");
  }

  @Override
  public void unbind(T target) {
    target.ivXqtu = null;
  }
}
