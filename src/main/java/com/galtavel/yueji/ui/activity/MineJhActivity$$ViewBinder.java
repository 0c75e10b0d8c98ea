/*
 * Connects MineJhActivity to its layout for ButterKnife. bind fills seven view fields and unbind
 * clears them. The back icon, the minus and plus icons and the confirm text all send clicks to the
 * same onViewClicked(View), which tells them apart by view id.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class MineJhActivity$$ViewBinder<T extends MineJhActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    // The minus and plus icons share the handler with back and confirm, so each click passes the
    // view p0 for the id switch.
    view = finder.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = finder.castView(view, R.id.iv_jian, "field 'ivJian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day-count text and the time picker are read and written by the activity and take no
    // clicks.
    view = finder.findRequiredView(source, R.id.tv_ts, "field 'tvTs'");
    target.tvTs = finder.castView(view, R.id.tv_ts, "field 'tvTs'");
    view = finder.findRequiredView(source, R.id.iv_jia, "field 'ivJia' and method 'onViewClicked'");
    target.ivJia = finder.castView(view, R.id.iv_jia, "field 'ivJia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time picker must be present in the layout; the confirm handler reads its hour and
    // minute.
    view = finder.findRequiredView(source, R.id.time_picker, "field 'timePicker'");
    target.timePicker = finder.castView(view, R.id.time_picker, "field 'timePicker'");
    view = finder.findRequiredView(source, R.id.tv_qd, "field 'tvQd' and method 'onViewClicked'");
    target.tvQd = finder.castView(view, R.id.tv_qd, "field 'tvQd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All seven fields are nulled, including the ones without listeners, so the activity holds no
    // views after unbinding.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.ivJian = null;
    target.tvTs = null;
    target.ivJia = null;
    target.timePicker = null;
    target.tvQd = null;
  }
}
