/*
 * Connects a SpXqAdapter.ViewHeadHolder to its row. bind looks up the banner and five text views
 * by id in source, casts each to its field's type and stores it in the holder. unbind nulls those
 * six fields so the holder no longer references the views.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.galtavel.yueji.R;

public class SpXqAdapter$ViewHeadHolder$$ViewBinder<T extends SpXqAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails with the quoted field description, so the head
    // layout the adapter inflates must contain all six ids.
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

  @Override public void unbind(T target) {
    target.mContentBanner = null;
    target.tvTitle = null;
    target.tvYj = null;
    target.tvYq = null;
    target.tvZx = null;
    target.tvSy = null;
  }
}
