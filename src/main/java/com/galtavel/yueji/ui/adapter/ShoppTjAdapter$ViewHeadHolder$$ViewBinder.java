/*
 * Connects a ShoppTjAdapter.ViewHeadHolder to the views of its row. ButterKnife.bind on such a
 * holder finds this class by its name and calls bind. bind looks up five ids in source and stores
 * each view, cast to its field's type, in the holder's fields. unbind clears those fields again.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ShoppTjAdapter$ViewHeadHolder$$ViewBinder<T extends ShoppTjAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: an id missing from the row fails with the quoted field description,
    // so the row layout must hold all five ids.
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_sp, "field 'llSp'");
    target.llSp = finder.castView(view, R.id.ll_sp, "field 'llSp'");
    view = finder.findRequiredView(source, R.id.tv_jg, "field 'tvJg'");
    target.tvJg = finder.castView(view, R.id.tv_jg, "field 'tvJg'");
    view = finder.findRequiredView(source, R.id.tv_vip_jg, "field 'tvVipJg'");
    target.tvVipJg = finder.castView(view, R.id.tv_vip_jg, "field 'tvVipJg'");
  }

  @Override public void unbind(T target) {
    target.ivTu = null;
    target.tvTitle = null;
    target.llSp = null;
    target.tvJg = null;
    target.tvVipJg = null;
  }
}
