/*
 * Fills a RecyclerView with three kinds of row: a head row at position 0 with a banner and text
 * fields from the item bean, a fixed row at position 1 that gets no data, and one image row per
 * detail image from position 2 on. getItemViewType picks the kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills each holder by its
 * class. Row clicks and banner page clicks all go to the one listener set through
 * setmOnItemClickListener.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.SpXqBean;
import com.galtavel.yueji.bean.SpxqitemBean;

import java.util.List;

public class ShSpXqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public static int ITEMTYPE_HEAD = 0;
    public static int ITEMTYPE_ONE = 1;
    public static int ITEMTYPE_TWO = 2;
    private List<SpXqBean.DataBean.ImgsBean.BanImgBean> mImagelist;
    private List<SpXqBean.DataBean.ImgsBean.DetImgBean> mList;

    private SpxqitemBean mitemBean;
    /**
     * Holds whichever item view was inflated last; every onCreateViewHolder call overwrites it.
     */
    private View view;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Width of the parent list, taken when an image row holder is created and later used as the
     * target width for every detail image.
     */
    private int imageWidth;

    public ShSpXqAdapter(Context context, List<SpXqBean.DataBean.ImgsBean.BanImgBean> imagelist, List<SpXqBean.DataBean.ImgsBean.DetImgBean> mlist, SpxqitemBean itemBean) {
        this.mContext = context;
        this.mImagelist = imagelist;
        this.mList = mlist;
        this.mitemBean = itemBean;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the head, 1 the fixed row and anything from 2 up an image row; with three
        // detail images, positions 2, 3 and 4 map to images 0, 1 and 2.
        int viewType = 0;
        if (position == 0) {
            viewType = ITEMTYPE_HEAD;
        } else if (position == 1) {
            viewType = ITEMTYPE_ONE;
        } else {
            viewType = ITEMTYPE_TWO;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Two rows come before the detail images, so an empty detail list still yields the head
        // and fixed rows (count 2).
        return mList.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xq_head, parent, false);
            holder = new ViewHeadHolder(view);
        } else if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shp_xq_one, parent, false);
            holder = new ViewflHolder(view);
        } else if (viewType == ITEMTYPE_TWO) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xq_two, parent, false);
            imageWidth = parent.getWidth();
            holder = new ViewZtHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
            // The text fields are set only when there are banner images; with an empty list the
            // banner is hidden and the texts keep whatever the layout or an earlier binding left
            // in them.
            if (mImagelist.size() > 0) {
                viewHolder.mContentBanner.setData(mImagelist, null);
                viewHolder.mContentBanner.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText(mitemBean.title);
                viewHolder.tvYj.setText("原价￥" + mitemBean.price);
                viewHolder.tvYq.setText("已售" + mitemBean.sale + "件");
                viewHolder.tvZx.setText("￥" + mitemBean.vipprice);
                viewHolder.tvSy.setVisibility(View.GONE);
            } else {
                viewHolder.mContentBanner.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewflHolder) {
            // this row has no data to bind
        } else if (holder instanceof ViewZtHolder) {
            final ViewZtHolder viewHolder = (ViewZtHolder) holder;
            // Subtracting 2 skips the head and fixed rows, so position 2 reads the first detail
            // image.
            final String imgUrl = mList.get(position - 2).imgSrc;
            // The first load only decodes the bitmap to learn its size. The second load draws it
            // at full list width with the height kept in proportion. The view is tagged with its
            // url, so a row rebound meanwhile skips the late bitmap.
            viewHolder.ivXqtu.setTag(R.id.iv_xqtu, imgUrl);
            Glide.with(mContext)
                    .load(imgUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (!imgUrl.equals(viewHolder.ivXqtu.getTag(R.id.iv_xqtu))) return;
                            // Example: a list 1080 pixels wide and a 540 by 900 bitmap give an
                            // override of 1080 by 1080*900/540 = 1800; multiplying before the
                            // integer division keeps the height from being rounded early.
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // This request shows the placeholder while it loads, loads a thumbnail
                            // at a tenth of the size first, and skips the fade so the image
                            // appears at once.
                            Glide.with(mContext)
                                    .load(imgUrl)
                                    .placeholder(R.drawable.zanweitu)
                                    .dontAnimate()
                                    .thumbnail(0.1f)
                                    .override(imageWidth, imageWidth * height / width)
                                    .into(viewHolder.ivXqtu);
                        }
                    });
        }
    }

    /**
     * Holder for a detail image row; the whole row is clickable.
     */
    class ViewZtHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_xqtu)
        ImageView ivXqtu;

        public ViewZtHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The reported position counts the head and fixed rows, so the first detail image
            // reports position 2.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Holder for the fixed row at position 1; it declares no bound fields, so the row stays as
     * inflated.
     */
    class ViewflHolder extends RecyclerView.ViewHolder {

        public ViewflHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BGABanner.Delegate {
        @Bind(R.id.banner_guide_content)
        BGABanner mContentBanner;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_yj)
        TextView tvYj;
        @Bind(R.id.tv_yq)
        TextView tvYq;
        @Bind(R.id.tv_zx)
        TextView tvZx;
        @Bind(R.id.tv_sy)
        TextView tvSy;

        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mContentBanner.setDelegate(this);
            // BGABanner calls fillBannerItem for each page with a model from the list given to
            // setData, which is the banner image list, so the cast holds.
            mContentBanner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    SpXqBean.DataBean.ImgsBean.BanImgBean bean = (SpXqBean.DataBean.ImgsBean.BanImgBean) model;
                    Glide.with(banner.getContext())
                            .load(bean.imgSrc)
                            .dontAnimate()
                            .thumbnail(0.1f)
                            .into((ImageView) itemView);
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            // Passes the banner page index, not the adapter position, to the listener's banner
            // callback.
            mOnItemClickListener.onBannerItemClick(banner, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onBannerItemClick(BGABanner banner, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
