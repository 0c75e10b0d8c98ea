/*
 * Binds the DdFragment view fields declared with Bind to views in the inflated layout, and clears
 * them again. bind looks up each id in the source view, casts it to the field's type and assigns
 * it directly, so the target fields must not be private. DdFragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, which reaches unbind here.
 */
package com.galtavel.yueji.ui.fragement;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class DdFragment$$ViewBinder<T extends DdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted field description is used only in the exception message when the id is absent or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_wz, "field 'tvWz'");
    target.tvWz = finder.castView(view, R.id.tv_wz, "field 'tvWz'");
    view = finder.findRequiredView(source, R.id.ll_qs, "field 'llQs'");
    target.llQs = finder.castView(view, R.id.ll_qs, "field 'llQs'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the views after the fragment's view is destroyed.
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.ivBg = null;
    target.tvWz = null;
    target.llQs = null;
  }
}
