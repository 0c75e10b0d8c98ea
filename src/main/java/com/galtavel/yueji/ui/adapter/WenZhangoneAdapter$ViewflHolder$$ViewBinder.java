/*
 * Looks up the avatar, name, time and content views of a WenZhangoneAdapter comment row by id,
 * stores them in the holder, and nulls them in unbind.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class WenZhangoneAdapter$ViewflHolder$$ViewBinder<T extends WenZhangoneAdapter.ViewflHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The comment row layout must hold all four ids, since findRequiredView fails with the field's
    // name when one is absent.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    view = finder.findRequiredView(source, R.id.tv_nr, "field 'tvNr'");
    target.tvNr = finder.castView(view, R.id.tv_nr, "field 'tvNr'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvSj = null;
    target.tvNr = null;
  }
}
