/*
 * Wires the order-detail activity's views to its fields and routes five of them to one click
 * handler, in the shape of a ButterKnife view binder. bind looks up each view by resource id under
 * the given source through the Finder and casts it into the matching field on the target. For the
 * clickable views it also attaches a debouncing listener that forwards the click to
 * target.onViewClicked. unbind clears every field that bind set, so the target no longer holds the
 * views; it does not remove the listeners.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * The bound T lets bind assign the package-private fields of DdXqDshActivity, or of a subclass,
 * directly, because the binder lives in the same package.
 */
public class DdXqDshActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.DdXqDshActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails rather than returning null when an id is absent from source, so every
   * id here must exist in the inflated layout. The quoted description names the field, and the
   * method where there is one, for that failure message. Each listener goes on the view found just
   * before it, because the same view variable is reused.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener suppresses rapid repeat clicks. The handler tells its five sources
    // apart only by view id, so each id must stay distinct.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'tvXx'");
    target.tvXx = finder.castView(view, R.id.tv_xx, "field 'tvXx'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.rl_youdi, "field 'rlYoudi'");
    target.rlYoudi = finder.castView(view, R.id.rl_youdi, "field 'rlYoudi'");
    view = finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.iv_dz, "field 'ivDz'");
    view = finder.findRequiredView(source, R.id.tv_wl_name, "field 'tvWlName'");
    target.tvWlName = finder.castView(view, R.id.tv_wl_name, "field 'tvWlName'");
    // Tapping the tracking-number text goes to the shared handler, which copies the number to the
    // clipboard.
    view = finder.findRequiredView(source, R.id.tv_kddh, "field 'tvKddh' and method 'onViewClicked'");
    target.tvKddh = finder.castView(view, R.id.tv_kddh, "field 'tvKddh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logistics icon here and tvCkwl further down both get listeners, and onViewClicked treats
    // the two as one case.
    view = finder.findRequiredView(source, R.id.iv_ckwu, "field 'ivCkwu' and method 'onViewClicked'");
    target.ivCkwu = finder.castView(view, R.id.iv_ckwu, "field 'ivCkwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wl, "field 'rlWl'");
    target.rlWl = finder.castView(view, R.id.rl_wl, "field 'rlWl'");
    // The field is named mRecyclerView while the id is recyclerView; the binding follows the id,
    // not the field name.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_jfkc, "field 'tvJfkc'");
    target.tvJfkc = finder.castView(view, R.id.tv_jfkc, "field 'tvJfkc'");
    view = finder.findRequiredView(source, R.id.tv_dqjf, "field 'tvDqjf'");
    target.tvDqjf = finder.castView(view, R.id.tv_dqjf, "field 'tvDqjf'");
    view = finder.findRequiredView(source, R.id.tv_spjg, "field 'tvSpjg'");
    target.tvSpjg = finder.castView(view, R.id.tv_spjg, "field 'tvSpjg'");
    view = finder.findRequiredView(source, R.id.tv_kdfy, "field 'tvKdfy'");
    target.tvKdfy = finder.castView(view, R.id.tv_kdfy, "field 'tvKdfy'");
    view = finder.findRequiredView(source, R.id.tv_ddzj, "field 'tvDdzj'");
    target.tvDdzj = finder.castView(view, R.id.tv_ddzj, "field 'tvDdzj'");
    view = finder.findRequiredView(source, R.id.tv_ddbh, "field 'tvDdbh'");
    target.tvDdbh = finder.castView(view, R.id.tv_ddbh, "field 'tvDdbh'");
    view = finder.findRequiredView(source, R.id.tv_cjsj, "field 'tvCjsj'");
    target.tvCjsj = finder.castView(view, R.id.tv_cjsj, "field 'tvCjsj'");
    view = finder.findRequiredView(source, R.id.tv_fksj, "field 'tvFksj'");
    target.tvFksj = finder.castView(view, R.id.tv_fksj, "field 'tvFksj'");
    view = finder.findRequiredView(source, R.id.tv_fhsj, "field 'tvFhsj'");
    target.tvFhsj = finder.castView(view, R.id.tv_fhsj, "field 'tvFhsj'");
    view = finder.findRequiredView(source, R.id.tv_dfh, "field 'tvDfh'");
    target.tvDfh = finder.castView(view, R.id.tv_dfh, "field 'tvDfh'");
    view = finder.findRequiredView(source, R.id.tv_ckwl, "field 'tvCkwl' and method 'onViewClicked'");
    target.tvCkwl = finder.castView(view, R.id.tv_ckwl, "field 'tvCkwl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap here makes onViewClicked send the stored order number through querendd.
    view = finder.findRequiredView(source, R.id.tv_qrsh, "field 'tvQrsh' and method 'onViewClicked'");
    target.tvQrsh = finder.castView(view, R.id.tv_qrsh, "field 'tvQrsh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * Nulls exactly the 24 fields assigned in bind, in the same order. The views keep their
   * listeners, and those listeners still reference target. Code on the target must not read these
   * fields after unbind, because they are null.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvXx = null;
    target.tvDz = null;
    target.rlYoudi = null;
    target.ivDz = null;
    target.tvWlName = null;
    target.tvKddh = null;
    target.ivCkwu = null;
    target.rlWl = null;
    target.mRecyclerView = null;
    target.tvJfkc = null;
    target.tvDqjf = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvDdbh = null;
    target.tvCjsj = null;
    target.tvFksj = null;
    target.tvFhsj = null;
    target.tvDfh = null;
    target.tvCkwl = null;
    target.tvQrsh = null;
    target.rlBottom = null;
  }
}
