/*
 * Binds MainActivity's tab strip and pager by id and clears both fields on unbind.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given text if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.pagerIndicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.pagerIndicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mPagerIndicator = null;
    target.mViewPager = null;
  }
}
