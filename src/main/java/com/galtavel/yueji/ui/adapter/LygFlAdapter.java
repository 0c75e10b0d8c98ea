/*
 * Shows category entries as cells, each with a title and an icon loaded through Glide, and serves
 * as the nested grid in LygAdapter's category row. Taps on a cell's ll_sp layout go through the
 * holder to the listener set with setmOnItemClickListener, carrying the cell's adapter position.
 * The list is held by reference, so its owner refreshes the cells by calling notifyDataSetChanged
 * after changing it.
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
import com.galtavel.yueji.bean.LygBean;

import java.util.List;

public class LygFlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LygBean.DataBean.ClassifysBean> mList;
    private Context mContext;
    private View view;

    public LygFlAdapter(Context context, List<LygBean.DataBean.ClassifysBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored and every holder uses item_qc_fl.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_qc_fl, parent, false);
        return new ViewHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
            LygBean.DataBean.ClassifysBean bean = mList.get(position);
            viewHolder.tvTitle.setText(bean.title);
            // skipMemoryCache(true) makes Glide bypass its memory cache for this load, so the icon
            // is fetched from the disk cache or the network on each bind. fitCenter scales the
            // icon to fit inside ivTu without cropping it.
            Glide.with(mContext).load(bean.iconUrl).skipMemoryCache(true).fitCenter().crossFade().into(viewHolder.ivTu);
        }
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the shared list, so an empty list shows no cells.
        return mList.size();
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_tu)
        ImageView ivTu;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_sp)
        LinearLayout llSp;
        @Bind(R.id.view1)
        View view1;

        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only ll_sp has a listener, so taps elsewhere in the cell report nothing.
            llSp.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onflItemClick(view, getAdapterPosition());

            }
        }
    }


    public interface OnItemClickListener {
        void onflItemClick(View view, int position);

    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
