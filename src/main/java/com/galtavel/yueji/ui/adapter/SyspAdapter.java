/*
 * Lists MianfeiBean.DataBean items, showing an image, a count, a price and a title per row.
 * getItemViewType reports one type, so onCreateViewHolder always inflates the same list layout.
 * onBindViewHolder fills the holder from the bean at that position and loads the image through
 * Glide. Taps on the image and on two of the text views go to a single optional listener, which
 * receives the tapped view along with the position.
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
import com.galtavel.yueji.bean.MianfeiBean;

import java.util.List;

public class SyspAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Public and not final. getItemViewType returns it and onCreateViewHolder compares against it,
     * so both read the same current value.
     */
    public static int ITEMTYPE_ONE =1;

    private Context mContext;
    private List<MianfeiBean.DataBean> mList;
    private OnItemClickListener mOnItemClickListener;
    private View view;

    public SyspAdapter(Context mContext,List<MianfeiBean.DataBean>mlist) {
        this.mContext = mContext;
        this.mList =mlist;
    }
    @Override
    public int getItemViewType(int position) {
        /**
         * 这个方法的返回值将作为下面方法中onCreateViewHolder的第2个参数。
         */
        return ITEMTYPE_ONE;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type; since getItemViewType returns only ITEMTYPE_ONE, the
        // branch is always taken.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_list, parent, false);
            holder = new ViewListHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewListHolder) {
            ViewListHolder listHolder = (ViewListHolder) holder;
            MianfeiBean.DataBean dataBean = mList.get(position);
            // Shows the bean's sale value followed by a fixed suffix; for example, a sale of 12
            // starts the text with "12".
            listHolder.tvLqr.setText(dataBean.sale + "人已领取");
            // Puts the price on a second line, after a fixed prefix and before a unit suffix.
            listHolder.tvSj.setText("价值\n" + dataBean.price + "元");
            listHolder.tvJs.setText(dataBean.title);
            // skipMemoryCache(true) stops Glide from using its memory cache, so each bind loads
            // the image again. centerCrop fills the view and crossFade fades the image in.
            Glide.with(mContext).load(dataBean.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(listHolder.ivSp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_sp)
        ImageView ivSp;
        @Bind(R.id.tv_lqr)
        TextView tvLqr;
        @Bind(R.id.tv_sj)
        TextView tvSj;
        @Bind(R.id.tv_js)
        TextView tvJs;
        @Bind(R.id.tv_mflq)
        TextView tvMflq;
        @Bind(R.id.tv_fxhy)
        TextView tvFxhy;

        public ViewListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only these three views send clicks; a tap elsewhere on the row does not reach the
            // listener.
            tvFxhy.setOnClickListener(this);
            tvMflq.setOnClickListener(this);
            ivSp.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // All three views share this handler, so the listener tells them apart by the view
            // passed in.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }


}
