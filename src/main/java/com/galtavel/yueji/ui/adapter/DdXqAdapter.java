/*
 * Lists the products of one order detail, one row per ProductBean, with title, original and member
 * price, quantity and image. The adapter keeps the caller's list by reference, so the caller
 * changes that list and then notifies the adapter to refresh. Taps on a row go through
 * ViewListHolder, which reports the current adapter position to the listener set with
 * setmOnItemClickListener.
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
import com.galtavel.yueji.bean.MDaXQBean;

import java.util.List;

public class DdXqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MDaXQBean.DataBean.ProductBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    public static int ITEMTYPE_ONE = 0x01;
    private View view;

    public DdXqAdapter(Context context, List<MDaXQBean.DataBean.ProductBean> mlist) {
        mContext = context;
        mList = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports ITEMTYPE_ONE, which is the only type onCreateViewHolder builds a
        // holder for.
        return ITEMTYPE_ONE;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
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
            MDaXQBean.DataBean.ProductBean productBean = mList.get(position);
            viewHolder.tvXl.setText("原价￥" + productBean.price);
            viewHolder.tvXj.setText("￥" + productBean.vipPrice);
            viewHolder.tvTitle.setText(productBean.title);
            viewHolder.tvSl.setText("x" + productBean.productNum);
            // skipMemoryCache(true) makes Glide load the image again each time a row is rebound
            // instead of taking it from memory, and crossFade fades it in.
            Glide.with(mContext).load(productBean.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(viewHolder.ivTu);

        }
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    //ViewHolder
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
            // The whole row is the click target, so a tap anywhere in it is reported.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is being
                // removed or the data changed since the last layout, and that value is passed on
                // unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
