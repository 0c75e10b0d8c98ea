/*
 * Binds the four views of a SyRlAdapter.ViewHeadHolder from its item layout and releases them
 * again. bind looks up each required id on the source through the finder, casts the view to the
 * field's declared type and stores it in the holder. unbind sets the same four fields back to
 * null. Binding runs when the holder calls ButterKnife.bind in its constructor.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class SyRlAdapter$ViewHeadHolder$$ViewBinder<T extends SyRlAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and its error message includes
    // the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_rq, "field 'tvRq'");
    target.tvRq = finder.castView(view, R.id.tv_rq, "field 'tvRq'");
    view = finder.findRequiredView(source, R.id.iv_quan, "field 'ivQuan'");
    target.ivQuan = finder.castView(view, R.id.iv_quan, "field 'ivQuan'");
    view = finder.findRequiredView(source, R.id.iv_xiaolian, "field 'ivXiaolian'");
    target.ivXiaolian = finder.castView(view, R.id.iv_xiaolian, "field 'ivXiaolian'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override public void unbind(T target) {
    target.tvRq = null;
    target.ivQuan = null;
    target.ivXiaolian = null;
    target.ivBg = null;
  }
}
