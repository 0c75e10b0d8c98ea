/*
 * Binds the views of the header row holder of WenZhangTwoAdapter and clears them again.
 * ButterKnife calls bind when the holder is created and unbind when the binding is released. Each
 * of the seven fields is looked up by its resource id and cast to the field's declared type.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class WenZhangTwoAdapter$ViewHeadHolder$$ViewBinder<T extends WenZhangTwoAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the field if the layout lacks this id, so every
    // id used here must exist in the header layout. castView then converts the found view to the
    // type of the target field.
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mContentBanner'");
    target.mContentBanner = finder.castView(view, R.id.banner_guide_content, "field 'mContentBanner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_yj, "field 'tvYj'");
    target.tvYj = finder.castView(view, R.id.tv_yj, "field 'tvYj'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz'");
    target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the views it was bound to.
    target.mContentBanner = null;
    target.tvTitle = null;
    target.tvYj = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSj = null;
    target.tvGz = null;
  }
}
