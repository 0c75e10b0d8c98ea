/*
 * Builds a home list with three kinds of rows: a banner at position 0, a category grid at position
 * 1, and one row per special from position 2 on. Each row holder owns a banner or a nested
 * RecyclerView. The banner and category lists are shared by reference with those children. Every
 * click, whether on a row, a banner page or a cell inside a nested grid, goes to the single
 * OnItemClickListener given to setmOnItemClickListener. Where a nested grid is involved, the outer
 * row position is added.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.LygBean;

import java.util.ArrayList;
import java.util.List;

public class LygAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LygBean.DataBean.SpecialBean> mList;
    private Context mContext;
    public static int ITEMTYPE_HEAD = 0;
    public static int ITEMTYPE_ONE = 1;
    public static int ITEMTYPE_TWO = 2;
    private View view;

    private List<LygBean.DataBean.BannersBean> mImagelist; //轮播图的图片资源

    /**
     * Passed straight into the nested LygFlAdapter, so changes to this list show once the category
     * row is rebound.
     */
    private List<LygBean.DataBean.ClassifysBean> mClassList;

    public LygAdapter(Context context, List<LygBean.DataBean.BannersBean> imagelist, List<LygBean.DataBean.ClassifysBean> classList, List<LygBean.DataBean.SpecialBean> mlist) {
        mContext = context;
        mImagelist = imagelist;
        mList = mlist;
        mClassList = classList;
    }

    /**
     * The row kind is fixed by position: 0 is the banner, 1 is the category grid, and anything
     * higher is a special. With specials at positions 2, 3 and 4, each maps to mList index
     * position - 2.
     */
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
        return mList.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_HEAD) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_head, parent, false);
            holder = new ViewHeadHolder(view);
        } else if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_one, parent, false);
            holder = new ViewflHolder(view);
        } else if (viewType == ITEMTYPE_TWO) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_two, parent, false);
            holder = new ViewZtHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHolder = (ViewHeadHolder) holder;
            if (mImagelist.size() > 0) {
                // The banner draws each page through the fillBannerItem adapter set in the holder
                // constructor, which casts every model to BannersBean.
                viewHolder.mContentBanner.setData(mImagelist, null);
                viewHolder.mContentBanner.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mContentBanner.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewflHolder) {
            ViewflHolder viewHolder = (ViewflHolder) holder;
            // The nested grid already holds mClassList by reference, so rebinding only needs to
            // refresh it.
            viewHolder.mAdapter.notifyDataSetChanged();
        } else if (holder instanceof ViewZtHolder) {
            ViewZtHolder viewHolder = (ViewZtHolder) holder;
            // Position 2 is the first special, so the index is shifted by the two leading rows.
            LygBean.DataBean.SpecialBean bean = mList.get(position - 2);
            // With an empty or null imgUrl the load is skipped, and ivHead keeps whatever it
            // showed before.
            if (!TextUtils.isEmpty(bean.imgUrl)) {
                Glide.with(mContext).load(bean.imgUrl).skipMemoryCache(true).
                        centerCrop().crossFade(). into(viewHolder.ivHead);
            }
            // mlsList is the list held by this holder's own grid adapter. It is cleared before the
            // empty check, so a special with no products leaves no rows from the previous one.
            viewHolder.mlsList.clear();
            // Marks this holder as not recyclable, so RecyclerView keeps it rather than reusing it
            // for another special.
            viewHolder.setIsRecyclable(false);
            // Products are copied into the holder's own list and then the grid is refreshed.
            // Without products, the empty-state layout takes the grid's place.
            if (bean.products != null && bean.products.size() > 0) {
                viewHolder.mlsList.addAll(bean.products);
                viewHolder.llZwsp.setVisibility(View.GONE);
                viewHolder.rlFl.setVisibility(View.VISIBLE);
                viewHolder.mAdapter.notifyDataSetChanged();
            } else {
                viewHolder.llZwsp.setVisibility(View.VISIBLE);
                viewHolder.rlFl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is an inner class, so it reads the adapter's mOnItemClickListener at click time. It
     * registers itself as the banner delegate so that page taps reach onBannerItemClick.
     */
    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BGABanner.Delegate {
        @Bind(R.id.banner_guide_content)
        BGABanner mContentBanner;

        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContentBanner.setDelegate(this);
            mContentBanner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                    LygBean.DataBean.BannersBean bean = (LygBean.DataBean.BannersBean) model;
                    // dontAnimate turns off the load transition, and thumbnail(0.1f) shows a
                    // tenth-resolution version until the full image arrives.
                    Glide.with(banner.getContext()).load(bean.imgUrl).dontAnimate()
                            .thumbnail(0.1f).into((ImageView) itemView);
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
            // Passes the banner page index, not the adapter position.
            mOnItemClickListener.onBannerItemClick(banner, position);
        }
    }
    /**
     * Lays the category list out in a four-column grid and registers itself as the grid's click
     * listener, so a tap on a category arrives here with the cell's index.
     */
    class ViewflHolder extends RecyclerView.ViewHolder implements View.OnClickListener, LygFlAdapter.OnItemClickListener {

        @Bind(R.id.rl_fl)
        RecyclerView rlFl;
        LygFlAdapter mAdapter;

        public ViewflHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            rlFl.setLayoutManager(gridLayoutManager);
            mAdapter = new LygFlAdapter(mContext, mClassList);
            mAdapter.setmOnItemClickListener(this);
            rlFl.setAdapter(mAdapter);
            rlFl.setFocusable(false);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public void onflItemClick(View view, int position) {
            // Forwards the outer row position, which is 1 for this row, with the tapped category
            // index as flposition.
            mOnItemClickListener.onflItemClick(view, getAdapterPosition(), position);
        }
    }

    /**
     * Shows a two-column grid of one special's products under a header image. ivHead clicks go to
     * onClick, and grid cell clicks go to onlsItemClick.
     */
    class ViewZtHolder extends RecyclerView.ViewHolder implements View.OnClickListener, LygZtAdapter.OnItemClickListener {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.rl_fl)
        RecyclerView rlFl;
        @Bind(R.id.rl_zwsp)
        RelativeLayout llZwsp;
        LygZtAdapter mAdapter;
        List<LygBean.DataBean.SpecialBean.ProductsBean> mlsList;

        public ViewZtHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rlFl.setLayoutManager(gridLayoutManager);
            // Each holder keeps its own fresh list for its grid.
            mlsList = new ArrayList<LygBean.DataBean.SpecialBean.ProductsBean>();
            mAdapter = new LygZtAdapter(mContext, mlsList);
            mAdapter.setmOnItemClickListener(this);
            rlFl.setAdapter(mAdapter);
            rlFl.setFocusable(false);
            ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public void onlsItemClick(View view, int position) {
            // Forwards the special's row position and the product's index within it. The special
            // itself is mList.get(position - 2).
            mOnItemClickListener.onlsItemClick(view, getAdapterPosition(), position);
        }
    }


    /**
     * Single callback for every clickable part of the list. The position argument is the outer
     * adapter position, except in onBannerItemClick, where it is the banner page index.
     */
    public interface OnItemClickListener {
        void onBannerItemClick(BGABanner banner, int position);

        void onItemClick(View view, int position);

        void onflItemClick(View view, int position, int flposition);

        void onlsItemClick(View view, int position, int flposition);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
