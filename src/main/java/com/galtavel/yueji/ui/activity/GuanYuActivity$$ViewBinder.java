/*
 * Binds the views of the about screen to its fields; ButterKnife runs it from
 * GuanYuActivity.onCreate. bind finds eleven views by id and stores each in the field of the same
 * name. Five of them get a listener that forwards to onViewClicked: the back icon, the rlGzgh and
 * rlZxkf rows, the email text and the rlKefu row. The other six are only looked up, and the
 * activity sets or reads their text. unbind nulls all eleven fields.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class GuanYuActivity$$ViewBinder<T extends com.galtavel.yueji.ui.activity.GuanYuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the bind throw, and the message names the field from this description
    // string.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Every listener passes the clicked view to the same onViewClicked, so the switch there must
    // handle each id that gets a listener here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
    target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.rl_gzgh, "field 'rlGzgh' and method 'onViewClicked'");
    target.rlGzgh = finder.castView(view, R.id.rl_gzgh, "field 'rlGzgh'");
    // The listener suppresses rapid repeat taps, so one burst of taps copies or opens the target
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zxkf, "field 'rlZxkf' and method 'onViewClicked'");
    target.rlZxkf = finder.castView(view, R.id.rl_zxkf, "field 'rlZxkf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_youxiang, "field 'tvYouxiang' and method 'onViewClicked'");
    target.tvYouxiang = finder.castView(view, R.id.tv_youxiang, "field 'tvYouxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlUpdate, tvGzh, tvDh and tvQq get no listener; they are only stored for the activity to
    // use.
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    view = finder.findRequiredView(source, R.id.tv_gzh, "field 'tvGzh'");
    target.tvGzh = finder.castView(view, R.id.tv_gzh, "field 'tvGzh'");
    view = finder.findRequiredView(source, R.id.tv_dh, "field 'tvDh'");
    target.tvDh = finder.castView(view, R.id.tv_dh, "field 'tvDh'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = finder.castView(view, R.id.rl_kefu, "field 'rlKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same eleven fields that bind filled, so nothing keeps a reference to the destroyed
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitlebar = null;
    target.tvVersion = null;
    target.rlGzgh = null;
    target.rlZxkf = null;
    target.tvYouxiang = null;
    target.rlUpdate = null;
    target.tvGzh = null;
    target.tvDh = null;
    target.tvQq = null;
    target.rlKefu = null;
  }
}
