/*
 * Shows the articles for the user id held by the app instance as a paged list, with
 * pull-to-refresh and loading of more rows on scroll. onCreate and onRefresh reset mpage to 1,
 * turn off load-more and call initViewData. onLoadMoreRequested moves mpage forward unless the
 * previous page failed, then calls initViewData too. The single callback uses mpage to decide
 * whether to replace or append rows, shows or hides the empty view llQs, and drives the adapter's
 * load-more footer.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.WenZhangBean;
import com.galtavel.yueji.ui.adapter.MineWzAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineWenZhangActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener ,BaseQuickAdapter.RequestLoadMoreListener{

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Used both as the log tag and as the OkGo request tag.
     */
    private String tag = "MineWenZhangActivity";
    /**
     * One-based page number sent with each request. Page 1 replaces the rows and any larger value
     * appends to them.
     */
    private int mpage = 1;
    /**
     * Set when a later page fails, so the next load-more repeats that page instead of skipping it.
     * Cleared by any response whose status is 200.
     */
    private boolean isLoadErr = false;
    private MineWzAdapter mAdapter;
    private int mpageSize = 10;
    @Bind(R.id.ll_qs)
    LinearLayout llQs;
    private String uid;
    private List<WenZhangBean.DataBean> mList;
    private int mtype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minne_wenzhang);
        ButterKnife.bind(this);
        initview();
        mpage = 1;
        // Load-more stays off until the first request finishes, so the footer cannot start a
        // second request while page 1 is loading.
        mAdapter.setEnableLoadMore(false);
        mList.clear();
        initViewData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initview() {
        tvTitlebar.setText("我的文章");
        uid = MyApp.getInstance().getUser_2().userId;

        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
            android.R.color.holo_orange_dark, android.R.color.holo_blue_bright);
        mSwipeLayout.setOnRefreshListener(this);

        // The spinner's end offset is 24dp converted to pixels, which is 48px on a display with
        // density 2.0.
        mSwipeLayout.setProgressViewOffset(false, 0,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineWzAdapter(R.layout.item_mine_wenzhang, mList);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
    }

    private void initViewData() {
        OkGo.<String>get("http://api.example/api/ac/gua")
            .tag(tag)
            .params("page", mpage)
            .params("pageSize", 10)
            .params("userId",uid)
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.e(tag, "S=" + response.body().toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body().toString());
                        String status = jsonObject1.optString("status");
                        // status is compared as a string, so a missing or non-200 value falls into
                        // the error branch and leaves the rows untouched.
                        if (status.equals("200")) {
                            WenZhangBean bean = JSONUtil.fromJson(response.body().toString(), WenZhangBean.class);
                            LogUtils.e(tag,"mpage="+mpage);
                            // For page 1 the rows are replaced. An empty result still clears them
                            // and shows llQs as the empty-state view.
                            if (mpage == 1) {
                                //刷新数据
                                if (bean.data.size() > 0) {
                                    mAdapter.setNewData(bean.data);
                                    mAdapter.loadMoreComplete();
                                    llQs.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setNewData(bean.data);
                                    llQs.setVisibility(View.VISIBLE);
                                }
                            } else {
                                //加载更多
                                mAdapter.addData(bean.data);
                                // After appending, a non-empty page lets the footer wait for the
                                // next scroll, and an empty page tells the adapter there is
                                // nothing more to load.
                                if (bean.data.size() > 0) {
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                            isLoadErr = false;
                        } else {
                            //出现异常
                            if (mpage != 1) {
                                // A bad status on a later page marks the error and puts the footer
                                // in its failed state. On page 1 nothing changes.
                                isLoadErr = true;
                                mAdapter.loadMoreFail();
                            }
                        }
                    } catch (Exception e) {
                        // Any parse or mapping failure, including a body that is not JSON, ends
                        // here with a generic error toast.
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network failure for a later page, the footer shows the failure and the
                    // page number is kept for a retry. For page 1 only a toast is shown.
                    if (mpage != 1) {
                        //加载更多失败
                        isLoadErr = true;
                        mAdapter.loadMoreFail();
                    } else {
                        //刷新数据失败
                        ToastUtils.showShort(MineWenZhangActivity.this, getString(R.string.error_network));
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after every request, whether it succeeded or failed, and undoes the
                    // disable done by onCreate and onRefresh.
                    mAdapter.setEnableLoadMore(true);
                    // Pull-to-refresh always loads page 1, so only that case needs to stop the
                    // spinner.
                    if (mpage == 1) {
                        mSwipeLayout.setRefreshing(false);
                    }
                }
            });
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        mpage = 1;
        mAdapter.setEnableLoadMore(false);
        mList.clear();
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_xq:
                //   去文章详情
                WenZActivity.startActivity(this,mAdapter.getData().get(position).articleId);
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, if page 3 fails, isLoadErr stays true and the retry asks for page 3 again.
        // Once that succeeds, the next scroll asks for page 4.
        if (!isLoadErr) {
            mpage++;
        }
        initViewData();
    }

}
