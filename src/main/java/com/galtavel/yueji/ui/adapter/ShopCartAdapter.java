/*
 * Shows one row per entry of the goods list, all in a single row layout. onBindViewHolder copies
 * each entry's selection, quantity, specification, line total, title, image and status into the
 * row. It sets every view that varies on each call, so a recycled row shows no leftover state.
 * Clicks on four of the row's views go to one listener with the clicked view and the row position,
 * so the listener tells them apart by the view.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ShopCartBean;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int VIEW_TYPE_1 = 1;
    private Context mContext;
    private List<ShopCartBean.DataBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public ShopCartAdapter(Context context, List<ShopCartBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so onCreateViewHolder only ever takes its
        // inflating branch.
        return VIEW_TYPE_1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart1, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.rlItem.setVisibility(View.VISIBLE);
            ShopCartBean.DataBean goodsBean = mList.get(position);
            // The entry's flag drives the checkbox's selected state, not its checked state.
            if (goodsBean.isSelect) {
                viewHolder.cbx.setSelected(true);
            } else {
                viewHolder.cbx.setSelected(false);
            }
            viewHolder.tvCount.setText(goodsBean.num + "");
            // num is a string, so the test matches only the exact text "1"; a value such as "01"
            // leaves ivJian unselected.
            if (goodsBean.num.equals("1")) {
                viewHolder.ivJian.setSelected(true);
            } else {
                viewHolder.ivJian.setSelected(false);
            }
            if (TextUtils.isEmpty(goodsBean.getSpecification())) {
                // INVISIBLE rather than GONE keeps the space the specification text would take in
                // the layout.
                viewHolder.tvGg.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvGg.setVisibility(View.VISIBLE);
                viewHolder.tvGg.setText(goodsBean.getSpecification());
            }
            // The shown price is the line total, unit price times quantity, rounded by
            // DecimalFormat to two decimals; vipPrice "12.5" and num "3" give 37.5, shown as
            // "￥37.50". A value that does not parse as a number throws NumberFormatException here.
            double onePrice = Double.valueOf(goodsBean.vipPrice);
            int num = Integer.valueOf(goodsBean.num);
            onePrice = onePrice * num;
            DecimalFormat    df   = new DecimalFormat("0.00");//格式化小数，不足的补0
            String  vipPrice = df.format(onePrice);//返回的是String类型的
            viewHolder.tvPriceOne.setText("￥" + vipPrice);
            viewHolder.tvName.setText(goodsBean.title);
            viewHolder.tvDiscountDes.setVisibility(View.INVISIBLE);
            // Glide ties the request to the ImageView, so a recycled row's earlier load is
            // replaced by this one.
            Glide.with(mContext).load(goodsBean.imgSrc).into(viewHolder.ivImg);
            // Status -1 and 0 each show the overlay with its own drawable; any other status hides
            // it.
            if (goodsBean.status == -1) { //失效
                viewHolder.ivShixiao.setVisibility(View.VISIBLE);
                viewHolder.ivShixiao.setImageResource(R.drawable.shixiao);
            } else if (goodsBean.status == 0) { //售罄
                viewHolder.ivShixiao.setVisibility(View.VISIBLE);
                viewHolder.ivShixiao.setImageResource(R.drawable.shouqin);
            } else {
                viewHolder.ivShixiao.setVisibility(View.GONE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.cbx)
        CheckBox cbx;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_gg)
        TextView tvGg;
        @Bind(R.id.tv_discount_des)
        TextView tvDiscountDes;
        @Bind(R.id.tv_price_one)
        TextView tvPriceOne;
        @Bind(R.id.iv_jian)
        ImageView ivJian;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.iv_jia)
        ImageView ivJia;
        @Bind(R.id.iv_shixiao)
        ImageView ivShixiao;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        /**
         * Only these four views are wired to the click handler; taps elsewhere in the row reach no
         * listener.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cbx.setOnClickListener(this);
            ivImg.setOnClickListener(this);
            ivJian.setOnClickListener(this);
            ivJia.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while an update is pending,
                // so the listener may receive -1.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
