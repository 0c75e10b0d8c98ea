/*
 * Connects a SpXqAdapter.ViewflHolder to its row. bind looks up four required views by id (the
 * nested RecyclerView, two TextViews and an ImageView) and stores each, cast, in the holder's
 * field. unbind nulls all four.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class SpXqAdapter$ViewflHolder$$ViewBinder<T extends SpXqAdapter.ViewflHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bind runs inside the holder's constructor, before that constructor sets rlFl's layout
    // manager and adapter, so rlFl must be found here; a missing id fails with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.rl_fl, "field 'rlFl'");
    target.rlFl = (RecyclerView) finder.castView(view, R.id.rl_fl, "field 'rlFl'");
    view = finder.findRequiredView(source, R.id.tv_yqqr, "field 'tvYqqr'");
    target.tvYqqr = (TextView) finder.castView(view, R.id.tv_yqqr, "field 'tvYqqr'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = (ImageView) finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_yqm, "field 'tvYqm'");
    target.tvYqm = (TextView) finder.castView(view, R.id.tv_yqm, "field 'tvYqm'");
  }

  @Override public void unbind(T target) {
    target.rlFl = null;
    target.tvYqqr = null;
    target.ivMore = null;
    target.tvYqm = null;
  }
}
