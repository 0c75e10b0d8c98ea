/*
 * Shows the user's collected articles in a pull-to-refresh list that loads ten items per page, and
 * offers a management mode for marking rows and removing them from the collection. initViewData
 * fetches the page held in mpage, onRefresh resets mpage to 1, and onLoadMoreRequested moves it
 * forward. Its callbacks replace the data, append to it, or show the empty placeholder. Each
 * item's isdele flag holds its mark, and the ShowBean shared with ScWzAdapter holds the mode.
 * Deleting sends the marked ids to the cancel endpoint and, on success, reloads from page 1.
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
import com.galtavel.yueji.bean.ScBean;
import com.galtavel.yueji.bean.ShowBean;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.adapter.ScWzAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScWenzFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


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

    private View view;
    /**
     * Both requests use this as their OkGo tag, so onDestroyView can cancel them together.
     */
    private String tag = "ScShpFragment";

    private LinearLayoutManager mLayoutManager;
    private ScWzAdapter mAdapter;
    private List<ScBean.DataBean> mList;
    /**
     * This is the same instance passed to ScWzAdapter; isShow is true only between a tv_gl tap and
     * the next tv_wc tap.
     */
    private ShowBean mIsShow;

    /**
     * Page to request next, starting at 1; page 1 replaces the list and higher pages append to it.
     */
    private int mpage = 1;
    /**
     * Set when a page above 1 fails, so the next load-more request asks for the same page number
     * again.
     */
    private boolean isLoadErr = false;

    @Override
    public void onLazyLoad() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_shoucang, container, false);

        // Runs the generated ViewBinder, which fills the @Bind fields and routes clicks to
        // onViewClicked; this must happen before any of those fields is used.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview creates mAdapter and mList, which the first request's callbacks use, so it has
        // to run before initViewData.
        initview();
        initViewData();
    }


    /**
     * Requests page mpage with pageSize 10 and applies the reply according to whether it is the
     * first page. Example: page 2 arrives with 10 items and loadMoreComplete lets the adapter ask
     * for page 3; if page 3 comes back empty, loadMoreEnd marks the end of the list.
     */
    private void initViewData() {

        OkGo.get("http://app.example/api/collect/ga")
                .params("page", mpage)
                .params("pageSize", 10)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Status is compared as a string. A non-200 reply on page 1 changes no
                            // list state, and onFinish only stops the spinner.
                            if (jsonObject.optString("status").equals("200")) {
                                ScBean scBean = JSONUtil.fromJson(response.body().toString(), ScBean.class);
                                if (mpage == 1) {
                                    if (scBean.data.size() > 0) {
                                        mSwipeLayout.setRefreshing(false);
                                        mAdapter.setNewData(scBean.data);
                                        mAdapter.loadMoreComplete();
                                        llQs.setVisibility(View.GONE);
                                    } else {
                                        // An empty first page still goes through setNewData, so
                                        // rows from before the refresh are dropped; then llQs
                                        // shows the placeholder image and text.
                                        mAdapter.setNewData(scBean.data);
                                        llQs.setVisibility(View.VISIBLE);
                                        ivBg.setImageResource(R.drawable.wuswenzhang);
                                        tvWz.setText("暂无收藏文章");
                                    }
                                } else {
                                    // Later pages are appended even when empty; their size only
                                    // decides whether more pages are requested.
                                    mAdapter.addData(scBean.data);
                                    if (scBean.data.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }

                                // Any status-200 reply clears the retry flag, so the following
                                // load-more moves mpage forward again.
                                isLoadErr = false;
                            } else {
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed, and the list state
                            // stays as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure on a later page sets the retry flag and puts the adapter into
                        // its failed-load state, keeping mpage unchanged; on page 1 only a toast
                        // is shown.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showShort(getActivity(), getString(R.string.error_message));
                        }
                    }


                    // Runs after either success or error. It switches load-more back on after
                    // onRefresh turned it off, and it stops the refresh spinner for page 1.
                    @Override
                    public void onFinish() {
                        super.onFinish();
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

    /**
     * Restarts paging from page 1. Load-more stays off until onFinish of the new request. mList,
     * the list handed to the adapter, is emptied before the request goes out.
     */
    @Override
    public void onRefresh() {//刷新
        mpage = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mList.clear();
        initViewData();
    }

    /**
     * Sets up the list once per created view. The adapter gets mList as its data and mIsShow as
     * the shared mode flag. This fragment is registered as its load-more, item-click and
     * child-click listener.
     */
    private void initview() {
        mIsShow = new ShowBean();
        mIsShow.isShow = false;
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mList = new ArrayList<>();
        mAdapter = new ScWzAdapter(R.layout.item_fragment_sc_wz, mList, mIsShow);
        // Passing mRecyclerView lets the adapter watch scrolling and call onLoadMoreRequested as
        // the end of the list comes into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests are cancelled before unbinding, because a callback that ran after
     * ButterKnife.unbind would reach view fields that are now null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    /**
     * Tapping a row's cb_sc child flips that row's isdele mark; the adapter is not notified here.
     */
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
        WenZActivity.startActivity(getActivity(),mAdapter.getData().get(position).articleId);
    }

    /**
     * Moves mpage forward only when the previous load succeeded. Example: page 2 fails, isLoadErr
     * becomes true and the next call asks for page 2 again; once that succeeds the flag clears,
     * and the call after it asks for page 3.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isLoadErr) {
            mpage += 1;
        }
        initViewData();
    }

    @OnClick({R.id.tv_qx, R.id.tv_wc, R.id.tv_dl, R.id.cb_sc, R.id.tv_gl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_qx falls through to cb_sc, so both mark every loaded row for deletion and leave
            // cbSc checked.
            case R.id.tv_qx://全选
            case R.id.cb_sc:
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag, "--" + i);
                    mAdapter.getData().get(i).isdele = true;
                }
                mAdapter.notifyDataSetChanged();
                cbSc.setChecked(true);
                break;
            case R.id.tv_wc://完成
                // Leaves management mode: the selection controls are hidden, tv_dl gets its
                // inactive colours back and tv_gl shows again, while row marks are left as they
                // are.
                tvQx.setVisibility(View.GONE);
                cbSc.setVisibility(View.GONE);
                tvWc.setVisibility(View.GONE);
                tvDl.setTextColor(getResources().getColor(R.color.bg6));
                tvDl.setBackgroundResource(R.color.font2);
                tvGl.setVisibility(View.VISIBLE);
                mIsShow.isShow = false;
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_gl://管理
                // Enters management mode and clears every mark, so each session starts with
                // nothing selected.
                tvGl.setVisibility(View.GONE);
                tvQx.setVisibility(View.VISIBLE);
                cbSc.setVisibility(View.VISIBLE);
                tvWc.setVisibility(View.VISIBLE);
                tvDl.setTextColor(getResources().getColor(R.color.white));
                tvDl.setBackgroundResource(R.color.zhuti);
                mIsShow.isShow = true;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag, "--" + i);
                    mAdapter.getData().get(i).isdele = false;
                }
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_dl://删除
                // Joins the articleId of each marked row with commas. Example: for rows with ids
                // 7, 9 and 12 where the first and last are marked, ids becomes "7,12". If nothing
                // is marked, ids stays empty and only a hint toast is shown.
                String ids = "";
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    LogUtils.e(tag, "--" + i);
                    if (mAdapter.getData().get(i).isdele) {
                        if (TextUtils.isEmpty(ids)) {
                            ids = mAdapter.getData().get(i).articleId;
                        } else {
                            ids = ids + "," + mAdapter.getData().get(i).articleId;
                        }
                    }
                }
                if (!TextUtils.isEmpty(ids)) {
                    LogUtils.e(tag, "要删除的 str=" + ids);
                    deleteCollect(ids);
                } else {
                    ToastUtils.showShort(getActivity(), "请选择要删除收藏的文章");
                }

                break;
        }
    }

    /**
     * Cancels the collect entries in ids, sent with type 1. On success the list is reloaded
     * from page 1.
     */
    private void deleteCollect(String ids) {
        OkGo.post("http://app.example/api/collect/cancel")
                .params("ids", ids)
                .params("type", 1)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any exception while parsing, including a reply without a status field,
                        // ends in the generic error toast.
                        try {
                            Gson gson = new Gson();
                            BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                            if (bean.status.equals("200")) {
                                // On success the list reloads from page 1, so the removed articles
                                // disappear and paging starts over.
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
                        // Transport failures show the network message instead of the server's msg.
                        ToastUtils.showShort(getActivity(), getString(R.string.error_network));
                    }
                });
    }
}
