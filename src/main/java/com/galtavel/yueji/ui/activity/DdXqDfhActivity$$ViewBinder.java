/*
 * Wires the views of DdXqDfhActivity. bind looks up each required view in source by resource id,
 * casts it to the field's type and stores it on the target. It also attaches debounced click
 * listeners to iv_left, tv_ckpc and tv_lxkf, and all three forward to the single onViewClicked
 * method. unbind clears every field that bind set.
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
 * The bound on T lets this binder also serve subclasses of the activity. Writing the target's
 * fields directly works because they are package-private and both classes share a package.
 */
public class DdXqDfhActivity$$ViewBinder<T extends DdXqDfhActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each found view is stored on the
        // target before the next lookup overwrites it.
        View view;
        // findRequiredView throws, naming the quoted field and method, if the id is absent from
        // the layout. A layout that drops a view fails here at bind time instead of leaving a null
        // field behind.
        view = (View) finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // The anonymous listener reads target, which is why that parameter is final. The
            // debouncing base class ignores a click that follows another one before the main
            // thread's next pass.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView throws if the found view is not of the field's declared type, for example if
        // tv_titlebar were an ImageView in the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
        target.tvTitlebar = (TextView) finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
        view = (View) finder.findRequiredView(source, R.id.iv_dz, "field 'ivDz'");
        target.ivDz = (ImageView) finder.castView(view, R.id.iv_dz, "field 'ivDz'");
        view = (View) finder.findRequiredView(source, R.id.tv_xx, "field 'tvXx'");
        target.tvXx = (TextView) finder.castView(view, R.id.tv_xx, "field 'tvXx'");
        view = (View) finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
        target.tvDz = (TextView) finder.castView(view, R.id.tv_dz, "field 'tvDz'");
        view = (View) finder.findRequiredView(source, R.id.rl_youdi, "field 'rlYoudi'");
        target.rlYoudi = (RelativeLayout) finder.castView(view, R.id.rl_youdi, "field 'rlYoudi'");
        // The field name differs from the id here. The quoted string names the field, so an error
        // points at mRecyclerView.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_jfkc, "field 'tvJfkc'");
        target.tvJfkc = (TextView) finder.castView(view, R.id.tv_jfkc, "field 'tvJfkc'");
        view = (View) finder.findRequiredView(source, R.id.tv_dqjf, "field 'tvDqjf'");
        target.tvDqjf = (TextView) finder.castView(view, R.id.tv_dqjf, "field 'tvDqjf'");
        view = (View) finder.findRequiredView(source, R.id.tv_spjg, "field 'tvSpjg'");
        target.tvSpjg = (TextView) finder.castView(view, R.id.tv_spjg, "field 'tvSpjg'");
        view = (View) finder.findRequiredView(source, R.id.tv_kdfy, "field 'tvKdfy'");
        target.tvKdfy = (TextView) finder.castView(view, R.id.tv_kdfy, "field 'tvKdfy'");
        view = (View) finder.findRequiredView(source, R.id.tv_ddzj, "field 'tvDdzj'");
        target.tvDdzj = (TextView) finder.castView(view, R.id.tv_ddzj, "field 'tvDdzj'");
        view = (View) finder.findRequiredView(source, R.id.tv_ddbh, "field 'tvDdbh'");
        target.tvDdbh = (TextView) finder.castView(view, R.id.tv_ddbh, "field 'tvDdbh'");
        view = (View) finder.findRequiredView(source, R.id.tv_cjsj, "field 'tvCjsj'");
        target.tvCjsj = (TextView) finder.castView(view, R.id.tv_cjsj, "field 'tvCjsj'");
        view = (View) finder.findRequiredView(source, R.id.tv_fksj, "field 'tvFksj'");
        target.tvFksj = (TextView) finder.castView(view, R.id.tv_fksj, "field 'tvFksj'");
        view = (View) finder.findRequiredView(source, R.id.tv_dfh, "field 'tvDfh'");
        target.tvDfh = (TextView) finder.castView(view, R.id.tv_dfh, "field 'tvDfh'");
        // tv_ckpc and tv_lxkf each get their own listener instance, but every listener calls the
        // same onViewClicked, which tells the views apart by id.
        view = (View) finder.findRequiredView(source, R.id.tv_ckpc, "field 'tvCkpc' and method 'onViewClicked'");
        target.tvCkpc = (TextView) finder.castView(view, R.id.tv_ckpc, "field 'tvCkpc'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_lxkf, "field 'tvLxkf' and method 'onViewClicked'");
        target.tvLxkf = (TextView) finder.castView(view, R.id.tv_lxkf, "field 'tvLxkf'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_bottom is bound as a field only and gets no listener.
        view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    }

    /**
     * Setting each field back to null drops the activity's references to its views. The order
     * matches bind but carries no meaning.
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
