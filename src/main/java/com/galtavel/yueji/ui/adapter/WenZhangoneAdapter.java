/*
 * Shows an article page in a RecyclerView. Row 0 is a header that renders the article body as HTML
 * with inline images, and each following row shows one comment from the comment list. Row types,
 * counts and comment binding work as in WenZhangTwoAdapter, but this header has no banner.
 * Instead, its body text is built by Html.fromHtml with a Glide-backed image getter and a custom
 * tag handler. The item bean and comment list are kept as passed, and the click listener is set
 * later through setmOnItemClickListener.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.PLnrBean;
import com.galtavel.yueji.bean.WenZhangTwoBean;
import com.galtavel.yueji.bean.WenZhangitemBean;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;
import com.galtavel.yueji.ui.widget.GlideImageGetter;
import com.galtavel.yueji.ui.widget.ImageTagHandler;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class WenZhangoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private View view;
    private List<WenZhangTwoBean.DataBean.ImgsBean> mImagelist;
    private List<PLnrBean.DataBean> mpLList;
    public static int ITEMTYPE_HEAD = 0;
    public static int ITEMTYPE_ONE = 1;
    private WenZhangitemBean mitemBean;

    public WenZhangoneAdapter(Context context, List<WenZhangTwoBean.DataBean.ImgsBean> imagelist, List<PLnrBean.DataBean> mpllist, WenZhangitemBean itemBean) {
        this.mContext = context;
        this.mImagelist = imagelist;
        this.mpLList = mpllist;
        this.mitemBean = itemBean;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes the header type and all other positions become comment rows, so -1 is
        // never returned.
        int result = -1;
        switch (position) {
            case 0:
                result = ITEMTYPE_HEAD;
                break;
            default:
                result = ITEMTYPE_ONE;
                break;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // One more than the comment count, for the header: 5 comments give 6 rows. mpLList must
        // not be null.
        return mpLList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEMTYPE_HEAD) {
            // The header uses a different layout from WenZhangTwoAdapter, while comment rows share
            // item_wzxq_pl.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_one_xq_head_one, parent, false);
            holder = new ViewHeadHolder(view);
        } else if (viewType == ITEMTYPE_ONE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_wzxq_pl, parent, false);
            holder = new ViewflHolder(view);
        }
        return holder;
    }

    /*
    绑定数据的方法
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHolder = (ViewHeadHolder) holder;

            // Title, time and body are only set when the body text is non-null. Name, avatar and
            // follow label below are set in every case.
            if (mitemBean.nr != null) {
                viewHolder.tvTitle.setText(mitemBean.title);
                viewHolder.tvSj.setText(mitemBean.sj);  //发布时间.

                // LinkMovementMethod makes links inside the HTML body respond to taps.
                viewHolder.tvNr.setMovementMethod(LinkMovementMethod.getInstance());
                ImageTagHandler tagHandler=new ImageTagHandler(mContext);
                Html.ImageGetter imageGetter = new GlideImageGetter(mContext, viewHolder.tvNr);
                // Html.fromHtml parses the body. Image tags go to the Glide image getter, which is
                // tied to tvNr so loaded images can update it. Tags Html does not handle itself go
                // to ImageTagHandler.
                viewHolder.  tvNr.setText(Html.fromHtml(mitemBean.nr,imageGetter,tagHandler));

            }
            viewHolder.tvName.setText(mitemBean.name); //作者.

            Glide.with(mContext)
                    .load(mitemBean.headimg) .transform(new GlideCircleTransform(mContext))
                    . into(viewHolder. ivHead );//头像

            if(mitemBean.isCollect){
                viewHolder.tvGz.setText("已关注");
            }else{
                viewHolder.tvGz.setText("未关注");
            }

        } else if (holder instanceof ViewflHolder) {
            ViewflHolder viewHolder = (ViewflHolder) holder;
            // Position 1 maps to comment 0 because row 0 is the header.
            PLnrBean.DataBean bean = mpLList.get(position - 1);
            Glide.with(mContext)
                    .load(bean.avatarUrl) .transform(new GlideCircleTransform(mContext))
                    . into(viewHolder. ivHead );//头像
            viewHolder.tvName.setText(bean.nickname);//姓名
            viewHolder.tvNr.setText(bean.content);//内容
            // commentTime is taken as milliseconds and formatted as year-month-day hour:minute
            // with a formatter built per bind.
            viewHolder.tvSj.setText(TimeUtils.milliseconds2String(bean.commentTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        }
    }


    /**
     * Header holder for the article body. Binding happens in its constructor, so all six fields
     * are set once it exists.
     */
    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BGABanner.Delegate {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sj)
        TextView tvSj;
        @Bind(R.id.tv_gz)
        TextView tvGz;
        @Bind(R.id.tv_nr)
        TextView tvNr;

        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        //Banner的回调
        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
            mOnItemClickListener.onBannerItemClick(banner, position);
        }
    }

    class ViewflHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sj)
        TextView tvSj;
        @Bind(R.id.tv_nr)
        TextView tvNr;

        public ViewflHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onBannerItemClick(BGABanner banner, int position);
    }

    /**
     * Stays null until setmOnItemClickListener is called. onClick checks for null before calling
     * it.
     */
    private OnItemClickListener mOnItemClickListener;//声明自定义的接口

    //定义方法并传给外面的使用者
    public void setmOnItemClickListener(OnItemClickListener listener) {
        // Replaces any listener set earlier.
        this.mOnItemClickListener = listener;
    }
}
