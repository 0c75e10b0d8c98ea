/*
 * Shows the user's paged score details with pull-to-refresh and scroll-to-load-more, and passes
 * the score total to the hosting activity. onAttach casts the activity to CallBackValue.
 * onActivityCreated builds the adapter and then calls onRefresh to fetch page 1. initData requests
 * page mpage: the callback replaces the rows on page 1, appends them on later pages and sets the
 * adapter's load-more state. isLoadErr makes the next load-more retry the same page. deletJifen
 * lets the host empty the list.
 */
package com.galtavel.yueji.ui.fragement;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.MineJfBean;
import com.galtavel.yueji.ui.adapter.MineJiFenAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class JifenFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.mrecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private View view;
    private MineJiFenAdapter mAdapter;
    private String tag = "JifenFragment";
    private int mpage = 1;
    private List<MineJfBean.DataBean.ScoreDetailBean> mList;
    /**
     * isLoadErr is set when a later page fails and cleared by any reply with status 200.
     * onLoadMoreRequested reads it to decide whether to advance mpage.
     */
    private boolean isLoading = false, isInitCache = false, isCleanData = false, isLoadErr = false;
    private View emptyView;

    /**
     * Left empty; loading starts from onActivityCreated instead.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onRefresh() {
        mpage = 1;
        mAdapter.setEnableLoadMore(false);
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 2 fails, so isLoadErr becomes true and the next request asks for page 2
        // again. When that succeeds the flag clears, and the following request asks for page 3.
        if (!isLoadErr) {
            mpage++;
        }
        initData();
    }


    /**
     * The host activity must implement this. It receives the userCcore string from each successful
     * reply.
     */
    public interface CallBackValue {
        public void SendMessageValue(String strValue);
    }

    CallBackValue callBackValue;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement CallBackValue, this cast throws ClassCastException.
        callBackValue = (CallBackValue) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ji_fen, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        // This runs after initview because onRefresh and the callbacks use mAdapter and
        // mSwipeLayout.
        onRefresh();
    }

    //初始界面
    private void initview() {
        // The list is created before the adapter so the adapter starts with a non-null, empty
        // list.
        mList = new ArrayList<>();
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineJiFenAdapter(R.layout.item_fragment_jifen, mList);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // to its footer.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is inflated against the recycler's parent only for layout params and is
        // not attached. setEmptyView shows it when page 1 is empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_jifen, (ViewGroup) mRecyclerView.getParent(), false);
    }

    private void initData() {
        OkGo.<String>get("http://shop-api.example/api/score/get")
                .params("page", mpage)
                .params("type", 1)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        org.json.JSONObject jsonObject;
                        isLoading = false;
                        try {
                            jsonObject = new org.json.JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                MineJfBean mineJfBean = JSONUtil.fromJson(response.body().toString(), MineJfBean.class);
                                // The score total is sent on every reply with status 200,
                                // including later pages, before the rows are handled.
                                callBackValue.SendMessageValue(mineJfBean.data.userCcore);
                                if (mpage == 1) {
                                    if (mineJfBean.data.scoreDetail.size() > 0) {
                                        // The spinner is stopped here for non-empty first pages,
                                        // and again in onFinish for every outcome.
                                        mSwipeLayout.setRefreshing(false);
                                        mAdapter.setNewData(mineJfBean.data.scoreDetail);
                                        mAdapter.loadMoreComplete();
                                    } else
                                        mAdapter.setEmptyView(emptyView);
                                } else {
                                    // Rows are appended before the size check; an empty later page
                                    // marks the list as ended.
                                    mAdapter.addData(mineJfBean.data.scoreDetail);
                                    if (mineJfBean.data.scoreDetail.size() > 0) {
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
                        } catch (org.json.JSONException e) {
                            // Only a JSON syntax error is caught and printed. Nothing is shown to
                            // the user.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isLoading = false;
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            // On page 1 a request error shows a toast; on later pages the footer
                            // offers a retry instead.
                            ToastUtils.showShort(getActivity(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after success and error alike, and turns load-more back on
                        // after onRefresh disabled it.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    /**
     * The adapter may hold a different list since an earlier setNewData. Clearing mList and
     * passing it in again makes the adapter's data empty and redraws it.
     */
    public void deletJifen() {
        mList.clear();
        mAdapter.setNewData(mList);
    }

}
