/*
 * Connects a SpXqyqhyAdapter.ViewHeadHolder to its row: bind finds the required iv_head view in
 * source and stores it as an ImageView in ivHead, and unbind clears that field.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class SpXqyqhyAdapter$ViewHeadHolder$$ViewBinder<T extends SpXqyqhyAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
  }
}
