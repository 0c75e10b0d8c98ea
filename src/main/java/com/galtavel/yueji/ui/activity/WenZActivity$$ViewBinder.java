/*
 * Wires an activity's layout views into its annotated fields and routes taps on four of them to
 * its click handler. bind() looks up each required view in the given source by resource id, casts
 * it to the declared field type and stores it on the target. Clicks on the back icon, the like
 * row, the collect row and the share row all go to the one onViewClicked method, which tells them
 * apart by view id. unbind() clears every field that bind() set, so it must be called after bind()
 * and before the target is reused.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * Generic over any subclass of the activity, so a subclass with the same annotated fields can
 * reuse this binder.
 */
public class WenZActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.WenZActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, and the shared local view holds only the most recent
   * lookup. Each click listener therefore captures target rather than view, and the listener is
   * attached right after its own lookup, before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a lookup failure reports
    // every use of the missing id; findRequiredView fails rather than returning null when the id
    // is absent from source.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = (TextView) finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_sj, "field 'tvSj'");
    target.tvSj = (TextView) finder.castView(view, R.id.tv_sj, "field 'tvSj'");
    view = (View) finder.findRequiredView(source, R.id.tv_nr, "field 'tvNr'");
    target.tvNr = (TextView) finder.castView(view, R.id.tv_nr, "field 'tvNr'");
    // Kept as a plain View with no cast, because the field is declared as View.
    view = (View) finder.findRequiredView(source, R.id.ve_bottom, "field 'veBottom'");
    target.veBottom = view;
    view = (View) finder.findRequiredView(source, R.id.tv_ck, "field 'tvCk'");
    target.tvCk = (TextView) finder.castView(view, R.id.tv_ck, "field 'tvCk'");
    view = (View) finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.ivDz = (ImageView) finder.castView(view, R.id.iv_dz, "field 'ivDz'");
    view = (View) finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = (TextView) finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    // The like row gets the same handler as the back icon; onViewClicked switches on the id to
    // tell the taps apart.
    view = (View) finder.findRequiredView(source, R.id.ll_dz, "field 'llDz' and method 'onViewClicked'");
    target.llDz = (LinearLayout) finder.castView(view, R.id.ll_dz, "field 'llDz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_sc, "field 'ivSc'");
    target.ivSc = (ImageView) finder.castView(view, R.id.iv_sc, "field 'ivSc'");
    view = (View) finder.findRequiredView(source, R.id.tv_scs, "field 'tvScs'");
    target.tvScs = (TextView) finder.castView(view, R.id.tv_scs, "field 'tvScs'");
    // Taps on the collect row also go to onViewClicked, which chooses between adding and removing
    // the collect by the current flag.
    view = (View) finder.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onViewClicked'");
    target.llSc = (LinearLayout) finder.castView(view, R.id.ll_sc, "field 'llSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share row opens the share popup through the shared click handler.
    view = (View) finder.findRequiredView(source, R.id.ll_zf, "field 'llZf' and method 'onViewClicked'");
    target.llZf = (LinearLayout) finder.castView(view, R.id.ll_zf, "field 'llZf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz'");
    target.tvGz = (TextView) finder.castView(view, R.id.tv_gz, "field 'tvGz'");
  }

  /**
   * Nulls each field set in bind, so the activity no longer holds its views after unbinding; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvTitle = null;
    target.tvSj = null;
    target.tvNr = null;
    target.veBottom = null;
    target.tvCk = null;
    target.ivDz = null;
    target.tvDz = null;
    target.llDz = null;
    target.ivSc = null;
    target.tvScs = null;
    target.llSc = null;
    target.llZf = null;
    target.llBottom = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvGz = null;
  }
}
