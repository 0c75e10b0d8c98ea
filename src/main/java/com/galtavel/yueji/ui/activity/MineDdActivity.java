/*
 * Shows the user's orders as four tabs, each a DdFragment in a ViewPager tied to a TabLayout.
 * initview builds one fragment per title and gives it the tab index in its arguments. It then
 * hands the fragments and titles to TabAdapter in matching order and opens the tab at index.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.fragement.DdFragment;
import com.galtavel.yueji.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MineDdActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.pagerIndicator)
    TabLayout mPagerIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private String tag = "MineDdActivity";
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabAdapter mAdapter;
    /**
     * Never assigned here, so it stays 0 and the first tab ("全部") is shown on open.
     */
    private int index;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_sc);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitlebar.setText("我的订单");
        // With four pages and a limit of 3, every tab stays within range of any current tab, so
        // switching tabs does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(3);
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        // Example: i = 2 makes a fragment whose arguments hold tag 2 and type 2, matching the
        // title 待发货 at the same position.
        for (int i = 0; i < titles.size(); i++) {
            int type = i;
            LogUtils.i(tag, "type=" + type);
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            bundle.putInt("type", type);
            DdFragment df = new DdFragment();
            df.setArguments(bundle);
            fragments.add(df);
        }
        // The adapter pairs fragments.get(i) with titles.get(i), so both lists must keep the same
        // length and order.
        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // Must come after setAdapter so the TabLayout can build its tabs from the adapter's page
        // titles.
        mPagerIndicator.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(index);
        mAdapter.notifyDataSetChanged();
        // The listener only logs the selected position; tab state is not tracked elsewhere.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogUtils.i(tag, " position2---" + position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
