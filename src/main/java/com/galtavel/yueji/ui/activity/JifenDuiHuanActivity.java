/*
 * Shows a paged product list loaded from a shop endpoint, with pull-to-refresh and load-more on a
 * RecyclerView. onCreate and onRefresh both reset mpage to 1, disable load-more, clear mList and
 * call initViewData, while onLoadMoreRequested advances mpage unless the previous page failed and
 * then calls initViewData again. The response callback replaces the rows for page 1 and appends
 * them for later pages, telling the adapter whether more may follow. onFinish re-enables load-more
 * and stops the refresh spinner. Tapping a row's detail area opens the product detail screen for
 * that row.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.TuiJshoppBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 积分兑换
*/
public class JifenDuiHuanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Labels log lines and tags each OkGo request.
     */
    private String tag = "MineWenZhangActivity";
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

    /**
     * One-based page number sent as the page parameter; initViewData branches on it to replace or
     * append rows.
     */
    private int mpage = 1;
    private BaseQuickAdapter<TuiJshoppBean.DataBean, BaseViewHolder> mAdapter;
    private List<TuiJshoppBean.DataBean> mList;
    /**
     * Set when a page after the first fails, so the next load-more retries the same page: if page
     * 3 fails, mpage stays 3 and page 3 is requested again. Cleared by any status 200 reply.
     */
    private boolean isLoadErr = false;
    private String uid;
    private int mpageSize = 10;
    private int mtype = 0;


    /**
     * ButterKnife.bind must come before initview, which uses the bound views, and initview must
     * come before setEnableLoadMore and clear because it creates mAdapter and mList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minne_wenzhang);
        ButterKnife.bind(this);
        initview();
        mpage = 1;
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
        // The spinner rests 24dp from the top, converted to pixels, for example 48px at a density
        // of 2.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<TuiJshoppBean.DataBean, BaseViewHolder>(R.layout.item_mine_wenzhang, mList) {
            // Fills one row with the title, the price after a yuan sign, and the image cropped to
            // fit; registering ll_xq routes taps on it to onItemChildClick.
            @Override
            protected void convert(BaseViewHolder helper, TuiJshoppBean.DataBean item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_sj, "￥" + item.price);
                Glide.with(mContext).load(item.imgSrc).centerCrop().into((ImageView) helper.getView(R.id.iv_tu));
                helper.addOnClickListener(R.id.ll_xq);
            }
        };
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests page mpage with a fixed page size of 10 and type 1; the callbacks below run once
     * the reply arrives.
     */
    private void initViewData() {
        LogUtils.e(tag, "mpage="+mpage);
        OkGo.<String>get("http://shop-api.example/api/product/get2")
                .params("page", mpage)
                .params("pageSize", 10)
                .params("type", 1)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String status = jsonObject.optString("status");
                            // Any other status, and any JSON error, leaves the rows and the
                            // load-more state as they were.
                            if (status.equals("200")) {
                                TuiJshoppBean bean = JSONUtil.fromJson(response.body().toString(), TuiJshoppBean.class);
                                // The caller has already cleared the list, so an empty first page
                                // still redraws as an empty list.
                                if (mpage == 1) {
                                    if (bean.data.size() > 0) {
                                        mList.clear();
                                        mList.addAll(bean.data);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page adds nothing and skips the redraw; it
                                    // ends paging, so the list stops asking for more.
                                    if (bean.data.size() > 0) {
                                        mList.addAll(bean.data);
                                        mAdapter.notifyDataSetChanged();
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                isLoadErr = false;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed first page only shows the toast; onFinish still stops the
                        // spinner.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(JifenDuiHuanActivity.this, getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Load-more, turned off while page 1 loads, is on again whatever the
                        // outcome.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * Only the back icon is bound here, and it closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Same reset as onCreate; load-more stays off until this page-1 request finishes.
        mpage = 1;
        mAdapter.setEnableLoadMore(false);
        mList.clear();
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ll_xq:
                // Opens the product detail screen with the productId of the tapped row.
                ShoppShangPinXqActivity.startActivity(this, mList.get(position).productId);
                break;
            default:
                break;
        }
    }

    /**
     * After a good load, page n+1 is requested, so page 2 follows page 1; after an error the same
     * page is requested again.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isLoadErr) {//上次加载正常时才翻页
            mpage++;
        }
        initViewData();
    }
}
