/*
 * Binds the views of the VIP purchase screen to its fields and routes their clicks; ButterKnife
 * runs it when the activity calls ButterKnife.bind. bind finds four views by id, casts each into
 * the matching package-visible field of the target, and gives the back icon and the buy button a
 * listener that calls onViewClicked. unbind clears the four fields again.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class GouMaiVipActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.GouMaiVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind if the id is absent from the layout, and the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a bound view
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tvJg'");
    target.tvJg = finder.castView(view, R.id.tv_jg, "field 'tvJg'");
    view = finder.findRequiredView(source, R.id.tv_ljgm, "field 'tvLjgm' and method 'onViewClicked'");
    target.tvLjgm = finder.castView(view, R.id.tv_ljgm, "field 'tvLjgm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, so the activity no longer holds its views; the fields are
   * unusable until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvJg = null;
    target.tvLjgm = null;
  }
}
