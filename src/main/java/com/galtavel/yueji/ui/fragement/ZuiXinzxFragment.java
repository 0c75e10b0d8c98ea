/*
 * Shows one category of circle articles, chosen by the "type" argument, in a RecyclerView filled
 * from a paged server list. The first page loads when the activity is created; pull-to-refresh
 * goes back to page 1, and when scrolling settles on the last row the next page is fetched. Every
 * load goes through initViewData, whose callback replaces or extends mList, the same list object
 * the adapter shows, and then clears isLoading and the refresh spinner. Tapping a row's detail
 * area opens the article, and tapping its like icon posts a like.
 */
package com.galtavel.yueji.ui.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.QzsyBean;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.adapter.QuanziWzAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 圈子里一个分类（参数 "type" = articleClassifyId）的文章：下拉刷新，滑到底加载下一页
 */
public class ZuiXinzxFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        QuanziWzAdapter.OnItemClickListener {

    /**
     * ButterKnife fills these package-private fields through the generated ViewBinder, so they
     * cannot be private.
     */
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Marks every request sent from here and also serves as the log tag.
     */
    private String tag = "ZuiXinzxFragment";
    /**
     * Category id sent as articleClassifyId; Bundle.getInt gives 0 if the argument is missing.
     */
    private int type;
    /**
     * Page number of the latest request, starting at 1; page 1 means the response replaces the
     * list instead of appending.
     */
    private int mpage = 1;
    /**
     * Set before a next-page request and cleared in onFinish, so settling at the bottom again
     * while a page is loading sends nothing.
     */
    private boolean isLoading = false;
    private int lastVisibleItem;
    private LinearLayoutManager mLayoutManager;
    private QuanziWzAdapter mAdapter;
    /**
     * Shared with the adapter by reference; each change is followed by notifyDataSetChanged.
     */
    private List<QzsyBean.DataBean.ArticleMapsBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zuixinzx, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with an arguments bundle, since getArguments is used
        // without a check; the first page is then loaded right here on each view creation.
        type = getArguments().getInt("type");
        initview();
        initViewData();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initview() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new QuanziWzAdapter(getContext(), mList);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        mSwipeLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停在最后一条且没有在加载时，请求下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    // Example: with 10 rows loaded and row 9 the last visible, 9 + 1 equals the
                    // count of 10, so page 2 is requested.
                    mpage++;
                    isLoading = true;
                    initViewData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only onScrolled updates this value, so it holds the position reached by the last
                // movement before scrolling settles.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initViewData() {
        OkGo.<String>get("http://mask.example/api/ac/get2")
                .tag(tag)
                .params("page", mpage)
                .params("pageSize", 10)
                .params("articleClassifyId", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // The status is compared as a string, so only "200" counts as success;
                            // any other status leaves the list unchanged and shows no message.
                            if (jsonObject.optString("status").equals("200")) {
                                QzsyBean bean = JSONUtil.fromJson(response.body().toString(), QzsyBean.class);
                                // Page 1 clears first, so a refresh replaces the old rows instead
                                // of adding to them.
                                if (mpage == 1) {
                                    mList.clear();
                                } else if (bean.data.articleMaps.size() == 0) {
                                    // 没有更多了：下次滑到底还请求这一页
                                    mpage--;
                                }
                                mList.addAll(bean.data.articleMaps);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON, or one without data.articleMaps, lands here
                            // and is only logged.
                            LogUtils.e(tag, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(getActivity(), getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The response can arrive after onDestroyView has unbound the views; the
                        // null check skips the spinner then.
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        // onFinish runs after both success and error, so a failed page request
                        // still lets the next attempt go out.
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response clear mList before adding.
        mpage = 1;
        initViewData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter passes the tapped child view, so its id picks the action and position
        // indexes mList.
        switch (view.getId()) {
            case R.id.ll_xq:
                WenZActivity.startActivity(getActivity(), mList.get(position).articleId);
                break;
            case R.id.iv_dz:
                addLike(mList.get(position).articleId);
                break;
        }
    }

    //点赞
    private void addLike(String articleId) {
        // Only failures are reported: a non-200 status shows the server's msg text, and a
        // successful like changes nothing on screen.
        OkGo.<String>post("http://api.app.example/api/like/save")
                .tag(tag)
                .params("articleId", articleId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (!jsonObject.optString("status").equals("200")) {
                                ToastUtils.showShort(getActivity(), jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            LogUtils.e(tag, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(getActivity(), getString(R.string.error_network));
                    }
                });
    }
}
