/*
 * Shows one category's product list in a swipe-to-refresh RecyclerView and opens a tapped item's
 * link in an external app. initData reads the position, category id and title from the arguments
 * bundle, and initview wires the swipe layout and adapter. initViewData then sends an OkGo GET
 * tagged with this instance's tag. Its callback fills the adapter or reveals the rlQs layout, and
 * onFinish re-enables load-more and stops the spinner. onRefresh resets the page and refetches,
 * while onDestroyView and onDestroy cancel pending requests by the same tag.
 */
package com.galtavel.yueji.ui.fragement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ScflBean;
import com.galtavel.yueji.ui.adapter.ScFenleiAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FenLeiFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.rl_qs)
    LinearLayout rlQs;
    private ScFenleiAdapter mAdapter;
    private List<ScflBean.DataBean.ProductsBean> mList;
    private View view;
    /**
     * The default value is replaced in initData by one that includes the fragment's position.
     */
    private String tag = "FenLeiFragment";
    /**
     * A value of 1 makes the callbacks replace the list; any other value makes them append and
     * drive the load-more footer. Only onRefresh writes it, resetting it to 1.
     */
    private int mpage = 1;
    private boolean isLoadErr = false;
    private int mpageSize = 10;
    /**
     * mtypeId comes from the "SpID" argument and is sent as classifyId; frpostion comes from the
     * "tag" argument.
     */
    private int mtypeId, frpostion;
    private String mt;

    @Override
    public void onLazyLoad() {
        initViewData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shancfl, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initview();
        // The fragment at position 0, or the page already shown when it is created, loads at
        // once. The others wait for onLazyLoad.
        if (frpostion == 0 || getUserVisibleHint()) {
            initViewData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //接收分类id
    private void initData() {
        // The fragment must be created with an arguments bundle. A missing key reads as 0 for
        // getInt and null for getString.
        Bundle bundle = getArguments();
        frpostion = bundle.getInt("tag");
        LogUtils.i(tag, "mpostion=" + frpostion);
        // Adding the position makes the request tag differ between instances. onDestroyView and
        // onDestroy then cancel only this fragment's requests.
        tag = "FenLeiFragment" + frpostion;
        mtypeId = bundle.getInt("SpID");
        mt = bundle.getString("title");
        LogUtils.i(tag, "mid=" + mtypeId + "---title=" + mt);

    }

    //初始界面
    private void initview() {
        //设置刷新风格
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_orange_dark, android.R.color.holo_blue_bright);
        //刷新监听
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner's end offset is 24dp converted to pixels, so on a screen with density 2 it
        // sits 48 px down.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        //适配器设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ScFenleiAdapter(R.layout.item_activity_zq, mList);
        // Item taps go to onItemClick. Child-view taps go to the empty onItemChildClick.
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        //列表赋值
        mList = new ArrayList<>();

    }

    //获取分类下列表
    private void initViewData() {
        LogUtils.e(tag, "mtypeId=" + mtypeId);
        // The request always asks for page 1 with up to 200 items, whatever mpage holds. The tag
        // lets cancelTag drop it when the view or fragment is destroyed.
        OkGo.<String>get("http://shop-api.example/api/tbk/gcp")
                .params("classifyId", mtypeId)
                .params("page", 1)
                .params("pageSize", 200)
                .params("client", "android")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            // optString returns an empty string when "status" is missing, so such
                            // a body takes the non-200 branch instead of throwing.
                            if (jsonObject.optString("status").equals("200")) {
                                ScflBean sClassBean = JSONUtil.fromJson(response.body().toString(), ScflBean.class);
                                LogUtils.e(tag, "mpage=" + mpage);
                                // On the first page, a non-empty result replaces the adapter data
                                // and hides rlQs. An empty result only shows rlQs and leaves the
                                // earlier rows in place.
                                if (mpage == 1) {
                                    if (sClassBean.data.products.size() > 0) {
                                        mAdapter.setNewData(sClassBean.data.products);
                                        mAdapter.loadMoreComplete();
                                        rlQs.setVisibility(View.GONE);
                                    } else
                                        rlQs.setVisibility(View.VISIBLE);
                                } else {
                                    // Later pages are appended first. An empty page then marks the
                                    // list as ended, so the footer stops asking for more.
                                    mAdapter.addData(sClassBean.data.products);
                                    if (sClassBean.data.products.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }

                                }
                                isLoadErr = false;
                            } else {
                                // A non-200 reply on page 1 shows nothing; onFinish still stops
                                // the spinner.
                                if (mpage != 1) {
                                    isLoadErr = true;
                                    mAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or bean failure ends here, including a null data or
                            // products field. The application context is used for the toast.
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure on a later page flags the footer for retry; on page 1
                        // it shows a toast.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showShort(getActivity(), getString(R.string.error_network));

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so this turns load-more back
                        // on after onRefresh disabled it.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this instance's pending requests before unbind nulls the bound views, so no
        // callback touches them after this point.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    //刷新
    @Override
    public void onRefresh() {
        // Load-more is turned off during a refresh so the footer cannot start a request while page
        // 1 is reloading.
        mpage = 1;
        mAdapter.setEnableLoadMore(false);
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /****
     * 打开淘宝
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, and that item's clickUrl becomes the
        // intent's data URI.
        String url = mAdapter.getData().get(position).clickUrl;
        if (UIUtils.checkHasInstalledApp(getActivity(), "com.taobao.taobao")) {
            try {
                Intent intent = new Intent();
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // setPackage limits the VIEW-less intent to the checked app. If it cannot handle
                // the URI, startActivity's exception is caught and printed.
                intent.setPackage("com.taobao.taobao");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort(getActivity(),"未安装淘宝app,请先安装!");
        }
    }
}
