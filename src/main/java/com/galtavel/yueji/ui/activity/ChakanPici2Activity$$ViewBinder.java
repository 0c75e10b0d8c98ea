/*
 * Connects a ChakanPici2Activity instance to its layout. Each required view is looked up by id,
 * cast to the matching field's type and stored on the target, and the back icon gets a click
 * handler that calls onViewClicked. bind needs the content view already set, because every lookup
 * is required. unbind clears the same fourteen fields, so the target stops holding view
 * references.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ChakanPici2Activity$$ViewBinder<T extends ChakanPici2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener filters rapid repeated taps, so quick double taps do not each reach
    // onViewClicked and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    // Rows 1 to 6 each bind a tvLqsj and tvFhcs pair under the same suffix number, which is the
    // number the activity's pici method switches on.
    view = finder.findRequiredView(source, R.id.tv_lqsj1, "field 'tvLqsj1'");
    target.tvLqsj1 = finder.castView(view, R.id.tv_lqsj1, "field 'tvLqsj1'");
    view = finder.findRequiredView(source, R.id.tv_fhcs1, "field 'tvFhcs1'");
    target.tvFhcs1 = finder.castView(view, R.id.tv_fhcs1, "field 'tvFhcs1'");
    view = finder.findRequiredView(source, R.id.tv_lqsj2, "field 'tvLqsj2'");
    target.tvLqsj2 = finder.castView(view, R.id.tv_lqsj2, "field 'tvLqsj2'");
    view = finder.findRequiredView(source, R.id.tv_fhcs2, "field 'tvFhcs2'");
    target.tvFhcs2 = finder.castView(view, R.id.tv_fhcs2, "field 'tvFhcs2'");
    view = finder.findRequiredView(source, R.id.tv_lqsj3, "field 'tvLqsj3'");
    target.tvLqsj3 = finder.castView(view, R.id.tv_lqsj3, "field 'tvLqsj3'");
    view = finder.findRequiredView(source, R.id.tv_fhcs3, "field 'tvFhcs3'");
    target.tvFhcs3 = finder.castView(view, R.id.tv_fhcs3, "field 'tvFhcs3'");
    view = finder.findRequiredView(source, R.id.tv_lqsj4, "field 'tvLqsj4'");
    target.tvLqsj4 = finder.castView(view, R.id.tv_lqsj4, "field 'tvLqsj4'");
    view = finder.findRequiredView(source, R.id.tv_fhcs4, "field 'tvFhcs4'");
    target.tvFhcs4 = finder.castView(view, R.id.tv_fhcs4, "field 'tvFhcs4'");
    view = finder.findRequiredView(source, R.id.tv_lqsj5, "field 'tvLqsj5'");
    target.tvLqsj5 = finder.castView(view, R.id.tv_lqsj5, "field 'tvLqsj5'");
    view = finder.findRequiredView(source, R.id.tv_fhcs5, "field 'tvFhcs5'");
    target.tvFhcs5 = finder.castView(view, R.id.tv_fhcs5, "field 'tvFhcs5'");
    view = finder.findRequiredView(source, R.id.tv_lqsj6, "field 'tvLqsj6'");
    target.tvLqsj6 = finder.castView(view, R.id.tv_lqsj6, "field 'tvLqsj6'");
    view = finder.findRequiredView(source, R.id.tv_fhcs6, "field 'tvFhcs6'");
    target.tvFhcs6 = finder.castView(view, R.id.tv_fhcs6, "field 'tvFhcs6'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set. A field added to bind must be cleared here too, or the
    // target keeps a reference to that view.
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvLqsj1 = null;
    target.tvFhcs1 = null;
    target.tvLqsj2 = null;
    target.tvFhcs2 = null;
    target.tvLqsj3 = null;
    target.tvFhcs3 = null;
    target.tvLqsj4 = null;
    target.tvFhcs4 = null;
    target.tvLqsj5 = null;
    target.tvFhcs5 = null;
    target.tvLqsj6 = null;
    target.tvFhcs6 = null;
  }
}
