/*
 * ButterKnife binder for ViewZtHolder. bind looks up five views in the row and assigns each one to
 * its matching field, and unbind sets all five back to null.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ZtLbAdapter$ViewZtHolder$$ViewBinder<T extends com.galtavel.yueji.ui.adapter.ZtLbAdapter.ViewZtHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the view by its id, which fails with the quoted field name if the
    // layout lacks it, then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tvJg'");
    target.tvJg = finder.castView(view, R.id.tv_jg, "field 'tvJg'");
    view = finder.findRequiredView(source, R.id.ll_sp, "field 'llSp'");
    target.llSp = finder.castView(view, R.id.ll_sp, "field 'llSp'");
    view = finder.findRequiredView(source, R.id.tv_vip_jg, "field 'tvVipJg'");
    target.tvVipJg = finder.castView(view, R.id.tv_vip_jg, "field 'tvVipJg'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder release the views it was bound to.
    target.ivTu = null;
    target.tvTitle = null;
    target.tvJg = null;
    target.llSp = null;
    target.tvVipJg = null;
  }
}
