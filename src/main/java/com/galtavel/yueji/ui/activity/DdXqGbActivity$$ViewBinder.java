/*
 * Binds the order-detail screen's views into the activity's fields by resource id. bind looks up
 * each required view, casts it to the field's type and assigns it to the target. For the back
 * icon, the first bottom button and the second bottom button, it also attaches a debounced click
 * listener that calls the target's onViewClicked with the clicked view. unbind sets every field
 * that bind assigned back to null, so bind must run before the fields are read and unbind after
 * the views are no longer needed.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class DdXqGbActivity$$ViewBinder<T extends DdXqGbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is absent from source,
   * so the inflated layout must contain all nineteen ids before binding can finish.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the back icon
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target tells the views apart by calling getId() on the clicked view, so all three
        // listeners can share this one method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
    target.ivDz = finder.castView(view, R.id.iv_dz, "field 'ivDz'");
    view = finder.findRequiredView(source, R.id.tv_xx, "field 'tvXx'");
    target.tvXx = finder.castView(view, R.id.tv_xx, "field 'tvXx'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.rl_youdi, "field 'rlYoudi'");
    target.rlYoudi = finder.castView(view, R.id.rl_youdi, "field 'rlYoudi'");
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
    view = finder.findRequiredView(source, R.id.tv_dfh, "field 'tvDfh'");
    target.tvDfh = finder.castView(view, R.id.tv_dfh, "field 'tvDfh'");
    view = finder.findRequiredView(source, R.id.tv_ckpc, "field 'tvCkpc' and method 'onViewClicked'");
    target.tvCkpc = finder.castView(view, R.id.tv_ckpc, "field 'tvCkpc'");
    // Same wiring as the back icon: clicks on this button also go to onViewClicked, where the id
    // selects the delete-order branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onViewClicked'");
    target.tvLxkf = finder.castView(view, R.id.tv_lxkf, "field 'tvLxkf'");
    // Clicks on the second bottom button reach onViewClicked too, where its id selects the chat
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still hold
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.ivDz = null;
    target.tvXx = null;
    target.tvDz = null;
    target.rlYoudi = null;
    target.mRecyclerView = null;
    target.tvJfkc = null;
    target.tvDqjf = null;
    target.tvSpjg = null;
    target.tvKdfy = null;
    target.tvDdzj = null;
    target.tvDdbh = null;
    target.tvCjsj = null;
    target.tvFksj = null;
    target.tvDfh = null;
    target.tvCkpc = null;
    target.tvLxkf = null;
    target.rlBottom = null;
  }
}
