/*
 * Renders one order per row in a BaseQuickAdapter list. convert rebuilds the nested product rows,
 * writes the count, amount, postage and grand-total texts, then picks which status panel is
 * visible from the order's type and status. Type 1 orders differ from the others in three ways:
 * they show a fixed zero member price, they show the shipment count, and they show tv_ckpc in
 * status 2. Taps on the buttons inside a row are registered with addOnClickListener, so they reach
 * the adapter's item-child click listener instead of being handled here.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DdBean;

import java.util.List;

public class DdAdapter extends BaseQuickAdapter<DdBean.DataBean, BaseViewHolder> {


    /**
     * The layout must contain every id that convert touches, since convert looks each of them up
     * on every bind.
     */
    public DdAdapter(@LayoutRes int layoutResId, @Nullable List<DdBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DdBean.DataBean item) {
        if (item.product.size() > 0) {
            LinearLayout view = helper.getView(R.id.ll_item);
            // Rows are recycled, so removing the old children first stops a reused row from
            // keeping the previous order's products and appending these after them.
            view.removeAllViews();
            for (int i = 0; i < item.product.size(); i++) {
                // A fresh item_sp_dd view with no parent is inflated for each product on every
                // bind; these views are never reused.
                View productView = View.inflate(mContext, R.layout.item_sp_dd, null);
                ImageView ivTu = productView.findViewById(R.id.iv_tu);
                TextView tvTitle = productView.findViewById(R.id.tv_title);
                TextView tvXl = productView.findViewById(R.id.tv_xl);
                TextView tvSl = productView.findViewById(R.id.tv_sl);
                TextView tvVip = productView.findViewById(R.id.tv_vip);
                // Glide loads the product image center-cropped into the row's image view.
                Glide.with(mContext).load(item.product.get(i).imgSrc).centerCrop().into(ivTu);
                tvTitle.setText(item.product.get(i).title);
                tvXl.setText("原价￥" + item.product.get(i).price);
                tvSl.setText("X" + item.product.get(i).productNum);

                // For type 1 orders the member price text is a fixed zero instead of vipPrice.
                if (item.type == 1) {//专享
                    tvVip.setText("专享￥0");
                } else {
                    tvVip.setText("￥" + item.product.get(i).vipPrice);
                }
                view.addView(productView);
            }

            // productNumSum and total are taken from the order as given, not summed from the
            // product rows built above.
            helper.setText(R.id.tv_je, "共" + item.productNumSum + "件商品" + " 合计：￥" + item.total);
            helper.setText(R.id.tv_kdyf, "快递费：￥" + item.postage);
            // Grand total is total plus postage as a double, e.g. 99.5 + 10.0 gives 109.5;
            // concatenation prints the raw double, so 100 + 0 shows as 100.0.
            double zj = item.total + item.postage;
            helper.setText(R.id.tv_ddhj, "订单总价 合计：￥" + zj);

        }


        // Each status branch shows one of the five rl_ panels and hides the other four; a status
        // other than 1, 2, 3, 0 or -1 matches no branch and leaves tv_sj and the panels as the
        // recycled row last had them.
        if (item.type == 1) {//专享
            if (item.status == 1) {//待付款
                helper.setText(R.id.tv_sj, "待付款");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, true);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, false);
            } else if (item.status == 2) {//待发货
                helper.setText(R.id.tv_sj, "待发货");
                // num is the shipment count; type 1 writes it into tv_fhcs from status 2 on, and
                // also into tv_fhcs2 for status 3 or tv_fhcs3 for status 0.
                helper.setText(R.id.tv_fhcs, "第" + item.num + "次发货");
                helper.setVisible(R.id.tv_fhcs, true);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, true);
                // tv_ckpc is only changed in the status 2 branches; in any other status it keeps
                // whatever visibility the recycled row last had.
                helper.setVisible(R.id.tv_ckpc, true);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, false);
            } else if (item.status == 3) {//待收货
                helper.setText(R.id.tv_sj, "待收货");
                helper.setText(R.id.tv_fhcs2, "第" + item.num + "次发货");
                helper.setText(R.id.tv_fhcs, "第" + item.num + "次发货");
                helper.setVisible(R.id.tv_fhcs, true);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, true);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, false);
            } else if (item.status == 0) {//交易成功
                helper.setText(R.id.tv_sj, "交易成功");
                helper.setText(R.id.tv_fhcs3, "第" + item.num + "次发货");
                helper.setText(R.id.tv_fhcs, "第" + item.num + "次发货");
                helper.setVisible(R.id.tv_fhcs, true);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, true);
            } else if (item.status == -1) {//交易关闭
                helper.setText(R.id.tv_sj, "交易关闭");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, true);
                helper.setVisible(R.id.rl_jycg, false);
            }


        } else {
            // Other order types hide tv_fhcs in every status, so no shipment count is written for
            // them.
            if (item.status == 1) {//待付款
                helper.setText(R.id.tv_sj, "待付款");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, true);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, false);
            } else if (item.status == 2) {//待发货
                helper.setText(R.id.tv_sj, "待发货");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, true);
                helper.setVisible(R.id.tv_ckpc, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, false);
            } else if (item.status == 3) {//待收货
                helper.setText(R.id.tv_sj, "待收货");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, true);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, false);
            } else if (item.status == 0) {//交易成功
                helper.setText(R.id.tv_sj, "交易成功");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, false);
                helper.setVisible(R.id.rl_jycg, true);
            } else if (item.status == -1) {//交易关闭
                helper.setText(R.id.tv_sj, "交易关闭");
                helper.setVisible(R.id.tv_fhcs, false);
                helper.setVisible(R.id.rl_dfk, false);
                helper.setVisible(R.id.rl_dfh, false);
                helper.setVisible(R.id.rl_dsh, false);
                helper.setVisible(R.id.rl_jygb, true);
                helper.setVisible(R.id.rl_jycg, false);
            }

        }

        //设置item的子view的点击事件
        helper.addOnClickListener(R.id.tv_ckpc);
        // Listeners are added on every bind, even for buttons whose panel is hidden; the receiving
        // callback tells them apart by view id.
        helper.addOnClickListener(R.id.tv_lxkf);
        helper.addOnClickListener(R.id.tv_qxdd);
        helper.addOnClickListener(R.id.tv_ljfk);
        helper.addOnClickListener(R.id.tv_ckpc2);
        helper.addOnClickListener(R.id.tv_qrsh);
        helper.addOnClickListener(R.id.tv_dldd);
        helper.addOnClickListener(R.id.tv_dldd2);
        helper.addOnClickListener(R.id.tv_hfdd);
        helper.addOnClickListener(R.id.tv_ckwl);


    }


}
