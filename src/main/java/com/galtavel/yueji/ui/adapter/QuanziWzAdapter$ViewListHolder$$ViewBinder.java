/*
 * Connects each view field of a QuanziWzAdapter row holder to its view in the inflated row, and
 * releases those references again. bind looks up each id under source through the ButterKnife
 * finder and casts it to the field's type; unbind sets the same seven fields back to null.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class QuanziWzAdapter$ViewListHolder$$ViewBinder<T extends QuanziWzAdapter.ViewListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: the finder fails with the quoted field description when the id is
    // missing or the view has the wrong type, rather than leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    view = finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.iv_dz, "field 'ivDz'");
    view = finder.findRequiredView(source, R.id.tv_dzs, "field 'tvDzs'");
    target.tvDzs = finder.castView(view, R.id.tv_dzs, "field 'tvDzs'");
    view = finder.findRequiredView(source, R.id.ll_xq, "field 'llXq'");
    target.llXq = finder.castView(view, R.id.ll_xq, "field 'llXq'");
  }

  @Override
  public void unbind(T target) {
    target.img1 = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvSj = null;
    target.ivDz = null;
    target.tvDzs = null;
    target.llXq = null;
  }
}
