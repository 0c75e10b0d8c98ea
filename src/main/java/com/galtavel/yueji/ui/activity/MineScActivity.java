/*
 * Shows the favourites screen as two swipeable tabs, goods and articles, each backed by its own
 * fragment. startActivity passes an id under the key "ID", which initview reads back into mId.
 * initview fills the titles and fragments lists in matching order, hands both to a TabAdapter on
 * the ViewPager, links the TabLayout to that pager, and opens the page at index, which keeps its
 * default of 0, the goods tab. Page changes are only logged, and the back icon finishes the
 * activity.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.galtavel.yueji.ui.fragement.ScShpFragment;
import com.galtavel.yueji.ui.fragement.ScWenzFragment;
import com.galtavel.yueji.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MineScActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.pagerIndicator)
    TabLayout mPagerIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private String tag = "MineScActivity";
    private String mId;
    private int index;
    private List<Fragment> fragments = new ArrayList<>();
    private TabAdapter mAdapter;
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_sc);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Static entry point so callers need not know the extra key; the id travels as a String extra
     * named "ID".
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, MineScActivity.class).putExtra("ID", id);
        context.startActivity(intent);
    }
    private void initview() {
        tvTitlebar.setText("我的收藏");
        mId = getIntent().getStringExtra("ID");
        // With only two pages, a limit of 2 keeps both fragments' views alive while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        // Titles pair with fragments by position: index 0 is 商品 with ScShpFragment and index 1 is
        // 文章 with ScWenzFragment, so the two lists must grow in step.
        titles.add("商品");
        titles.add("文章");
        ScShpFragment shouCangFragment = new ScShpFragment();
        fragments.add(shouCangFragment);
        ScWenzFragment faBuFragment = new ScWenzFragment();
        fragments.add(faBuFragment);
        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // Builds one tab per adapter page and keeps tab selection and page swipes in sync.
        mPagerIndicator.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(index);
        mAdapter.notifyDataSetChanged();

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(tag, " position2---" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
