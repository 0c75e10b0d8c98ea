/*
 * Binds YaoQingMaActivity's four views by id into its fields. ivLeft and tvQd also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which tells them apart by id.
 * tvTitlebar and etYqm are only assigned. unbind nulls all four fields, while the listeners stay
 * on the views.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class YaoQingMaActivity$$ViewBinder<T extends YaoQingMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    // etYqm gets no listener; its text is read only when tvQd is clicked.
    view = finder.findRequiredView(source, R.id.et_yqm, "field 'etYqm'");
    target.etYqm = finder.castView(view, R.id.et_yqm, "field 'etYqm'");
    view = finder.findRequiredView(source, R.id.tv_qd, "field 'tvQd' and method 'onViewClicked'");
    target.tvQd = finder.castView(view, R.id.tv_qd, "field 'tvQd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields bind assigned, so the target stops holding those views.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.etYqm = null;
    target.tvQd = null;
  }
}
