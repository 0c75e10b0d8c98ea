/*
 * Extends BinPhActivity's binder, so the parent's views are bound first and then the WeChat login
 * button.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BinPhActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields such as the title bar are bound before this class's own field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onWxLoginClicked'");
    target.tvWxLogin = finder.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'");
    // Debounced, so a quick double tap starts only one WeChat authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLoginClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Parent fields are cleared first, then this class's own field.
    super.unbind(target);

    target.tvWxLogin = null;
  }
}
