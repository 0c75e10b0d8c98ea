/*
 * Connects a SyspAdapter.ViewListHolder to its six views. bind looks up each required id through
 * the finder, casts the view to the field's declared type and stores it. unbind sets the same six
 * fields to null. The finder works on whatever source the holder passes, which here is the
 * inflated item view. A missing id stops binding with an error naming the field, so the layout and
 * these ids must change together.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class SyspAdapter$ViewListHolder$$ViewBinder<T extends SyspAdapter.ViewListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sp, "field 'ivSp'");
    target.ivSp = finder.castView(view, R.id.iv_sp, "field 'ivSp'");
    view = finder.findRequiredView(source, R.id.tv_lqr, "field 'tvLqr'");
    target.tvLqr = finder.castView(view, R.id.tv_lqr, "field 'tvLqr'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    view = finder.findRequiredView(source, R.id.tv_js, "field 'tvJs'");
    target.tvJs = finder.castView(view, R.id.tv_js, "field 'tvJs'");
    view = finder.findRequiredView(source, R.id.tv_mflq, "field 'tvMflq'");
    target.tvMflq = finder.castView(view, R.id.tv_mflq, "field 'tvMflq'");
    view = finder.findRequiredView(source, R.id.tv_fxhy, "field 'tvFxhy'");
    target.tvFxhy = finder.castView(view, R.id.tv_fxhy, "field 'tvFxhy'");
  }

  @Override public void unbind(T target) {
    target.ivSp = null;
    target.tvLqr = null;
    target.tvSj = null;
    target.tvJs = null;
    target.tvMflq = null;
    target.tvFxhy = null;
  }
}
