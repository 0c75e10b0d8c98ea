/*
 * Feeds a nested horizontal RecyclerView with one row per element of an untyped list, each row
 * inflated from item_sp_yqhy. Binding reads no element data, so rows show the layout as inflated.
 * A tap on a row reports its adapter position to the listener set with setmOnItemClickListener.
 * SpXqAdapter's nested-list row builds one of these over an empty list and registers itself as the
 * listener.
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

import com.galtavel.yueji.R;

import java.util.List;

public class SpXqyqhyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private View view;
    private OnItemClickListener mOnItemClickListener;
    private List mList;


    public SpXqyqhyAdapter(Context context, List list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sp_yqhy, parent, false);
            return new ViewHeadHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {

            final ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
        }
    }



    @Override
    public int getItemCount() {
        // The row count follows the list; with the empty list SpXqAdapter passes, it is 0 and no
        // rows appear.
        return mList.size();
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_head)
        ImageView ivHead;


        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The adapter position is passed as which, the index within this nested list.
                mOnItemClickListener.onflItemClick(v, getAdapterPosition());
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
        void onflItemClick(View v, int which);

    }
}
