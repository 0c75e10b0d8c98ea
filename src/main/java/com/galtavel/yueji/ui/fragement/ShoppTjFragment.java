/*
 * Shows recommended products in a two-column grid, loaded page by page from one GET request with
 * type 1 and ten items per page. onCreateView binds the views, and then onActivityCreated sets up
 * the swipe-refresh container and the grid before the first request, because the callback fills
 * mList and notifies mAdapter. Pull-to-refresh resets mpage to 1 and repeats the request; a page-1
 * response replaces mList, while any other page appends to it. Tapping a product opens its detail
 * screen, tapping the cart icon opens the cart, and onDestroyView cancels tagged requests and
 * unbinds the views.
 */
package com.galtavel.yueji.ui.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.TuiJshoppBean;
import com.galtavel.yueji.ui.activity.ShopCartActivity;
import com.galtavel.yueji.ui.activity.ShoppShangPinXqActivity;
import com.galtavel.yueji.ui.adapter.ShoppTjAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

///商品推荐
public class ShoppTjFragment extends BaseLazyFragment
        implements ShoppTjAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the log tag and as the OkGo request tag that onDestroyView cancels.
     */
    private String tag = "ShoppTjFragment";
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_gwc)
    ImageView ivGwc;
    private View view;
    private ShoppTjAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    private int lastVisibleItem;
    private List<TuiJshoppBean.DataBean> mList;
    /**
     * One-based page number; page 1 replaces the list and lets onFinish stop the refresh spinner.
     */
    private int mpage = 1;
    private boolean isLoadErr = false;
    private boolean isLoading = false;

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ly_gou, container, false);
        // Binding here fills the view fields that initview reads later in onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initViewData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initview() {
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // Places the spinner 24dp down, converted to pixels; a density of 2.0 gives 48 px.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Two columns; with the default span lookup each product takes one cell, so a ten-item
        // page fills five rows.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        // mList is filled in place later and never reassigned, so responses only need to notify
        // the adapter.
        mAdapter = new ShoppTjAdapter(getContext(), mList);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == mAdapter.getItemCount()) {
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the last visible adapter position after each scroll.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

   private void initViewData() {
        LogUtils.e(tag, "mpage=" + mpage);
        // Requests page mpage of type-1 products, ten at a time, tagged so the request can be
        // cancelled.
        OkGo.<String>get("http://api.example/api/product/get2")
                .params("page", mpage)
                .params("pageSize", 10)
                .params("type", 1)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            // The status is read as a string, so both "200" and a numeric 200
                            // pass; any other value leaves mList unchanged.
                            if (object.optString("status").equals("200")) {
                                TuiJshoppBean tuiJshoppBean = JSONUtil.fromJson(response.body().toString(), TuiJshoppBean.class);
                                // On page 1 the list is replaced only when data is non-empty, so
                                // an empty first page keeps the products already shown.
                                if (mpage == 1) {
                                    if (tuiJshoppBean.data.size() > 0) {
                                        mList.clear();
                                        mList.addAll(tuiJshoppBean.data);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // Later pages append and skip the notification when nothing
                                    // arrived.
                                    if (tuiJshoppBean.data.size() > 0) {
                                        mList.addAll(tuiJshoppBean.data);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(getActivity(), getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the spinner of a page-1 refresh stops
                        // either way.
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests with this tag before unbind clears the views that their callbacks
        // touch.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace mList.
        mpage = 1;
        initViewData();
    }

    @Override
    public void onlsItemClick(View view, int position) {
        // position is used directly as the mList index, with no offset.
        ShoppShangPinXqActivity.startActivity(getActivity(), mList.get(position).productId);
    }

    /**
     * Reached through the binder's debouncing listener on iv_gwc; opens the cart screen.
     */
    @OnClick(R.id.iv_gwc)
    public void onViewClicked() {
        UIUtils.startActivity(getActivity(), ShopCartActivity.class);
    }
}
