/*
 * Lays out a product detail screen as one RecyclerView. Row 0 is a header with an image banner and
 * price and stock text from SpxqitemBean; row 1 holds a horizontal nested list and two tappable
 * views; each later row shows one detail image. getItemViewType picks the row kind by position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The holders are
 * inner classes that read mContext and the one shared listener from the adapter. Taps from the
 * rows, the banner and the nested list all go to that listener, which is set through
 * setmOnItemClickListener.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

public class SpXqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private View view;
    /**
     * Row kinds by position: 0 is the header, 1 is the nested-list row, and 2 covers every
     * detail-image row.
     */
    public static int ITEMTYPE_HEAD = 0;
    public static int ITEMTYPE_ONE = 1;
    public static int ITEMTYPE_TWO = 2;
    private OnItemClickListener mOnItemClickListener;
    private List<SpXqBean.DataBean.ImgsBean.BanImgBean> mImagelist;
    private SpxqitemBean mitemBean;
    private List<SpXqBean.DataBean.ImgsBean.DetImgBean> mList;
    /**
     * Width of the RecyclerView, recorded when a detail-image holder is created and shared by all
     * detail rows to size their images.
     */
    private int imageWidth;


    public SpXqAdapter(Context context, List<SpXqBean.DataBean.ImgsBean.BanImgBean> imagelist, List<SpXqBean.DataBean.ImgsBean.DetImgBean> mlist, SpxqitemBean itemBean) {
        mContext = context;
        mImagelist = imagelist;
        mList = mlist;
        mitemBean = itemBean;

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEMTYPE_HEAD;
        } else if (position == 1) {
            return ITEMTYPE_ONE;
        } else {
            return ITEMTYPE_TWO;
        }

    }

    @Override
    public int getItemCount() {
        // Adds the header and nested-list rows to the detail images. For example, 3 detail images
        // give 5 rows, with positions 2 to 4 mapping to list indices 0 to 2. An empty list still
        // gives 2 rows.
        return mList.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a type outside the three above, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xq_head, parent, false);
            holder = new ViewHeadHolder(view);
        } else if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xq_one, parent, false);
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

            final ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
            // With no banner images the banner is hidden and the text views are left unset, so
            // they keep whatever they showed before.
            if (mImagelist.size() > 0) {
                viewHolder.mContentBanner.setData(mImagelist, null);
                viewHolder.mContentBanner.setVisibility(View.VISIBLE);
                viewHolder.tvTitle.setText(mitemBean.title);
                viewHolder.tvYj.setText("原价￥"+mitemBean.price);
                viewHolder.tvYq.setText("已抢"+mitemBean.sale+"件");
                // The 专享 amount is fixed at ￥0 and is not read from mitemBean.
                viewHolder.tvZx.setText("专享￥0");
                viewHolder.tvSy.setText("剩余"+mitemBean.store+"件");
            } else {
                viewHolder.mContentBanner.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewflHolder) {
            final ViewflHolder viewHolder = (ViewflHolder) holder;
            // This row only refreshes the inner adapter its holder made; that adapter's list starts
            // empty, as the detail reply carries no invitations.
            if (viewHolder.mAdapter != null) {
                viewHolder.mAdapter.notifyDataSetChanged();
            }


        } else if (holder instanceof ViewZtHolder) {
            final ViewZtHolder viewHolder = (ViewZtHolder) holder;
            // Detail rows start at position 2, so position 2 reads mList index 0.
            final String imgUrl = mList.get(position-2).imgSrc;
            // Two-step load: first decode the bitmap to learn its real size, then load the
            // same URL into the ImageView sized to keep the aspect ratio at full width. The view
            // is tagged with its url, so a row rebound meanwhile skips the late bitmap.
            viewHolder.ivXqtu.setTag(R.id.iv_xqtu, imgUrl);
            Glide.with(mContext)
                    .load(imgUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (!imgUrl.equals(viewHolder.ivXqtu.getTag(R.id.iv_xqtu))) return;
                            int intrinsicWidth = resource.getWidth();
                            int intrinsicHeight = resource.getHeight();
                            // The height keeps the bitmap's aspect ratio at imageWidth using
                            // integer division: a width of 1080 and a 750x1500 bitmap give 1080 *
                            // 1500 / 750 = 2160. The placeholder shows until the tenth-size
                            // thumbnail arrives, and dontAnimate swaps the images without a fade.
                            Glide.with(mContext)
                                    .load(imgUrl)
                                    .placeholder(R.drawable.zanweitu)
                                    .dontAnimate()
                                    .thumbnail(0.1f)
                                    .override(imageWidth, (imageWidth * intrinsicHeight) / intrinsicWidth)
                                    .into(viewHolder.ivXqtu);
                        }
                    });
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
            // ButterKnife.bind must run first, because the lines below use mContentBanner, which
            // is null until it is bound.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mContentBanner.setDelegate(this);
            // fillBannerItem casts each model to BanImgBean and each banner item view to
            // ImageView, so setData must be given BanImgBean items, as onBindViewHolder does with
            // mImagelist.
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
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }


        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            // position here is the index of the tapped banner image, not the adapter position of
            // the header row.
            mOnItemClickListener.onBannerItemClick(banner, position);
        }
    }


    class ViewflHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SpXqyqhyAdapter.OnItemClickListener {

        @Bind(R.id.rl_fl)
        RecyclerView rlFl;
        @Bind(R.id.tv_yqqr)
        TextView tvYqqr;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.tv_yqm)
        TextView tvYqm;
        SpXqyqhyAdapter mAdapter;

        public ViewflHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list scrolls sideways; its adapter starts with an empty list and sends
            // its item taps back to this holder.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlFl.setLayoutManager(manager);
            mAdapter = new SpXqyqhyAdapter(mContext, new ArrayList());
            mAdapter.setmOnItemClickListener(this);
            rlFl.setAdapter(mAdapter);
            tvYqm.setOnClickListener(this);
            ivMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // tvYqm and ivMore share this handler and both report this row's adapter position,
                // normally 1, so the listener must tell them apart by the view passed in, such as
                // by its id.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onflItemClick(View v, final int which) {
            // Combines the outer row's adapter position with which, the index tapped inside the
            // nested list.
            mOnItemClickListener.onflItemClick(v, getAdapterPosition(), which);
        }

    }

    class ViewZtHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_xqtu)
        ImageView ivXqtu;

        public ViewZtHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Detail-image rows report their adapter position; subtract 2 to get the index in the
            // detail list, so position 4 means index 2.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * One listener serves every row kind. Holders read this field when tapped, so setting it later
     * still reaches rows already created.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 轮播图点击事件
         */
        void onBannerItemClick(BGABanner banner, int position);

        /**
         * item点击事件
         */
        void onItemClick(View v, int position);

        /**
         * position is the outer adapter position of the nested-list row, and which is the index
         * tapped inside the nested list.
         */
        void onflItemClick(View v, int position, int which);

    }
}
