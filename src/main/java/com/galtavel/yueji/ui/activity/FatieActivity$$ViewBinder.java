/*
 * Binds the compose-post screen's nine views into FatieActivity's fields and sends clicks on four
 * of them to one onViewClicked(View) method, which branches on the view id. unbind clears the same
 * nine fields again.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class FatieActivity$$ViewBinder<T extends FatieActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is not in the layout, and the quoted text names
   * the field in that error. Every view that gets a click listener passes itself as p0, so the
   * activity can tell them apart.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs, so a double tap
    // on publish does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'tvXz' and method 'onViewClicked'");
    target.tvXz = finder.castView(view, R.id.tv_xz, "field 'tvXz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_opinion, "field 'edtOpinion'");
    target.edtOpinion = finder.castView(view, R.id.edt_opinion, "field 'edtOpinion'");
    view = finder.findRequiredView(source, R.id.edt_zhenwen, "field 'edtZhenwen'");
    target.edtZhenwen = finder.castView(view, R.id.edt_zhenwen, "field 'edtZhenwen'");
    view = finder.findRequiredView(source, R.id.recyclerView_img, "field 'mRecyclerview1'");
    target.mRecyclerview1 = finder.castView(view, R.id.recyclerView_img, "field 'mRecyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerView_biaoqian, "field 'mRecyclerview2'");
    target.mRecyclerview2 = finder.castView(view, R.id.recyclerView_biaoqian, "field 'mRecyclerview2'");
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ylwz, "field 'tvYlwz' and method 'onViewClicked'");
    target.tvYlwz = finder.castView(view, R.id.tv_ylwz, "field 'tvYlwz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind, so the activity stops pointing at views once they are unbound;
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvXz = null;
    target.edtOpinion = null;
    target.edtZhenwen = null;
    target.mRecyclerview1 = null;
    target.mRecyclerview2 = null;
    target.tvFabu = null;
    target.tvYlwz = null;
  }
}
