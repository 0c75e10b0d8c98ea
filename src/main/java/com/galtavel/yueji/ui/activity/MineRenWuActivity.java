/*
 * Shows the user's task list screen. onCreate inflates the layout, binds views, then runs initview
 * and initViewData in that order, since initViewData reads the list and adapter that initview
 * creates. initview styles the pull-to-refresh spinner, builds the adapter, and only afterwards
 * assigns an empty mList, so initViewData sees zero items, shows the llQs placeholder and hands
 * the empty list to the adapter. Taps on the back icon close the screen, and taps on an item's
 * cancel or details views show a short toast.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.RenWuBean;
import com.galtavel.yueji.ui.adapter.MineRenWuAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineRenWuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.ll_qs)
    LinearLayout llQs;
    private List<RenWuBean> mList;
    private MineRenWuAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_wu);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    private void initview() {
        tvTitlebar.setText("我的任务");
        llQs.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_orange_dark, android.R.color.holo_blue_bright);
        mSwipeLayout.setOnRefreshListener(this);
        // The end offset of 24 dp is converted to pixels for this screen, for example 48 px at a
        // density of 2.0, and the start offset is 0.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mList is still null at this point; the list the adapter shows is supplied later by
        // setNewData in initViewData.
        mAdapter = new MineRenWuAdapter(R.layout.item_activity_renwu, mList);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mList = new ArrayList<>();
    }
    private void initViewData() {
        // Placeholder visibility follows the list size: 0 items shows llQs, and any items hide it.
        if (mList.size() == 0) {
            llQs.setVisibility(View.VISIBLE);
        } else {
            llQs.setVisibility(View.GONE);
        }
        mAdapter.setNewData(mList);
    }

    @OnClick({R.id.iv_left,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Children are told apart by view id; position is not used, so every row gives the same
        // toast for the same child.
        switch (view.getId()) {
            case R.id.tv_qx:
                ToastUtils.showShort(this,"取消");
                break;
            case R.id.ll_xq:
                ToastUtils.showShort(this,"详情");
                break;
        }
    }
}
