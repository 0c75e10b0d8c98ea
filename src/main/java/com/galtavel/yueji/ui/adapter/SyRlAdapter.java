/*
 * Shows a list of day cells, each displaying one value from mList and marked against two date
 * lists. Every cell uses the same layout. onBindViewHolder builds a "yyyy-MM-dd" string from
 * ymBean's year, zero-padded month and the cell's day value. It then compares that string with the
 * entries of mPlList and mRecodeList, and with today's date, to choose which marker views show. A
 * click on a whole cell is forwarded to an optional listener with the adapter position.
 */
package com.galtavel.yueji.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.YMBean;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SyRlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "SyRlAdapter";
    private Context mContext;
    /**
     * Day values, one per cell. Each is concatenated into the date string through its toString, so
     * its form must match the day part of the entries in both date lists exactly: "05" and "5"
     * give different strings.
     */
    private List mList;
    /**
     * Date strings in the same "yyyy-MM-dd" form. A match on a day that is not after today shows
     * ivXiaolian in place of the day text.
     */
    private List mRecodeList;

    /**
     * Date strings in "yyyy-MM-dd" form. A match marks the day with ivQuan if it is today or
     * later, and with ivBg if it is earlier.
     */
    private List mPlList;
    /**
     * Supplies the year (yy) and month (m) shared by every cell.
     */
    private YMBean ymBean;
    private View view;
    private OnItemClickListener mOnItemClickListener;

    public SyRlAdapter(Context mContext, List mList,List mPlList,List mRecodeList, YMBean ym) {
        this.mContext = mContext;
        this.mList = mList;
        this.mPlList = mPlList;
        this.ymBean = ym;
        this.mRecodeList = mRecodeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every cell gets the same layout and holder.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_sy_rq, parent, false);
        return new ViewHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHeadHolder) {
            ViewHeadHolder viewHeadHolder = (ViewHeadHolder) holder;
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat sdf  = new SimpleDateFormat(pattern);
            String date = TimeUtils.getCurTimeString(sdf);
            viewHeadHolder.tvRq.setText(mList.get(position) + "");
            // All three markers are hidden and the text is shown first, because a recycled holder
            // keeps the visibility it had for the day it showed before.
            viewHeadHolder.ivQuan.setVisibility(View.GONE);
            viewHeadHolder.ivXiaolian.setVisibility(View.GONE);
            viewHeadHolder.ivBg.setVisibility(View.GONE);
            viewHeadHolder.tvRq.setVisibility(View.VISIBLE);
            String m = ymBean.m+"";
            // Pads single-digit months so the string matches the "yyyy-MM-dd" entries; for
            // example, m = 3 becomes "03".
            if(ymBean.m<10){
                m = "0"+m;
            }

            String dateBean = ymBean.yy+"-"+m+"-"+mList.get(position);
            // Scans the whole list and compares entries as strings. Duplicate entries just set the
            // same visibility again.
            for(int i=0;i<mPlList.size();i++){
                if(dateBean.equals(mPlList.get(i).toString())){
                    long dayMillis = TimeUtils.string2Milliseconds(dateBean,new SimpleDateFormat("yyyy-MM-dd"));
                    long todayMillis =  TimeUtils.string2Milliseconds(date,new SimpleDateFormat("yyyy-MM-dd"));
                    // When dateBean equals today's string, both parsed values are equal, so today
                    // takes the ivQuan branch rather than ivBg.
                    if(dayMillis>=todayMillis){
                        viewHeadHolder.ivQuan.setVisibility(View.VISIBLE);
                    }else {
                        viewHeadHolder.ivBg.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Parsed again here because the values inside the loop are scoped to the match branch.
            long dayMillis = TimeUtils.string2Milliseconds(dateBean,new SimpleDateFormat("yyyy-MM-dd"));
            long todayMillis =  TimeUtils.string2Milliseconds(date,new SimpleDateFormat("yyyy-MM-dd"));
            // Only days up to and including today can show ivXiaolian. If today appears in both
            // lists, ivQuan and ivXiaolian both become visible and tvRq is hidden.
            if(dayMillis<=todayMillis) {
                for(int j=0;j<mRecodeList.size();j++) {
                    if (dateBean.equals(mRecodeList.get(j).toString())) {
                        viewHeadHolder.ivXiaolian.setVisibility(View.VISIBLE);
                        viewHeadHolder.tvRq.setVisibility(View.GONE);
                    }
                }
            }


        }

    }

    @Override
    public int getItemCount() {
        // One cell per entry in mList; the date lists do not affect the count.
        return mList.size();
    }

    public interface   OnItemClickListener{
        void onflItemClick(View view, int postion);
    }

    /**
     * Optional; with no listener set, cell clicks do nothing.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Holds the day text and three marker images, and uses the whole item view as its click
     * target.
     */
    class ViewHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_rq)
        TextView tvRq;
        @Bind(R.id.iv_quan)
        ImageView ivQuan;
        @Bind(R.id.iv_xiaolian)
        ImageView ivXiaolian;
        @Bind(R.id.iv_bg)
        ImageView ivBg;
        public ViewHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at click time, which can be
                // RecyclerView.NO_POSITION while the item is being removed.
                mOnItemClickListener.onflItemClick(v, getAdapterPosition());
            }
        }
    }


}
