/*
 * Shows recommended products in a RecyclerView, one row per TuiJshoppBean.DataBean. Each row shows
 * the title, the original price with the sale count, the VIP price, and an image loaded by Glide.
 * Every row uses the same layout and holder. Only the ll_sp view inside a row reacts to taps, and
 * it reports the row's adapter position to the listener set through setmOnItemClickListener.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.TuiJshoppBean;

import java.util.List;

public class ShoppTjAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Holds only the most recently inflated row, since each onCreateViewHolder call overwrites it.
     */
    private View view;
    private OnItemClickListener mOnItemClickListener;
    private List<TuiJshoppBean.DataBean> mList;


    public ShoppTjAdapter(Context context, List<TuiJshoppBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mx_ls, parent, false);
            return new ViewHeadHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {

            final ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
            final TuiJshoppBean.DataBean bean = mList.get(position);
            viewHolder.tvTitle.setText(bean.title);
            // Puts two lines in one view: a price of 99 and a sale count of 5 show as 原价￥99, then
            // 已售5件.
            viewHolder.tvJg.setText("原价￥"+bean.price+"\n"+"已售"+bean.sale+"件");
            viewHolder.tvVipJg.setText("￥"+bean.vipPrice);
            // skipMemoryCache makes Glide bypass its memory cache for these images, so a rebound
            // row loads again from the disk cache or the network; centerCrop fills the view.
            Glide.with(mContext)
                    .load(bean.imgSrc)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .crossFade()
                    .into(viewHolder.ivTu);
        }
    }



    @Override
    public int getItemCount() {
        // The row count is exactly the list size, and the caller's list is kept by reference, so
        // changes to it need a notify call to show.
        return mList.size();
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_tu)
        ImageView ivTu;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_sp)
        LinearLayout llSp;
        @Bind(R.id.tv_jg)
        TextView tvJg;
        @Bind(R.id.tv_vip_jg)
        TextView tvVipJg;


        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llSp.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
                // pending changes.
                mOnItemClickListener.onlsItemClick(v, getAdapterPosition());
            }
        }

    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * item点击事件
         */
        void onlsItemClick(View v, int position);

    }


}
