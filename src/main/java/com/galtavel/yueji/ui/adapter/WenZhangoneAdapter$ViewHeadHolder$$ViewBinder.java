/*
 * Binds the six views of WenZhangoneAdapter's header holder (title, avatar, author, time, follow
 * label and body text) by resource id, and clears them in unbind. ButterKnife runs bind from the
 * holder's constructor.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class WenZhangoneAdapter$ViewHeadHolder$$ViewBinder<T extends WenZhangoneAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id must exist in the inflated header layout, or findRequiredView fails with an error
    // naming the missing field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz'");
    target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'");
    view = finder.findRequiredView(source, R.id.tv_nr, "field 'tvNr'");
    target.tvNr = finder.castView(view, R.id.tv_nr, "field 'tvNr'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's references to its views.
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSj = null;
    target.tvGz = null;
    target.tvNr = null;
  }
}
