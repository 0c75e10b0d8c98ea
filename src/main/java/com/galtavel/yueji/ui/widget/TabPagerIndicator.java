/*
 * Builds one TextView tab for each page of a ViewPager inside a horizontal LinearLayout.
 * setViewPager creates the tabs from the adapter's count and titles and registers a page listener;
 * both that listener and tab clicks lead to select, which recolors the tabs and scrolls the chosen
 * tab to the middle. Text size and padding are read only while tabs are built, so setTextSize and
 * setTabPaddingLeftRight must come before setViewPager.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavel.yueji.R;

/**
 * 可横向滚动的标签栏：每页一个标签（标题取自 ViewPager 适配器），当前页高亮，点击切换页面
 */
public class TabPagerIndicator extends HorizontalScrollView {
    /**
     * Only child of the scroll view; tabs are added in page order, so a child's index equals its
     * page position.
     */
    private final LinearLayout mTabs;
    private ViewPager mPager;
    private int mTextSize = 14;
    private int mTabPadding = 12;

    public TabPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 文字大小（sp）
     */
    public void setTextSize(int size) {
        mTextSize = size;
    }

    /**
     * 标签左右内边距（dp）
     */
    public void setTabPaddingLeftRight(int padding) {
        mTabPadding = padding;
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        mTabs.removeAllViews();
        // The dp padding is converted to pixels once for all tabs.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTabPadding,
                getResources().getDisplayMetrics());
        // The pager must already have its adapter, and the tabs match the adapter's count at this
        // moment only.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.zhuti : R.color.font10));
        }
        View current = mTabs.getChildAt(position);
        if (current != null) {
            // Example: in a view 400 px wide, a tab at left 600 that is 100 wide scrolls to 450,
            // so it sits at 150 to 250, centered; HorizontalScrollView clamps values past either
            // end.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }
}
