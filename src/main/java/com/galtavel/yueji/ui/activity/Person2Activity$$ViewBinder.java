/*
 * Binds the profile screen's views from the given source onto a Person2Activity. It routes taps on
 * the back icon and on four text labels to the activity's onViewClicked, which switches on the
 * view id. Every lookup is required, so bind fails on a layout that lacks any of these ids. unbind
 * clears all nine fields.
 */
package com.galtavel.yueji.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class Person2Activity$$ViewBinder<T extends Person2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string ends up in the failure message, so it names both the field and
        // the method that needed this view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Taps pass through the debouncing base, which ignores a second tap on any debounced view
        // until the first tap has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_wz, "field 'tvWz'");
        target.tvWz = finder.castView(view, R.id.tv_wz, "field 'tvWz'");
        view = finder.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
        target.tvGz = finder.castView(view, R.id.tv_gz, "field 'tvGz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gzs, "field 'tvGzs' and method 'onViewClicked'");
        target.tvGzs = finder.castView(view, R.id.tv_gzs, "field 'tvGzs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fss, "field 'tvFss' and method 'onViewClicked'");
        target.tvFss = finder.castView(view, R.id.tv_fss, "field 'tvFss'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hzs, "field 'tvHzs' and method 'onViewClicked'");
        target.tvHzs = finder.castView(view, R.id.tv_hzs, "field 'tvHzs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView gets no listener here; the activity sets up item taps through its
        // adapter.
        view = finder.findRequiredView(source, R.id.mrecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mrecyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the listeners set in
        // bind are not removed.
        target.ivBack = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvWz = null;
        target.tvGz = null;
        target.tvGzs = null;
        target.tvFss = null;
        target.tvHzs = null;
        target.mRecyclerView = null;
    }
}
