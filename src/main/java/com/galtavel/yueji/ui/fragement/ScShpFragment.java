/*
 * Shows a paged list of collected products fetched from a server, with pull-to-refresh, load-more
 * on scroll, and a management mode for marking and deleting entries. onActivityCreated builds the
 * RecyclerView and adapter and then requests page 1. onRefresh resets to page 1 and
 * onLoadMoreRequested moves mpage forward unless the last load failed; both go through
 * initViewData, whose callback either replaces or appends the adapter data. A shared ShowBean held
 * by the adapter switches the row style, and each row's isdele flag marks it for deletion. The
 * delete button joins the marked productIds and posts them, refreshing on success; every request
 * carries tag so onDestroyView can cancel it.
 */
package com.galtavel.yueji.ui.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.BaseBean;
import com.galtavel.yueji.bean.ScSpBean;
import com.galtavel.yueji.bean.ShowBean;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.adapter.ScSpAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScShpFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Serves both as the log tag and as the OkGo request tag that onDestroyView cancels by.
     */
    private String tag = "ScShpFragment";
    private View view;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.cb_sc)
    CheckBox cbSc;
    @Bind(R.id.tv_qx)
    TextView tvQx;
    @Bind(R.id.tv_wc)
    TextView tvWc;
    @Bind(R.id.tv_dl)
    TextView tvDl;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.tv_wz)
    TextView tvWz;
    @Bind(R.id.ll_qs)
    LinearLayout llQs;
    @Bind(R.id.tv_gl)
    TextView tvGl;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private ScSpAdapter mAdapter;
    /**
     * Page index starting at 1: page 1 replaces the adapter data, any later page is appended to
     * it.
     */
    private int mpage = 1;
    private List<ScSpBean.DataBean> mList;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same instance is passed to the adapter, so flipping isShow and calling
     * notifyDataSetChanged restyles the rows without a new adapter.
     */
    private ShowBean mIsShow;//显示收藏样式
    /**
     * Set when a later page fails, so the next onLoadMoreRequested fetches the same page again
     * instead of skipping it.
     */
    private boolean isLoadErr = false;

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_shoucang, container, false);
        // Binding here fills the view fields before onActivityCreated, where initview first uses
        // them.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview must come first because the request callbacks use mAdapter and mSwipeLayout.
        initview();
        initViewData();
    }

    private void initViewData() {
        // Requests page mpage with 10 items per page.
        OkGo.<String>get("http://shop.example/api/collect/gp")
                .params("page", mpage)
                .params("pageSize", 10)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString yields an empty string for a missing status, so only an
                            // exact "200" takes the success path.
                            String status = jsonObject.optString("status");
                            if (status.equals("200")) {
                                ScSpBean scSpBean = JSONUtil.fromJson(response.body().toString(), ScSpBean.class);
                                if (mpage == 1) {
                                    // An empty first page shows the llQs placeholder with its
                                    // image and text instead of a list.
                                    if (scSpBean.data.size() > 0) {
                                        mSwipeLayout.setRefreshing(false);
                                        mAdapter.setNewData(scSpBean.data);
                                        mAdapter.loadMoreComplete();
                                        llQs.setVisibility(View.GONE);
                                    } else {
                                        mAdapter.setNewData(scSpBean.data);
                                        llQs.setVisibility(View.VISIBLE);
                                        ivBg.setImageResource(R.drawable.wusshangpin);
                                        tvWz.setText("暂无收藏商品");
                                    }
                                } else {
                                    // Later pages are appended; a page with no items calls
                                    // loadMoreEnd, which stops further load-more requests. For
                                    // example, if page 3 comes back empty, page 4 is never
                                    // requested.
                                    mAdapter.addData(scSpBean.data);
                                    if (scSpBean.data.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                isLoadErr = false;
                            } else {
                                // A non-200 reply on page 1 changes nothing here; onFinish still
                                // stops the spinner.
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed later page, loadMoreFail lets the user retry, and isLoadErr
                        // keeps the page number for that retry. A failed first page shows a toast.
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
                        // Re-enables load-more, which onRefresh turned off, whether the request
                        // succeeded or failed.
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
    public void onRefresh() {
        mpage = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mList.clear();
        initViewData();
    }

    private void initview() {
        mIsShow = new ShowBean();
        mIsShow.isShow = false;
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        // The adapter gets mIsShow with isShow set to false, so rows start without the selection
        // style.
        mAdapter = new ScSpAdapter(R.layout.item_fragment_sc, mList,mIsShow);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//这里的作用是滑动到底部时
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before unbind nulls the views, so a late callback cannot
        // reach views that are gone.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cb_sc:
                if (mAdapter.getData().get(position).isdele) {
                    mAdapter.getData().get(position).isdele = false;
                    LogUtils.e(tag, "1");
                } else {
                    mAdapter.getData().get(position).isdele = true;
                    LogUtils.e(tag, "2");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the product detail screen with the productId of the tapped row.
        ShangPinXqActivity.startActivity(getActivity(), mAdapter.getData().get(position).productId);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isLoadErr) {
            mpage++;
        }
        initViewData();
    }

    @OnClick({R.id.tv_qx, R.id.tv_wc, R.id.tv_dl,R.id.cb_sc,R.id.tv_gl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_qx and cb_sc both mark every loaded row for deletion and check the box.
            case R.id.tv_qx:
            case R.id.cb_sc:
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag,"--"+i);
                    mAdapter.getData().get(i).isdele=true;
                }
                mAdapter.notifyDataSetChanged();
                cbSc.setChecked(true);
                break;
            // Leaves management mode: it hides the selection controls, restyles tvDl, shows tvGl
            // and turns the row style off. Row marks are left as they are.
            case R.id.tv_wc:
                tvQx.setVisibility(View.GONE);
                cbSc.setVisibility(View.GONE);
                tvWc.setVisibility(View.GONE);
                tvDl.setTextColor(getResources().getColor(R.color.bg6));
                tvDl.setBackgroundResource(R.color.font2);
                tvGl.setVisibility(View.VISIBLE);
                mIsShow.isShow=false;
                mAdapter.notifyDataSetChanged();
                break;
            // Enters management mode and clears every row mark, so a new selection starts empty.
            case R.id.tv_gl:
                tvGl.setVisibility(View.GONE);
                tvQx.setVisibility(View.VISIBLE);
                cbSc.setVisibility(View.VISIBLE);
                tvWc.setVisibility(View.VISIBLE);
                tvDl.setTextColor(getResources().getColor(R.color.white));
                tvDl.setBackgroundResource(R.color.zhuti);
                mIsShow.isShow=true;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag,"--"+i);
                    mAdapter.getData().get(i).isdele=false;
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_dl:
                String ids="";
                // Joins the productIds of marked rows with commas; for example, marked rows with
                // ids "12" and "30" give "12,30". The first id starts the string with no leading
                // comma.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag,"--"+i);
                    if (mAdapter.getData().get(i).isdele){
                        if (TextUtils.isEmpty(ids)){
                            ids=mAdapter.getData().get(i).productId;
                        }else{
                            ids=ids+","+mAdapter.getData().get(i).productId;
                        }

                    }
                }
                // With no row marked, a toast is shown and no request is sent.
                if (!TextUtils.isEmpty(ids)){
                    LogUtils.e(tag,"要删除的 str="+ids);
                    deleteCollect(ids);
                }else{
                    ToastUtils.showShort(getActivity(), "请选择要删除收藏的文章");
                }
                break;
        }
    }

    /**
     * Posts the comma-joined ids with type 2. A status of "200" reloads the list through
     * onRefresh; any other status shows the server's msg.
     */
    private void deleteCollect(String ids) {
        OkGo.<String>post("http://shop.example/api/collect/cancel")
                .params("ids",ids)
                .params("type",2)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            // A body that fails to parse, or yields a null bean, throws here or at
                            // bean.status and ends in the catch, which shows the generic error
                            // toast.
                            BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                            if (bean.status.equals("200")) {
                                onRefresh();
                            } else {
                                ToastUtils.showShort(getActivity(), bean.msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(getActivity(), getString(R.string.error_message));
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
