/*
 * Lists the user's shipping addresses and, when opened with TYPE 1, lets one be picked and
 * returned to the caller. onResume calls onRefresh each time the screen comes to the front, and
 * onRefresh fetches the whole list with an OkGo GET tagged with this screen's tag string. On a
 * "200" status, the response is parsed into DizhiBean and its data replaces the adapter contents,
 * with the llQs placeholder shown only when that data is empty. onFinish stops the pull-to-refresh
 * spinner because mpage stays 1. Row taps either open XinZengActivity with the tapped address or,
 * in picking mode, return the address with result code 10011.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DizhiBean;
import com.galtavel.yueji.ui.adapter.MineDzAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineShouHuoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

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
    @Bind(R.id.tv_zjdz)
    TextView tvZjdz;
    private List<DizhiBean.DataBean> mList;
    private MineDzAdapter mAdapter;
    private String tag = "MineShouHuoActivity";

    /**
     * mpage stays 1 in this class, so onError takes the toast branch and onFinish stops the
     * refresh spinner.
     */
    private int mpage = 1;
    private boolean isLoadErr = false;
    private int mpageSize = 10;
    /**
     * Screen mode comes from the TYPE extra: 1 means an address tap returns it to the caller,
     * while 0, the default, only lists addresses.
     */
    private int mtype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate reloads the list each time the screen returns to
        // the front, for example after XinZengActivity closes; the first load also starts here,
        // since onResume follows onCreate.
        onRefresh();
    }

    private void initview() {
        tvTitlebar.setText("收货地址");
        mtype = getIntent().getIntExtra("TYPE",0);
        llQs.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_orange_dark, android.R.color.holo_blue_bright);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineDzAdapter(R.layout.item_activity_dizhi, mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mList = new ArrayList<>();
    }

    private void initViewData() {

        OkGo.<String>get("http://shop.example/api/address/guai")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is parsed once as plain JSON just to read status; optString
                            // yields an empty string for a missing key, so such a response, like
                            // any status other than "200", leaves the list unchanged.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // The body is parsed a second time, into DizhiBean, to get the
                                // typed rows.
                                DizhiBean bean = JSONUtil.fromJson(response.body().toString(), DizhiBean.class);
                                LogUtils.e(tag, "mpage=" + mpage);
                                // An empty data list empties the list and shows the placeholder.
                                if (bean.data.size() > 0) {
                                    mAdapter.setNewData(bean.data);
                                    mAdapter.loadMoreComplete();
                                    llQs.setVisibility(View.GONE);
                                } else {
                                    mAdapter.setNewData(bean.data);
                                    llQs.setVisibility(View.VISIBLE);
                                }
                                isLoadErr = false;
                            }
                        } catch (Exception e) {
                            // Reached by any exception from parsing or from reading bean.data, for
                            // example when data is absent and bean.data is null; the list is left
                            // as it was.
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // With mpage at 1, a failed request falls to the network error toast.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showShort(MineShouHuoActivity.this, getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo runs this after success or error alike, so load-more is re-enabled
                        // and the spinner that a pull started is stopped either way.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_left,R.id.tv_zjdz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_zjdz:
                // The "0" argument opens XinZengActivity through its single-string form, without
                // an existing address.
                XinZengActivity.startActivity(this,"0");
                break;
        }
    }

    @Override
    public void onRefresh() {
        initViewData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_bj:
                // position indexes the adapter's current data, which is the list last passed to
                // setNewData.
                DizhiBean.DataBean bean = mAdapter.getData().get(position);

                // Hands every stored field of the tapped address to XinZengActivity.
                XinZengActivity.startActivity(this,bean.addressId,bean.username,bean.mobile,bean.province,bean.city,bean.area,bean.street,bean.zipCode,bean.status);
                break;
            case R.id.ll_dz:
                // When opened for picking, hand the chosen address back to the caller
                if (mtype == 1) {
                    DizhiBean.DataBean bean1 = mAdapter.getData().get(position);
                    // The result intent carries the address fields as extras under these keys;
                    // zipCode is always the fixed "000000" rather than the row's own value.
                    Intent data = new Intent();
                    data.putExtra("province",bean1.province);
                    data.putExtra("city",bean1.city);
                    data.putExtra("area",bean1.area);
                    data.putExtra("street",bean1.street);
                    data.putExtra("mobile",bean1.mobile);
                    data.putExtra("addressId",bean1.addressId);
                    data.putExtra("username",bean1.username);
                    data.putExtra("zipCode","000000");

                    // Finishing right after setResult delivers result code 10011 and this intent
                    // to the caller.
                    setResult(10011,data);
                    finish();
                }
                // This log runs in both modes; outside picking mode it is the tap's only effect.
                LogUtils.e(tag,"选择地址");
                break;
        }
    }

}
