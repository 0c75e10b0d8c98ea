/*
 * Binds and releases the single tvBiaoqian label of a VideoTipAdapter.BQViewHolder. bind finds the
 * required tv_biaoqian view through the finder and casts it into the field, and unbind sets it
 * back to null.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class VideoTipAdapter$BQViewHolder$$ViewBinder<T extends VideoTipAdapter.BQViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_biaoqian, "field 'tvBiaoqian'");
    target.tvBiaoqian = finder.castView(view, R.id.tv_biaoqian, "field 'tvBiaoqian'");
  }

  @Override public void unbind(T target) {
    target.tvBiaoqian = null;
  }
}
