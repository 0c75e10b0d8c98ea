/*
 * Shows a grid of chosen image files followed by one extra cell that offers an add button.
 * getItemCount reports one more than the list size. onBindViewHolder shows the image and ivShan
 * for positions inside the list, and only ivAdd for the last cell. Clicks on ivAdd or ivShan go
 * through the holder to the listener set with setmOnItemClickListener, together with the adapter
 * position.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;

import java.io.File;
import java.util.List;

public class FatieImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mcontext;
    private List<File> mlist;
    private int BIAO_QIAN = 0;
    private View view;
    public FatieImgAdapter(List<File> mlist, Context mcontext){
        this.mlist = mlist;
        this.mcontext = mcontext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns BIAO_QIAN for every position, so this branch runs for every row.
        if (viewType == BIAO_QIAN) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_biaoqian, parent, false);
            holder = new BQViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BQViewHolder) {
            BQViewHolder viewHolder = (BQViewHolder) holder;
            // Positions below the list size show a file, and the one extra position is the add
            // cell. With two files, positions 0 and 1 load images and position 2 shows only ivAdd.
            // Both branches set all three visibilities because a holder is reused across
            // positions.
            if (position<mlist.size()){
                Glide.with(mcontext).load(mlist.get(position)).into(viewHolder.ivImg);
                viewHolder.ivShan.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setVisibility(View.GONE);
                viewHolder.ivImg.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivShan.setVisibility(View.GONE);
                viewHolder.ivAdd.setVisibility(View.VISIBLE);
                viewHolder.ivImg.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return BIAO_QIAN;
    }

    @Override
    public int getItemCount(){
        // The extra one is the trailing add cell, so an empty list still yields one item.
        return mlist.size()+1;
    }
    /**
     * This is an inner, non-static class, so onClick reads the adapter's current listener at click
     * time. A listener set after the holders were created still receives their clicks.
     */
    class BQViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_shan)
        ImageView ivShan;
        @Bind(R.id.iv_add)
        ImageView ivAdd;

        public BQViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivAdd.setOnClickListener(this);
            ivShan.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The clicked view is passed on so the listener can tell ivAdd from ivShan. Until a
            // listener is set, clicks do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

            }
        }
    }

    public  interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
