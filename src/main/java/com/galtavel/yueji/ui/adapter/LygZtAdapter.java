/*
 * Shows a list of product beans in a RecyclerView, one item_mx_ls row each, with title, original
 * price and sales count, member price and a picture. onCreateViewHolder inflates the row, and the
 * holder binds its views and attaches a click listener to llSp; onBindViewHolder fills the texts
 * and loads the image. Taps on llSp reach the listener set with setmOnItemClickListener, with the
 * row's current adapter position.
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

public class LygZtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View view;

    private List<LygBean.DataBean.SpecialBean.ProductsBean> mList;

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onlsItemClick(View view, int position);
    }


    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read its current
     * contents, and changes to it show only after a notify call.
     */
    public LygZtAdapter(Context context, List<LygBean.DataBean.SpecialBean.ProductsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(mContext).inflate(R.layout.item_mx_ls, parent, false);
        return new ViewHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            final ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;

            final LygBean.DataBean.SpecialBean.ProductsBean pb = mList.get(position);
            viewHeadHolder.tvTitle.setText(pb.title);
            // Two values go on two lines: price 99 and sale 12 give 原价￥99, a line break, then
            // 已售12件.
            viewHeadHolder.tvJg.setText("原价￥" + pb.price + "\n" + "已售" + pb.sale + "件");
            viewHeadHolder.tvVipJg.setText("￥" + pb.vipPrice);
            // skipMemoryCache keeps these images out of Glide's memory cache, so each rebind
            // fetches them again from Glide's other caches or the network.
            Glide.with(mContext).load(pb.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(viewHeadHolder.ivTu);


        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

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
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed or the data changed before the next layout.
                mOnItemClickListener.onlsItemClick(v, getAdapterPosition());
            }
        }
    }

}
