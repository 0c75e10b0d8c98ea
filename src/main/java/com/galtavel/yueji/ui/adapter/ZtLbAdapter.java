/*
 * Feeds a RecyclerView with one header row followed by one row per product. Position 0 maps to the
 * header type, which shows the first entry of the image list; every later position p shows product
 * p-1 with its title, price text and image. Holders are bound by ButterKnife. Only product rows
 * report taps, through the OnItemClickListener set via setmOnItemClickListener.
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
import com.galtavel.yueji.bean.ZtBean;
import com.galtavel.yueji.utils.LogUtils;

import java.util.List;

public class ZtLbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Raw list whose first element is handed to Glide as the header image source; no other entries
     * are read.
     */
    private List mImagelist;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    public static int ITEMTYPE_HEAD = 0;
    public static int ITEMTYPE_ONE = 1;
    /**
     * Holds the most recently inflated row view; each create call overwrites it.
     */
    private View view;
    private List<ZtBean.DataBean.ProductsBean> mList;
    private OnItemClickListener mOnItemClickListener;


    public ZtLbAdapter(Context context, List imagelist, List<ZtBean.DataBean.ProductsBean> mlist) {
        mContext = context;
        mImagelist = imagelist;
        mList = mlist;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so with three products, positions 1 to 3 are
        // product rows.
        if (position == 0) {
            return ITEMTYPE_HEAD;
        } else {
            return ITEMTYPE_ONE;

        }
    }

    @Override
    public int getItemCount() {
        // one extra row for the header image
        return mList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zt_lb, parent, false);
            holder = new ViewHeadHolder(view);
        } else if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zt_lb_sp, parent, false);
            holder = new ViewZtHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
            // Nothing is loaded when the image list is empty.
            if (mImagelist.size() > 0) {
                LogUtils.e("ZtLbAdapter","mImagelist.get(0)="+mImagelist.get(0));
                // thumbnail(0.1f) shows a tenth-size version first, and dontAnimate skips the
                // fade-in.
                Glide.with(mContext).load(mImagelist.get(0)).dontAnimate().thumbnail(0.1f).centerCrop().into(viewHolder.ivHead);
            }
        } else if (holder instanceof ViewZtHolder) {
            ViewZtHolder viewHolder = (ViewZtHolder) holder;
            // Subtracts one to skip the header, so position 1 reads mList index 0.
            ZtBean.DataBean.ProductsBean bean = mList.get(position - 1);
            viewHolder.tvTitle.setText(bean.title);
            // Builds the price line from price and sale; for example, price 99 and sale 12 give
            // 原价￥99 已售12件.
            viewHolder.tvJg.setText("原价￥"+bean.price+" 已售"+bean.sale+"件");
            viewHolder.tvVipJg.setText("￥"+bean.vipPrice);
            // Product images bypass Glide's memory cache and cross-fade in.
            Glide.with(mContext).load(bean.imgSrc).skipMemoryCache(true).centerCrop().crossFade().into(viewHolder.ivTu);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;

        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewZtHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_tu)
        ImageView ivTu;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_jg)
        TextView tvJg;
        @Bind(R.id.ll_sp)
        LinearLayout llSp;
        @Bind(R.id.tv_vip_jg)
        TextView tvVipJg;

        public ViewZtHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the llSp area makes a product row clickable.
            llSp.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition counts the header row, so the listener receives the product
                // index plus one.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
