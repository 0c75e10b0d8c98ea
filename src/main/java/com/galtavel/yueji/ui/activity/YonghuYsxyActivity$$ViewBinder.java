/*
 * Looks up the three views of a YonghuYsxyActivity by id and stores them in its fields. It also
 * puts a debounced click handler on the back icon that forwards to onViewClicked. unbind clears
 * the fields again.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class YonghuYsxyActivity$$ViewBinder<T extends YonghuYsxyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, so the layout must contain all
   * three ids before bind runs; the description strings appear only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_nr, "field 'tvNr'");
    target.tvNr = finder.castView(view, R.id.tv_nr, "field 'tvNr'");
  }

  /**
   * Only the field references are dropped; the click listener stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvNr = null;
  }
}
