/*
 * Binds CjActivity's views: `bind` looks up each view by id in `source` through the `Finder`,
 * casts it and stores it in the matching field of `target`. On four of them (`ivBack`, `tvCkzj`,
 * `go`, `tvSpxq`) it also installs click listeners that forward to the target's single
 * `onViewClicked`, which tells the views apart by id. `unbind` nulls every field that `bind` set,
 * so the views are no longer held through the activity's fields.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.widget.LuckPanLayout;
import com.galtavel.yueji.ui.widget.MarqueeView;

public class CjActivity$$ViewBinder<T extends CjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails with the given description when the id is absent from the layout,
    // so binding stops at that view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener goes on the found view itself; `DebouncingOnClickListener` drops a click that
    // arrives while an earlier one is still being debounced, then `doClick` passes the view on so
    // the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ckzj, "field 'tvCkzj' and method 'onViewClicked'");
    target.tvCkzj = finder.castView(view, R.id.tv_ckzj, "field 'tvCkzj'");
    // Same forwarding as for `iv_back`, so both views share one handler and are told apart only by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qz, "field 'tvQz'");
    target.tvQz = finder.castView(view, R.id.tv_qz, "field 'tvQz'");
    view = finder.findRequiredView(source, R.id.tv_zy, "field 'tvZy'");
    target.tvZy = finder.castView(view, R.id.tv_zy, "field 'tvZy'");
    view = finder.findRequiredView(source, R.id.tv_sw, "field 'tvSw'");
    target.tvSw = finder.castView(view, R.id.tv_sw, "field 'tvSw'");
    // Only this field is bound here; CjActivity also looks up the same id into its own
    // `luckPanLayout` field, and that reference is the one that gets the end-of-spin listener.
    view = finder.findRequiredView(source, R.id.luckpan_layout, "field 'luckpanLayout'");
    target.luckpanLayout = finder.castView(view, R.id.luckpan_layout, "field 'luckpanLayout'");
    view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz'");
    target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'");
    view = finder.findRequiredView(source, R.id.tv_jf, "field 'tvJf'");
    target.tvJf = finder.castView(view, R.id.tv_jf, "field 'tvJf'");
    view = finder.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = finder.castView(view, R.id.go, "field 'go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.tv_spxq, "field 'tvSpxq' and method 'onViewClicked'");
    target.tvSpxq = finder.castView(view, R.id.tv_spxq, "field 'tvSpxq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each of the twelve fields set in `bind`; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCkzj = null;
    target.tvQz = null;
    target.tvZy = null;
    target.tvSw = null;
    target.luckpanLayout = null;
    target.tvGz = null;
    target.tvJf = null;
    target.go = null;
    target.marqueeView = null;
    target.tvSpxq = null;
  }
}
