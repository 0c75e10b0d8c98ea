/*
 * Shows one topic's products in a two-column grid whose first row is a full-width header image,
 * fetched from the network by the id in the launching intent. onCreate inflates and binds the
 * views, initview builds the layout manager, the shared lists and the adapter, and only then does
 * initViewData fetch. That order matters because the fetch callback fills mImagelist and mList in
 * place, and the adapter reads those same list objects after notifyDataSetChanged. Pull-to-refresh
 * repeats the fetch, and tapping a product opens its click URL in one specific external app if it
 * is installed.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ZtBean;
import com.galtavel.yueji.ui.adapter.ZtLbAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZtActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ZtLbAdapter.OnItemClickListener {
    /**
     * Serves both as the OkGo request tag and as the log tag.
     */
    private String tag = "ZtActivity";
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    private GridLayoutManager mLayoutManager;
    private int lastVisibleItem; //最后一个可见item的位置

    private ZtLbAdapter mAdapter;
    /**
     * mList and mImagelist are handed to ZtLbAdapter by reference, so the fetch clears and refills
     * them instead of replacing them; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<ZtBean.DataBean.ProductsBean> mList;
    private List mImagelist;
    /**
     * Topic id taken from the "ID" extra and sent as the specialId request parameter.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuti);
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    /**
     * Stores id under the "ID" key, which initview reads back into mId.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ZtActivity.class).putExtra("ID", id);
        context.startActivity(intent);
    }

    private void initview() {
        tvTitlebar.setText("专题列表");
        mId = getIntent().getStringExtra("ID");
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);//颜色设置
        mSwipeLayout.setOnRefreshListener(this);//刷新事件
        // applyDimension turns 24dp into pixels for the spinner's end offset, e.g. 72 px on a
        // screen with density 3.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));//旋转的小圆圈的起始点和终点

        // The span lookup gives position 0 both spans so the header fills its row, and every later
        // position one span, so products sit two per row.
        mLayoutManager = new GridLayoutManager(mRecyclerView.getContext(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }


        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        mList = new ArrayList<>();
        mImagelist = new ArrayList();
        mAdapter = new ZtLbAdapter(ZtActivity.this, mImagelist, mList);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //正常滚动
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //判断是否到了最后一个item
                        if (newState == RecyclerView.SCROLL_STATE_IDLE
                                && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                        }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll event so the idle-state check can compare it with the
                // adapter's item count.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();


            }
        });

    }

    private void initViewData() {
        // The reply is handled in the StringCallback: the lists are filled only when the JSON
        // status field is the string "200", and any other status shows the server's msg field as a
        // toast.
        OkGo.<String>get("http://api.example/api/tbk/special")
                .params("specialId", mId)
                .params("client", "android")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            // A reply without a status field never equals "200", so it takes the
                            // toast branch.
                            if (object.optString("status").equals("200")) {
                                // The body is parsed a second time into ZtBean; only the first
                                // element of data is used, giving one header image URL plus that
                                // element's products.
                                ZtBean bean = JSONUtil.fromJson(response.body().toString(), ZtBean.class);
                                // Clearing first makes a refresh replace the old contents instead
                                // of appending; if data is empty, both lists stay empty.
                                mImagelist.clear();
                                mList.clear();
                                if (bean.data.size() > 0) {
                                    mImagelist.add(bean.data.get(0).imgUrl);
                                    mList.addAll(bean.data.get(0).products);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(ZtActivity.this, object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not a valid JSON object.
                            ToastUtils.showShort(ZtActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ZtActivity.this, getString(R.string.error_network));
                    }
                });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once instead of when the reply arrives, so the gesture does not
        // wait for the fetch.
        mSwipeLayout.setRefreshing(false);
        initViewData();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position > 0) {//第0项为头部
            // Position 1 maps to mList index 0 because the header takes position 0, e.g. tapping
            // position 3 opens the clickUrl of mList.get(2).
            LogUtils.e(tag, "url=" + mList.get(position - 1).clickUrl);
            String url = mList.get(position - 1).clickUrl;

            //  是否安装淘宝
            if (UIUtils.checkHasInstalledApp(ZtActivity.this, "com.taobao.taobao")) {
                // Setting the package makes the intent open the URL only in that app; if the app
                // has no activity for this URI, startActivity throws and the catch just prints the
                // trace, so the screen stays open.
                try {
                    final Intent intent = new Intent();
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    intent.setPackage("com.taobao.taobao");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort(ZtActivity.this, "未安装淘宝app,请先安装!");
            }


        }
    }
}
