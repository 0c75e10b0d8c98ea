/*
 * Fills the five view fields of DdXqAdapter.ViewListHolder from the row view passed as source, and
 * nulls them in unbind. Each lookup uses findRequiredView, so a row layout lacking iv_tu,
 * tv_title, tv_xl, tv_xj or tv_sl fails while the holder is being built, and the error names the
 * missing field.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class DdXqAdapter$ViewListHolder$$ViewBinder<T extends DdXqAdapter.ViewListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
    target.tvXl = finder.castView(view, R.id.tv_xl, "field 'tvXl'");
    view = finder.findRequiredView(source, R.id.tv_xj, "field 'tvXj'");
    target.tvXj = finder.castView(view, R.id.tv_xj, "field 'tvXj'");
    view = finder.findRequiredView(source, R.id.tv_sl, "field 'tvSl'");
    target.tvSl = finder.castView(view, R.id.tv_sl, "field 'tvSl'");
  }

  @Override public void unbind(T target) {
    target.ivTu = null;
    target.tvTitle = null;
    target.tvXl = null;
    target.tvXj = null;
    target.tvSl = null;
  }
}
