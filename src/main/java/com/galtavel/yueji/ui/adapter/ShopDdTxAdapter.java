/*
 * Lists the entries passed to the constructor, one row each in a single layout, with each entry's
 * title, two price lines, quantity and image. Each row is clickable as a whole and reports its
 * adapter position to an optional listener.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ShopDDTxBean;

import java.util.List;

public class ShopDdTxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public static int ITEMTYPE_ONE = 1;
    /**
     * Keeps the last inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View view;
    private List<ShopDDTxBean.DataBean.CarBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public ShopDdTxAdapter(Context context, List<ShopDDTxBean.DataBean.CarBean> mlist) {
        this.mContext = context;
        this.mList = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means onCreateViewHolder's branch is taken for every row.
        return ITEMTYPE_ONE;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dd_tx_list, parent, false);
            holder = new ViewListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewListHolder) {
            ViewListHolder viewHolder = (ViewListHolder) holder;
            ShopDDTxBean.DataBean.CarBean bean = mList.get(position);

            // price goes into tvXl after a fixed label, vipPrice into tvXj after a yuan sign, and
            // num into tvSl after an "x", so num 2 shows "x2".
            viewHolder.tvXl.setText("原价￥" + bean.price);
            viewHolder.tvXj.setText("￥" + bean.vipPrice);
            viewHolder.tvTitle.setText(bean.title);
            viewHolder.tvSl.setText("x" + bean.num);
            // Skipping the memory cache makes each bind fetch the image again from Glide's disk
            // cache or the network; centerCrop fills the view and crossFade fades the image in.
            Glide.with(mContext).load(bean.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(viewHolder.ivTu);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_tu)
        ImageView ivTu;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_xl)
        TextView tvXl;
        @Bind(R.id.tv_xj)
        TextView tvXj;
        @Bind(R.id.tv_sl)
        TextView tvSl;

        public ViewListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener the click is ignored; getAdapterPosition may be -1 while the list
            // is updating.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
