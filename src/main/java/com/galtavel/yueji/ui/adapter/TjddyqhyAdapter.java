/*
 * Shows the avatar of each InvitationsBean entry, one image per item. onCreateViewHolder always
 * inflates the same layout regardless of view type. onBindViewHolder loads the entry's avatarUrl
 * through Glide with a GlideCircleTransform into the holder's image.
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
import com.galtavel.yueji.bean.TiJiaoDdBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;

import java.util.List;

public class TjddyqhyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference rather than copied, so entries the owner adds later appear only after it
     * notifies the adapter.
     */
    private List<TiJiaoDdBean.DataBean.InvitationsBean> mList;

    private OnItemClickListener mOnItemClickListener;
    private View view;

    public TjddyqhyAdapter(Context mContext,List<TiJiaoDdBean.DataBean.InvitationsBean> list) {
        this.mContext = mContext;
        this.mList =list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type is ignored; each item uses the same layout and holder.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sp_yqhy, parent, false);
            return new ViewHeadHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            // A new transform is created on each bind with the adapter's context, and Glide
            // applies it to the loaded image before showing it. A null avatarUrl is handed to
            // Glide as is.
            Glide.with(mContext).load(mList.get(position).avatarUrl).transform(new GlideCircleTransform(mContext)).into(viewHeadHolder.ivHead);
        }

    }

    @Override
    public int getItemCount() {
        // One avatar per invitation entry; an empty list shows nothing.
        return mList.size();
    }

    public interface   OnItemClickListener{
        void onflItemClick(View view, int postion);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onflItemClick(v, getAdapterPosition());
            }
        }
    }


}
