/*
 * Lists shipping reminders that are loaded from the server into a pull-to-refresh RecyclerView.
 * onCreate builds the list and adapter, then starts the first request, and each pull calls the
 * same loader. A reply with status "200" and rows replaces the adapter data; an empty reply shows
 * the llQs placeholder. Two row buttons open the confirm-order screen or the batch view, using the
 * tapped row's IDs.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.FhtxBean;
import com.galtavel.yueji.ui.adapter.FhtxAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineFhActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private String tag = "MineFhActivity";
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.ll_qs)
    LinearLayout llQs;
    /**
     * Starts empty and is handed to the adapter; later loads replace the adapter data through
     * setNewData rather than changing this list.
     */
    private List<FhtxBean.DataBean> mList;
    private FhtxAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fahuo_tixing);
        ButterKnife.bind(this);
        initview();
        // initview must run first because the request callbacks use mAdapter, llQs and
        // swipeLayout.
        initViewData();
    }

    private void initViewData() {
        // The request is tagged with tag, so it can be found by that name through OkGo.
        OkGo.<String>get("http://app.example/api/stage/get")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // status is compared as text, so a numeric 200 in the JSON also
                            // matches through optString. Any other status shows the server's msg.
                            if (jsonObject.optString("status").equals("200")) {
                                FhtxBean resultBean = JSONUtil.fromJson(response.body().toString(), FhtxBean.class);
                                // When the list is empty the adapter is not updated, so rows from
                                // an earlier load stay shown together with llQs.
                                if (resultBean.data.size() > 0) {
                                    mAdapter.setNewData(resultBean.data);
                                    llQs.setVisibility(View.GONE);
                                } else {
                                    llQs.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showShort(MineFhActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(MineFhActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MineFhActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onRefresh() {
        // A pull simply repeats the full load; the result replaces the list rather than adding to
        // it.
        initViewData();
    }

    private void initview() {
        tvTitlebar.setText("发货提醒");
        swipeLayout.setOnRefreshListener(this);
        // The four colours cycle in the refresh spinner.
        swipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        // Each row uses the item_fragment_fh layout, and the adapter owns the data that the click
        // handlers read by position.
        mAdapter = new FhtxAdapter(R.layout.item_fragment_fh, mList);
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_lxkf:
                // Reads the tapped row's productId and orderStageId from the adapter's current
                // data, then passes this activity to MyApp's addActivity.
                QueRenDdActivity.startActivity(this, mAdapter.getData().get(position).productId, mAdapter.getData().get(position).orderStageId);
                MyApp.getInstance().addActivity(this);
                break;
            case R.id.tv_ckpc:
                // Passes the row's orderStageId, productId and num, in that order.
                ChakanPici2Activity.startActivity(this, mAdapter.getData().get(position).orderStageId, mAdapter.getData().get(position).productId, mAdapter.getData().get(position).num);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
