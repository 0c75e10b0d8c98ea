/*
 * Binds DdXqDfkActivity's layout views to its fields and wires its click handling, as
 * ButterKnife's ViewBinder for that class. bind finds each view id in the source, casts the view
 * to the field's type and stores it on the target. The three clickable views (ivLeft, tvQxdd,
 * tvLjfk) all forward to the single target.onViewClicked, which switches on the view id. unbind
 * nulls the same eighteen fields, so the two methods must always list the same fields. bind has to
 * run after the layout is set, since every lookup is required.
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

public class DdXqDfkActivity$$ViewBinder<T extends DdXqDfkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying this description when the id is
        // absent, so a layout without iv_left stops binding here. The text names both the field
        // and the method because this view also gets a listener.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once; p0 is the clicked view, whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without listeners only carry the field description; castView fails if the found
        // view is not of the field's declared type.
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
        // The layout id recyclerView differs in form from the field name mRecyclerView, so
        // renaming either one means updating this pair and the @Bind annotation.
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
        view = finder.findRequiredView(source, R.id.tv_dfk, "field 'tvDfk'");
        target.tvDfk = finder.castView(view, R.id.tv_dfk, "field 'tvDfk'");
        // Cancel view: same required lookup plus listener, routed to the shared onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_qxdd, "field 'tvQxdd' and method 'onViewClicked'");
        target.tvQxdd = finder.castView(view, R.id.tv_qxdd, "field 'tvQxdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Pay view: the third and last view given a listener, again routed to the shared
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_ljfk, "field 'tvLjfk' and method 'onViewClicked'");
        target.tvLjfk = finder.castView(view, R.id.tv_ljfk, "field 'tvLjfk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    }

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
        target.tvDfk = null;
        target.tvQxdd = null;
        target.tvLjfk = null;
        target.rlBottom = null;
    }
}
