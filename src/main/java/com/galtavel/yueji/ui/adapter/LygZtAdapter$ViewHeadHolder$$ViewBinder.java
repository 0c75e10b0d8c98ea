/*
 * Wires LygZtAdapter.ViewHeadHolder's five view fields to the views of a bound row and clears them
 * again; the holder's constructor reaches bind through ButterKnife.bind, and unbind undoes it.
 */
package com.galtavel.yueji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtavel.yueji.R;

public class LygZtAdapter$ViewHeadHolder$$ViewBinder<T extends LygZtAdapter.ViewHeadHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails, naming the quoted field in its message, when the id is
        // missing from source, so every id listed must exist in the row layout; castView then
        // assigns the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.iv_tu, "field 'ivTu'");
        target.ivTu = finder.castView(view, R.id.iv_tu, "field 'ivTu'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_sp, "field 'llSp'");
        target.llSp = finder.castView(view, R.id.ll_sp, "field 'llSp'");
        view = finder.findRequiredView(source, R.id.tv_jg, "field 'tvJg'");
        target.tvJg = finder.castView(view, R.id.tv_jg, "field 'tvJg'");
        view = finder.findRequiredView(source, R.id.tv_vip_jg, "field 'tvVipJg'");
        target.tvVipJg = finder.castView(view, R.id.tv_vip_jg, "field 'tvVipJg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row's views.
        target.ivTu = null;
        target.tvTitle = null;
        target.llSp = null;
        target.tvJg = null;
        target.tvVipJg = null;
    }
}
