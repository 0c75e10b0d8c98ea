/*
 * Holds a context, a list of liked-goods beans and a string list for a two-row RecyclerView
 * adapter; getItemViewType gives position 0 type 1 and every other position type 2. Its two holder
 * classes bind their views with ButterKnife and forward taps, with their adapter position, to the
 * listener set with setmOnItemClickListener.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galtavel.yueji.bean.LikeGoodsBean;

import java.util.List;

public class PaySuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    private List<LikeGoodsBean.DataBean> mList;
    private List<String> mL;

    private OnItemClickListener mOnItemClickListener;

    private int VIEW_TYPE_1 = 1;
    private int VIEW_TYPE_2 = 2;



    /**
     * Both lists are kept by reference.
     */
    public PaySuccessAdapter(Context context, List<LikeGoodsBean.DataBean> list, List<String> l) {
        this.mContext = context;
        this.mList = list;
        this.mL = l;
    }

    @Override
    public int getItemViewType(int position) {
        // With getItemCount fixed at 2, position 0 gets VIEW_TYPE_1 and position 1 gets
        // VIEW_TYPE_2; the last branch gives any larger position type 2 as well.
        if (position == 0) {
            return VIEW_TYPE_1;
        } else if (position == 1) {
            return VIEW_TYPE_2;
        } else {
            return VIEW_TYPE_2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is constant and does not depend on the sizes of mList or mL.
        return 2;
    }



    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so one set after the holders exist still
            // receives taps, and while it is null taps are dropped.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // Like the footer, the header reports through onItemClick only.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onLikeItemClick(View view, int position);
    }
}
