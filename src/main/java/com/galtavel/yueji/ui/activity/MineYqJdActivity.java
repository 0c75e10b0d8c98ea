/*
 * Fetches one list of rows from a remote endpoint and shows it, with pull-to-refresh. onCreate and
 * onRefresh both call initViewData. mpage is only ever set to 1, so each successful response
 * replaces the adapter data and shows llQs when the list is empty. onFinish stops the refresh
 * spinner after each request. Taps on a row's child views open other screens using that row's
 * productId.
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
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.YqJdBean;
import com.galtavel.yueji.ui.adapter.YqJdAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineYqJdActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private int mpage = 1;
    @Bind(R.id.ll_qs)
    LinearLayout llQs;
    private boolean isLoadErr = false;
    private List<YqJdBean.DataBean> mList;
    private YqJdAdapter mAdapter;
    /**
     * Used both as the log tag and as the OkGo request tag.
     */
    private String tag = "YaoQinJlActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yq_jd);
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    private void initview() {
        tvTitlebar.setText("邀请进度");
        // The empty-state view starts hidden and is shown only when a successful response contains
        // no rows.
        llQs.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_bright);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner's end offset is 24dp in pixels, which is 72px on a display with density 3.0.
        mSwipeLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YqJdAdapter(R.layout.item_activity_yq_jd, mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
    }

    private void initViewData() {
        // The request carries no query parameters, so a refresh asks for exactly the same data as
        // the first load.
        OkGo.<String>get("http://api.example/api/invitation/get")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(response.body().toString());
                            String status = jsonObject1.optString("status");
                            // Only a status string of 200 changes the list. Any other status, or
                            // no status at all, leaves the current rows in place.
                            if (status.equals("200")) {
                                YqJdBean yqJdBean = JSONUtil.fromJson(response.body().toString(), YqJdBean.class);
                                if (mpage == 1) {
                                    //刷新数据
                                    if (yqJdBean.data.size() > 0) {
                                        // A non-empty result replaces the rows and hides llQs. An
                                        // empty result still clears the rows and shows llQs.
                                        mAdapter.setNewData(yqJdBean.data);
                                        mAdapter.loadMoreComplete();
                                        llQs.setVisibility(View.GONE);
                                    } else {
                                        mAdapter.setNewData(yqJdBean.data);
                                        llQs.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    //加载更多
                                    mAdapter.addData(yqJdBean.data);
                                    if (yqJdBean.data.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                isLoadErr = false;
                            } else {
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }

                        } catch (JSONException e) {
                            // Only a JSONException is caught here, and it is just logged, so the
                            // list keeps what it showed before.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Every network failure shows the same generic error toast, whether it
                        // came from the first load or a refresh.
                        ToastUtils.showShort(MineYqJdActivity.this, getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mAdapter.setEnableLoadMore(true);
                        // mpage is 1 on every request here, so this always turns off the refresh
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
        // A pull simply repeats the same request, and the spinner is stopped in onFinish.
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_xq:
                // Both cases take productId from the adapter's current data at the tapped
                // position.
                ShangPinXqActivity.startActivity(this, mAdapter.getData().get(position).productId);
                break;
            // ll_yaoqin and iv_more share one case and both open YaoQinJlActivity for that row's
            // product.
            case R.id.ll_yaoqin:
            case R.id.iv_more:
                YaoQinJlActivity.startActivity(this, mAdapter.getData().get(position).productId);
                break;
        }
    }
}
