/*
 * Binder that ButterKnife uses for ShopDdTxAdapter's list row holder: bind looks up each of the
 * five required views by id, casts it to its field's widget class and stores it, throwing with the
 * field name in the message if the layout lacks it or has the wrong type. unbind nulls the same
 * five fields, so its list must stay in step with bind.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ShopDdTxAdapter$ViewListHolder$$ViewBinder<T extends com.galtavel.yueji.ui.adapter.ShopDdTxAdapter.ViewListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
    target.ivTu = (ImageView) finder.castView(view, R.id.iv_tu, "field 'ivTu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
    target.tvXl = (TextView) finder.castView(view, R.id.tv_xl, "field 'tvXl'");
    view = finder.findRequiredView(source, R.id.tv_xj, "field 'tvXj'");
    target.tvXj = (TextView) finder.castView(view, R.id.tv_xj, "field 'tvXj'");
    view = finder.findRequiredView(source, R.id.tv_sl, "field 'tvSl'");
    target.tvSl = (TextView) finder.castView(view, R.id.tv_sl, "field 'tvSl'");
  }

  @Override
  public void unbind(T target) {
    target.ivTu = null;
    target.tvTitle = null;
    target.tvXl = null;
    target.tvXj = null;
    target.tvSl = null;
  }
}
