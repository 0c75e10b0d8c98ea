/*
 * Binds and releases the single ivHead image of a TjddyqhyAdapter.ViewHeadHolder. bind finds the
 * required iv_head view in the source and casts it into the field, and unbind sets that field back
 * to null.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class TjddyqhyAdapter$ViewHeadHolder$$ViewBinder<T extends TjddyqhyAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
  }
}
