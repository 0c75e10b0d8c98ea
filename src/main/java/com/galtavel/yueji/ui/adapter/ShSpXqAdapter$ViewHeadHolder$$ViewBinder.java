/*
 * Binder that ButterKnife uses for ShSpXqAdapter's head holder: bind looks up each required view
 * in the row layout by id, casts it to its field's widget class and stores it on the holder. Each
 * lookup passes a field description for the error message, so a missing id or a view of the wrong
 * type throws during binding instead of leaving a null field.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galtavel.yueji.R;

public class ShSpXqAdapter$ViewHeadHolder$$ViewBinder<T extends com.galtavel.yueji.ui.adapter.ShSpXqAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mContentBanner'");
    target.mContentBanner = (BGABanner) finder.castView(view, R.id.banner_guide_content, "field 'mContentBanner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_yj, "field 'tvYj'");
    target.tvYj = (TextView) finder.castView(view, R.id.tv_yj, "field 'tvYj'");
    view = finder.findRequiredView(source, R.id.tv_yq, "field 'tvYq'");
    target.tvYq = (TextView) finder.castView(view, R.id.tv_yq, "field 'tvYq'");
    view = finder.findRequiredView(source, R.id.tv_zx, "field 'tvZx'");
    target.tvZx = (TextView) finder.castView(view, R.id.tv_zx, "field 'tvZx'");
    view = finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
    target.tvSy = (TextView) finder.castView(view, R.id.tv_sy, "field 'tvSy'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above drops the holder's hold on the row's widgets; the holder
    // must be bound again before any field is read.
    target.mContentBanner = null;
    target.tvTitle = null;
    target.tvYj = null;
    target.tvYq = null;
    target.tvZx = null;
    target.tvSy = null;
  }
}
