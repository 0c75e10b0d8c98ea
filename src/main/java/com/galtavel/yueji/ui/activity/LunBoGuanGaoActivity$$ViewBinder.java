/*
 * Connects the banner screen's views: bind stores the banner and the close icon in the target's
 * fields and routes debounced close-icon clicks to the target's no-argument onViewClicked; unbind
 * clears both fields.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class LunBoGuanGaoActivity$$ViewBinder<T extends LunBoGuanGaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mContentBanner'");
    target.mContentBanner = finder.castView(view, R.id.banner_guide_content, "field 'mContentBanner'");
    view = finder.findRequiredView(source, R.id.iv_quxiao, "field 'ivQuxiao' and method 'onViewClicked'");
    target.ivQuxiao = finder.castView(view, R.id.iv_quxiao, "field 'ivQuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mContentBanner = null;
    target.ivQuxiao = null;
  }
}
