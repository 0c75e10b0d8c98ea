/*
 * Entry screen that checks for a signed-in user first and sends the user to LoginActivity if there
 * is none. Otherwise it builds five tab fragments with matching titles in a ViewPager, linked to a
 * TabLayout.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.fragement.MineFragment;
import com.galtavel.yueji.ui.fragement.QuanziFragment;
import com.galtavel.yueji.ui.fragement.ShouYeFragment;
import com.galtavel.yueji.ui.fragement.ShoppFragment;
import com.galtavel.yueji.ui.fragement.ShoppTjFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、圈子、商城、我的等标签页；未登录时先去登录
 */
public class MainActivity extends BaseActivity {
    @Bind(R.id.pagerIndicator)
    TabLayout mPagerIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * fragments and titles are parallel lists: the title at each index labels the fragment at the
     * same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so the views are never bound and initview never runs on
        // this path.
        if (MyApp.getInstance().getUser_2() == null) {
            // Finishing here keeps the empty main screen out of the back stack behind the login
            // screen.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // With five pages, a limit of 4 keeps every other tab alive whichever page is shown, so
        // switching tabs does not rebuild fragments.
        mViewPager.setOffscreenPageLimit(4);
        // The order of adds sets the tab order, from home first to mine last.
        fragments.add(new ShouYeFragment());
        titles.add("首页");
        fragments.add(new QuanziFragment());
        titles.add("圈子");
        fragments.add(new ShoppTjFragment());
        titles.add("推荐");
        fragments.add(new ShoppFragment());
        titles.add("商城");
        fragments.add(new MineFragment());
        titles.add("我的");
        mViewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        // Must follow setAdapter, because the tabs take their labels from the adapter's titles.
        mPagerIndicator.setupWithViewPager(mViewPager);
    }
}
