/*
 * Shows ClassifyBean entries as selectable text labels. There is one view type, so each item gets
 * the same layout and holder. onBindViewHolder writes the title and picks a background and text
 * color from the bean's isSelect flag. Taps on the label go to an optional listener with the
 * adapter position. The adapter itself never changes isSelect, so a new style appears only after
 * the flag is changed in the list and the item is bound again.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.QzsyBean;

import java.util.List;

public class VideoTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType and checked in onCreateViewHolder. The two must agree, or no
     * holder is created.
     */
    private int BIAO_QIAN = 0;
    private List<QzsyBean.DataBean.ClassifyBean> mlist;
    private Context mcontext;
    private OnItemClickListener mOnItemClickListener;
    private View view;

    public VideoTipAdapter(List<QzsyBean.DataBean.ClassifyBean> mlist, Context mcontext) {
        this.mlist = mlist;
        this.mcontext = mcontext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;
            // For any other view type, holder stays null and is returned as null.
            if (viewType == BIAO_QIAN) {
                view = LayoutInflater.from(mcontext).inflate(R.layout.item_biaoqian2, parent, false);
                holder = new BQViewHolder(view);
            }
            return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BQViewHolder) {
            BQViewHolder bqViewHolder = (BQViewHolder) holder;
            QzsyBean.DataBean.ClassifyBean classifyBean = mlist.get(position);
            bqViewHolder.tvBiaoqian.setText(mlist.get(position).title);
            // Both branches set the background and the text color, so a recycled holder never
            // keeps the style of its previous item.
            if(!classifyBean.isSelect){
                bqViewHolder.tvBiaoqian.setBackgroundResource(R.drawable.shape_circle25);
                // Resources.getColor(int) reads the color resource without applying a theme.
                bqViewHolder.tvBiaoqian.setTextColor(mcontext.getResources().getColor(R.color.moren));
            }else {
                bqViewHolder.tvBiaoqian.setBackgroundResource(R.drawable.shape_circle11);
                bqViewHolder.tvBiaoqian.setTextColor(mcontext.getResources().getColor(R.color.zhuti));

            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        /**
         * 这个方法的返回值将作为下面方法中onCreateViewHolder的第2个参数。
         */
        return BIAO_QIAN;
    }
    @Override
    public int getItemCount() {
        // One label per entry; the list is read live, so its current size decides the count.
        return mlist.size();
    }

    public void setmOnItemClickListener(VideoTipAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    class BQViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_biaoqian)
        TextView tvBiaoqian;

        public BQViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the label view is clickable, not the whole item.
            tvBiaoqian.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

            }
        }
    }

}
