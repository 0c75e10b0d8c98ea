/*
 * Shows article cards in a RecyclerView, each with a title, collect count, nickname, circular
 * avatar and a cover image scaled to the list width. onCreateViewHolder inflates the row and
 * records the parent width, onBindViewHolder fills a ViewListHolder from the caller's list and
 * loads the cover in two Glide passes, and clicks on llXq or ivDz reach the listener given to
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.QzsyBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;

import java.util.List;

public class QuanziWzAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public static int ITEMTYPE_ONE=1;
    private Context mContext;
    private List<QzsyBean.DataBean.ArticleMapsBean> mList;
    /**
     * Width of the RecyclerView at the last inflation, shared by every row; the cover height is
     * scaled from it.
     */
    private int imageWidth;
    private View view;




    public QuanziWzAdapter(Context context, List<QzsyBean.DataBean.ArticleMapsBean> list) {
        mContext=context;
        mList=list;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEMTYPE_ONE;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // getItemViewType returns ITEMTYPE_ONE for every position, so this branch runs and a
        // holder is created on each call.
        if(viewType==ITEMTYPE_ONE){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_fragment_qz,parent, false);
            imageWidth=parent.getWidth() ;
            holder=new ViewListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ViewListHolder){
            final ViewListHolder viewHolder = (ViewListHolder) holder;
            final QzsyBean.DataBean.ArticleMapsBean bean = mList.get(position);
            viewHolder.tvTitle.setText(bean.title);
            // Appending an empty string yields a String, so setText takes it as text and never as
            // a string resource id.
            viewHolder.tvDzs.setText(bean.collectNum+"");
            viewHolder.tvSj.setText(bean.nickname+"");
            // Expects each article to carry at least one image; only the first is shown.
            final String imgUrl=bean.imgs.get(0).imgSrc;
            // Load the bitmap first to learn its aspect ratio, then show it scaled to the list width.
            // The view is tagged with its url, so a row rebound meanwhile skips the late bitmap.
            viewHolder.img1.setTag(R.id.img_1, imgUrl);
            Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (!imgUrl.equals(viewHolder.img1.getTag(R.id.img_1))) return;
                    // For an 800x600 bitmap in a 1080-pixel-wide list, the override below asks for
                    // 1080 by 1080*600/800 = 810 pixels; the multiplication runs before the
                    // integer division.
                    final int bitmapW = bitmap.getWidth();
                    final int bitmapH = bitmap.getHeight();
                    // The second load reuses the same url at the computed size, showing the
                    // placeholder until it is ready and a one-tenth thumbnail first.
                    Glide.with(mContext).load(imgUrl)
                            .placeholder(R.drawable.zanweitu)
                            .dontAnimate()
                            .thumbnail(0.1f)
                            .override(imageWidth,imageWidth*bitmapH/bitmapW)
                            .into(viewHolder.img1);
                }
            });
            Glide.with(mContext).load(bean.avatarUrl)
                    .transform(new GlideCircleTransform(mContext)).into(viewHolder.ivHead);

        }
    }

    class ViewListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.img_1)
        ImageView img1;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_sj)
        TextView tvSj;
        @Bind(R.id.iv_dz)
        ImageView ivDz;
        @Bind(R.id.tv_dzs)
        TextView tvDzs;
        @Bind(R.id.ll_xq)
        LinearLayout llXq;
        public ViewListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both views share one handler; the listener receives the clicked view to tell them
            // apart.
            llXq.setOnClickListener(this);
            ivDz.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so it may be set after rows exist;
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private QuanziWzAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
