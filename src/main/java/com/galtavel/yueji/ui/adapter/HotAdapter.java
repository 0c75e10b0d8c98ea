/*
 * Lists hot keyword entries and marks the first two rows with different badges. Position 0 shows
 * iv_biaoji, position 1 shows iv_biaoji2, and every other row shows neither.
 */
package com.galtavel.yueji.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean.DataBean, BaseViewHolder> {
    public HotAdapter(@LayoutRes int layoutResId, @Nullable List<HotBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean.DataBean item) {
        helper.setText(R.id.tv_content, item.keyword);
        // Both badges are set in every branch because rows are recycled. A holder that last showed
        // position 0 would otherwise keep its badge when it is rebound at position 5.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.iv_biaoji, true);
            helper.setVisible(R.id.iv_biaoji2, false);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setVisible(R.id.iv_biaoji, false);
            helper.setVisible(R.id.iv_biaoji2, true);
        } else {
            helper.setVisible(R.id.iv_biaoji, false);
            helper.setVisible(R.id.iv_biaoji2, false);
        }
    }
}
