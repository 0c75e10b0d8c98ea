/*
 * Shows a paged list of score details fetched from a web endpoint: pulling to refresh reloads page
 * one, and scrolling to the end asks for the next page. Both onRefresh and onLoadMoreRequested
 * change the shared mpage counter and then call initData. Its callback checks mpage to decide
 * whether to replace or append items and which load-more state to give the adapter. The isLoadErr
 * flag makes a failed later page get requested again rather than skipped. initview must run before
 * the first onRefresh, because the request path uses the adapter and views it sets up.
 */
package com.galtavel.yueji.ui.fragement;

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
import com.galtavel.yueji.ui.adapter.MineJFThAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JifenThFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MineJFThAdapter mAdapter;
    private View emptyView;
    private List<MineJfBean.DataBean.ScoreDetailBean> mList;
    /**
     * Every request is tagged with this value so that cancelTag in onDestroy and onDestroyView can
     * stop it.
     */
    private String tag = JifenThFragment.class.getSimpleName();
    /**
     * A value of 1 means replace the list; any higher value means append to it.
     */
    private int mpage = 1;
    private boolean isLoading = false;
    @Bind(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.mrecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void onLazyLoad() {

    }
    private boolean isInitCache = false;
    private boolean isCleanData = false;
    /**
     * Set when a page after the first fails, so the next load-more request keeps mpage and fetches
     * that same page again.
     */
    private boolean isLoadErr = false;

    @Override
    public void onRefresh() {
        mpage = 1;
        // Load-more stays off while page one loads so that page two cannot be requested at the
        // same time; onFinish turns it back on.
        mAdapter.setEnableLoadMore(false);
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, if page 3 fails, mpage stays 3 and the retry asks for page 3, not page 4.
        if (!isLoadErr) {
            mpage++;
        }
        initData();
    }

    private View view;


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
        onRefresh();
    }

    private void initview() {
        mList = new ArrayList<>();
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // The end offset is 24dp converted to pixels, so a density of 2 gives 48 px.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineJFThAdapter(R.layout.item_fragment_jifen, mList);
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the end of the
        // list comes into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);

        // The parent is used only for layout params and the view is not attached; it is shown when
        // page one returns no items.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_jifen, (ViewGroup) mRecyclerView.getParent(), false);
    }

    private void initData() {
        OkGo.<String>get("http://api.example/api/score/get")
                .params("page", mpage)
                .params("type", 0)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        isLoading = false;
                        try {
                            // The status is read from a plain JSON parse before the body is mapped
                            // to MineJfBean.
                            JSONObject object = new JSONObject(response.body().toString());
                            String status = object.optString("status");
                            if (status.equals("200")) {
                                MineJfBean mineJfBean = JSONUtil.fromJson(response.body().toString(), MineJfBean.class);
                                PreferenceUtils.putString("MENDIAN_JIFEN", mineJfBean.data.userCcore);
                                // On page one, an empty result shows the empty view and otherwise
                                // replaces the list; onFinish stops the spinner in both cases.
                                if (mpage == 1) {
                                    if (mineJfBean.data.scoreDetail.size() > 0) {
                                        mSwipeLayout.setRefreshing(false);
                                        mAdapter.setNewData(mineJfBean.data.scoreDetail);
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.setEmptyView(emptyView);
                                    }

                                } else {
                                    // On a later page, an empty result calls loadMoreEnd, so the
                                    // adapter stops asking for more.
                                    mAdapter.addData(mineJfBean.data.scoreDetail);
                                    if (mineJfBean.data.scoreDetail.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                // Cleared after any successful page so the next load-more moves on
                                // to the next page.
                                isLoadErr = false;
                            } else {
                                // A non-200 status on page one leaves the list unchanged and shows
                                // no message.
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, and onFinish still runs afterwards.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isLoading = false;
                        // Page one reports the error with a toast; a later page shows the
                        // adapter's load-more failure state instead.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showShort(getActivity(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, turning back on the load-more that
                        // onRefresh disabled.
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
        // The request is cancelled before unbind nulls the views that its callback uses.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }


    /**
     * mpage is not reset here, so a later load-more carries on from the current page.
     */
    public void deletJifen() {
        // Empties mList and hands it to the adapter, which redraws.
        mList.clear();
        mAdapter.setNewData(mList);
    }
}
