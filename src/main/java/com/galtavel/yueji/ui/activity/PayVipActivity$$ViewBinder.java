/*
 * Looks up each view of the pay screen in the given source, casts it to its field's type and
 * stores it on the PayVipActivity target. It then wires the two payment rows and the two buttons
 * to the target's single onViewClicked handler. bind has to run after the layout is inflated,
 * because every lookup is required. unbind later clears the same twelve fields.
 */
package com.galtavel.yueji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtavel.yueji.R;

public class PayVipActivity$$ViewBinder<T extends PayVipActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the layout, so a renamed or removed id breaks binding at startup instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx'");
        target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
        view = finder.findRequiredView(source, R.id.iv_wx_cb, "field 'ivWxCb'");
        target.ivWxCb = finder.castView(view, R.id.iv_wx_cb, "field 'ivWxCb'");
        view = finder.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
        target.rlWx = finder.castView(view, R.id.rl_wx, "field 'rlWx'");
        // Each listener forwards to the same onViewClicked, which tells the sources apart by view
        // id. The debouncing base drops any tap on a debounced view that arrives before the
        // re-enable posted by the previous tap has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay'");
        target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
        view = finder.findRequiredView(source, R.id.iv_alipay_cb, "field 'ivAlipayCb'");
        target.ivAlipayCb = finder.castView(view, R.id.iv_alipay_cb, "field 'ivAlipayCb'");
        view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_pay, "field 'rlPay'");
        target.rlPay = finder.castView(view, R.id.rl_pay, "field 'rlPay'");
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        // view2 is declared as a plain View, so it is stored without a cast.
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the views. The click listeners set
        // in bind are not removed and still point at the target.
        target.tv1 = null;
        target.tvWx = null;
        target.ivWxCb = null;
        target.rlWx = null;
        target.tvAlipay = null;
        target.ivAlipayCb = null;
        target.rlAlipay = null;
        target.rlPay = null;
        target.view2 = null;
        target.tvSave = null;
        target.tvCancel = null;
        target.ll = null;
    }
}
