/*
 * Connects each view of the order-confirmation layout to the matching field of the activity by
 * resource id, and hooks four of those views to its single click handler. bind locates every view
 * in source through the finder, casts it to the field's type and assigns it. It must run before
 * the activity reads any of these fields. unbind clears the same set of fields again, so the views
 * are no longer reachable through the activity.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

/**
 * Typed on T rather than on the activity itself, so the same binder also fills a subclass of
 * QueRenZJActivity.
 */
public class QueRenZJActivity$$ViewBinder<T extends QueRenZJActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup because each view is needed only until its field is
        // set and its listener, if any, is attached.
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from source; the quoted text names the field and method so that error says which binding
        // broke.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // A debouncing listener drops further taps that arrive before the current tap is handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method with the tapped view, and the activity
                // tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
        target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
        // The address prompt also gets a click listener, like the back arrow; the plain text and
        // image views below are bound without one.
        view = finder.findRequiredView(source, R.id.tv_xzdz, "field 'tvXzdz' and method 'onViewClicked'");
        target.tvXzdz = finder.castView(view, R.id.tv_xzdz, "field 'tvXzdz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
        target.ivDz = finder.castView(view, R.id.iv_dz, "field 'ivDz'");
        view = finder.findRequiredView(source, R.id.tv_xx, "field 'tvXx'");
        target.tvXx = finder.castView(view, R.id.tv_xx, "field 'tvXx'");
        view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
        target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
        view = finder.findRequiredView(source, R.id.iv_jt, "field 'ivJt'");
        target.ivJt = finder.castView(view, R.id.iv_jt, "field 'ivJt'");
        // The filled-in address block is clickable as well, so a chosen address can be changed.
        view = finder.findRequiredView(source, R.id.rl_youdi, "field 'rlYoudi' and method 'onViewClicked'");
        target.rlYoudi = finder.castView(view, R.id.rl_youdi, "field 'rlYoudi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
        target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_xl, "field 'tvXl'");
        target.tvXl = finder.castView(view, R.id.tv_xl, "field 'tvXl'");
        view = finder.findRequiredView(source, R.id.tv_sl, "field 'tvSl'");
        target.tvSl = finder.castView(view, R.id.tv_sl, "field 'tvSl'");
        view = finder.findRequiredView(source, R.id.tv_spjg, "field 'tvSpjg'");
        target.tvSpjg = finder.castView(view, R.id.tv_spjg, "field 'tvSpjg'");
        view = finder.findRequiredView(source, R.id.tv_kdfy, "field 'tvKdfy'");
        target.tvKdfy = finder.castView(view, R.id.tv_kdfy, "field 'tvKdfy'");
        view = finder.findRequiredView(source, R.id.tv_ddzj, "field 'tvDdzj'");
        target.tvDdzj = finder.castView(view, R.id.tv_ddzj, "field 'tvDdzj'");
        // The submit control, the last of the four views whose taps go to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_qrdd, "field 'tvQrdd' and method 'onViewClicked'");
        target.tvQrdd = finder.castView(view, R.id.tv_qrdd, "field 'tvQrdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xj, "field 'tvXj'");
        target.tvXj = finder.castView(view, R.id.tv_xj, "field 'tvXj'");
        view = finder.findRequiredView(source, R.id.tv_jfkc, "field 'tvJfkc'");
        target.tvJfkc = finder.castView(view, R.id.tv_jfkc, "field 'tvJfkc'");
        view = finder.findRequiredView(source, R.id.tv_dqjf, "field 'tvDqjf'");
        target.tvDqjf = finder.castView(view, R.id.tv_dqjf, "field 'tvDqjf'");
    }

    @Override
    public void unbind(T target) {
        // Sets to null exactly the fields bind assigned; the click listeners stay attached to the
        // views themselves.
        target.ivLeft = null;
        target.tvTitlebar = null;
        target.tvXzdz = null;
        target.ivDz = null;
        target.tvXx = null;
        target.tvDz = null;
        target.ivJt = null;
        target.rlYoudi = null;
        target.ivTu = null;
        target.tvTitle = null;
        target.tvXl = null;
        target.tvSl = null;
        target.tvSpjg = null;
        target.tvKdfy = null;
        target.tvDdzj = null;
        target.tvQrdd = null;
        target.tvXj = null;
        target.tvJfkc = null;
        target.tvDqjf = null;
    }
}
