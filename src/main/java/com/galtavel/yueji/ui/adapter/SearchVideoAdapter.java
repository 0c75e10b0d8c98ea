/*
 * Fills each search-result row with a title in which the first case-insensitive match of the
 * search text is colored, plus the first image, release time, like count and a play icon. The
 * search text is kept in a field, and setSearchContent changes it for rows bound afterwards; rows
 * already shown keep their coloring until rebound.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.SearchArticleBean;
import com.galtavel.yueji.utils.SpanUtils;
import com.galtavel.yueji.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchVideoAdapter extends BaseQuickAdapter<SearchArticleBean.DataBean,BaseViewHolder> {
    private String searchContent;

    public SearchVideoAdapter(@LayoutRes int layoutResId, @Nullable List<SearchArticleBean.DataBean> data, String searchContent) {
        super(layoutResId, data);
        this.searchContent = searchContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchArticleBean.DataBean item) {
        // Every row shows the rl_one section and hides ll_three, whatever the recycled view showed
        // before.
        helper.setVisible(R.id.rl_one,true);
        helper.setVisible(R.id.ll_three,false);
        if (item.title.trim().toUpperCase().contains(searchContent.trim().toUpperCase())){
            // Both strings are trimmed and upper-cased, then the index found cuts the trimmed
            // title into three colored parts: title "Hello World" with search "wor" gives i = 6
            // and parts "Hello ", "Wor" and "ld". An empty search matches at 0, so the whole title
            // lands in the last part.
            int i = item.title.trim().toUpperCase().indexOf(searchContent.trim().toUpperCase());
            helper.setText(R.id.tv_title,new SpanUtils()
                    .append(item.title.trim().substring(0,i)).setForegroundColor(MyApp.getContext().getResources().getColor(R.color.font10))
                    .append(item.title.trim().substring(i,searchContent.trim().length()+ i)).setForegroundColor(MyApp.getContext().getResources().getColor(R.color.zhuti))
                    .append(item.title.trim().substring(searchContent.trim().length() + i)).setForegroundColor(MyApp.getContext().getResources().getColor(R.color.font10))
                    .create());

        }else {
            helper.setText(R.id.tv_title,item.title);
        }
        // Rows without images skip the load and clear what the recycled image view held.
        if (item.imgs.size()>0){
            Glide.with(mContext).load(item.imgs.get(0).imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));

        } else {
            Glide.clear((ImageView) helper.getView(R.id.iv_tu));
        }

        helper.setText(R.id.tv_time,TimeUtils.milliseconds2String(item.releaseTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_source,item.likeNum+"赞");
        helper.setVisible(R.id.iv_play,true);
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
