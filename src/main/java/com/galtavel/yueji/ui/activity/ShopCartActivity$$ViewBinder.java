/*
 * Wires a ShopCartActivity's views into its fields and sends some of their clicks back to it. bind
 * looks up eleven views by id in source through the finder and casts each into the matching field
 * of target. For the four ids iv_left, rl_all_select, tv_manage and tv_accounts, it also installs
 * a listener that forwards to target.onClick. unbind nulls the same eleven fields, so it belongs
 * after bind, once the views are no longer used.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. The quoted text passed with each id names the field,
        // and the method where one exists, for the finder's error message when a required view is
        // absent from source.
        View view;
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        // A DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only looked up, cast and stored.
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tvTitlebar'");
        target.tvTitlebar = finder.castView(view, R.id.tv_titlebar, "field 'tvTitlebar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
        target.swp = finder.castView(view, R.id.swp, "field 'swp'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.rl_all_select, "field 'rlAllSelect' and method 'onClick'");
        target.rlAllSelect = finder.castView(view, R.id.rl_all_select, "field 'rlAllSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
        target.tvManage = finder.castView(view, R.id.tv_manage, "field 'tvManage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_accounts, "field 'tvAccounts' and method 'onClick'");
        target.tvAccounts = finder.castView(view, R.id.tv_accounts, "field 'tvAccounts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_foot, "field 'rlFoot'");
        target.rlFoot = finder.castView(view, R.id.rl_foot, "field 'rlFoot'");
        view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
        target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    }

    /**
     * Nulls every field that bind set; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitlebar = null;
        target.mRecyclerView = null;
        target.swp = null;
        target.checkbox = null;
        target.rlAllSelect = null;
        target.tvManage = null;
        target.tvPrice = null;
        target.tvAccounts = null;
        target.rlFoot = null;
        target.rlEmpty = null;
    }
}
