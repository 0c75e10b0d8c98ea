/*
 * Connects each view field of DdXqJywcActivity to its layout view and attaches click handlers,
 * using Butter Knife's runtime binder contract. bind looks up every required view by id, casts it
 * to the field's declared type and stores it on the target. For five views it also adds a
 * debounced listener that forwards to onViewClicked(View), so the activity can switch on the view
 * id. For tv_wl_name the listener calls the no-argument onViewClicked() instead. unbind later
 * clears every field that bind set.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * The generic bound lets bind write straight to the target's package-private fields, so this class
 * must stay in the activity's package.
 */
public class DdXqJywcActivity$$ViewBinder<T extends DdXqJywcActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast is done in declaration order. The first id missing from the layout makes
   * findRequiredView throw, and the quoted text names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Butter Knife's DebouncingOnClickListener uses one flag shared by all its instances, so after
    // a click, other clicks on any of these views are dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked(View) choose its action with a switch on the
        // view id.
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
    view = finder.findRequiredView(source, R.id.tv_wl_name, "field 'tvWlName' and method 'onViewClicked'");
    target.tvWlName = finder.castView(view, R.id.tv_wl_name, "field 'tvWlName'");
    // This click goes to the no-argument overload, not the id switch that handles the other four
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked() has an empty body, so a tap on the courier name has no effect.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kddh, "field 'tvKddh' and method 'onViewClicked'");
    target.tvKddh = finder.castView(view, R.id.tv_kddh, "field 'tvKddh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ckwu, "field 'ivCkwu' and method 'onViewClicked'");
    target.ivCkwu = finder.castView(view, R.id.iv_ckwu, "field 'ivCkwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_wl and the other plain lookups get a field but no listener.
    view = finder.findRequiredView(source, R.id.rl_wl, "field 'rlWl'");
    target.rlWl = finder.castView(view, R.id.rl_wl, "field 'rlWl'");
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
    view = finder.findRequiredView(source, R.id.tv_jssj, "field 'tvJssj'");
    target.tvJssj = finder.castView(view, R.id.tv_jssj, "field 'tvJssj'");
    view = finder.findRequiredView(source, R.id.tv_dfh, "field 'tvDfh'");
    target.tvDfh = finder.castView(view, R.id.tv_dfh, "field 'tvDfh'");
    // The delete and batch buttons share the same id-switch handler as the back arrow and the
    // tracking views.
    view = finder.findRequiredView(source, R.id.tv_scdd, "field 'tvScdd' and method 'onViewClicked'");
    target.tvScdd = finder.castView(view, R.id.tv_scdd, "field 'tvScdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ckpc, "field 'tvCkpc' and method 'onViewClicked'");
    target.tvCkpc = finder.castView(view, R.id.tv_ckpc, "field 'tvCkpc'");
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
   * Only the fields are set to null here. Listeners stay on the views, and touching a field after
   * unbind gives a NullPointerException.
   */
  @Override
  public void unbind(T target) {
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
    target.tvJssj = null;
    target.tvDfh = null;
    target.tvScdd = null;
    target.tvCkpc = null;
    target.rlBottom = null;
  }
}
