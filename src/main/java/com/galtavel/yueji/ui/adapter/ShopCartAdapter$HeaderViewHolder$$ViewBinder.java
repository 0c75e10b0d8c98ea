/*
 * Binder that ButterKnife uses for ShopCartAdapter's row holder: bind finds each required view in
 * the row layout by id, casts it to the field's declared widget class and stores it on the holder,
 * and unbind sets the same eleven fields back to null. Each lookup passes a field description that
 * ButterKnife puts into its error message, so a layout missing an id or using the wrong widget
 * type throws during binding instead of leaving a null field.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class ShopCartAdapter$HeaderViewHolder$$ViewBinder<T extends com.galtavel.yueji.ui.adapter.ShopCartAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cbx, "field 'cbx'");
    target.cbx = (CheckBox) finder.castView(view, R.id.cbx, "field 'cbx'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_gg, "field 'tvGg'");
    target.tvGg = (TextView) finder.castView(view, R.id.tv_gg, "field 'tvGg'");
    view = finder.findRequiredView(source, R.id.tv_discount_des, "field 'tvDiscountDes'");
    target.tvDiscountDes = (TextView) finder.castView(view, R.id.tv_discount_des, "field 'tvDiscountDes'");
    view = finder.findRequiredView(source, R.id.tv_price_one, "field 'tvPriceOne'");
    target.tvPriceOne = (TextView) finder.castView(view, R.id.tv_price_one, "field 'tvPriceOne'");
    view = finder.findRequiredView(source, R.id.iv_jian, "field 'ivJian'");
    target.ivJian = (ImageView) finder.castView(view, R.id.iv_jian, "field 'ivJian'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_jia, "field 'ivJia'");
    target.ivJia = (ImageView) finder.castView(view, R.id.iv_jia, "field 'ivJia'");
    view = finder.findRequiredView(source, R.id.iv_shixiao, "field 'ivShixiao'");
    target.ivShixiao = (ImageView) finder.castView(view, R.id.iv_shixiao, "field 'ivShixiao'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override
  public void unbind(T target) {
    target.cbx = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvGg = null;
    target.tvDiscountDes = null;
    target.tvPriceOne = null;
    target.ivJian = null;
    target.tvCount = null;
    target.ivJia = null;
    target.ivShixiao = null;
    target.rlItem = null;
  }
}
