/*
 * Shows one product's details in a pull-to-refresh list. startActivity passes the product id as
 * the "ID" extra, onCreate binds the views, initview reads that id and wires the list, and
 * initViewData fetches the detail and fills the lists and item bean that the adapter was built
 * with. The ivSc image toggles the product's collected state through addShoucang or deletShoucang.
 * The choice between them follows mitemBean.isCollect, and the flag is flipped only when the
 * server answers with status 200. Clicks from adapter rows and from the bottom bar open related
 * screens, each carrying the same product id.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.SpXqBean;
import com.galtavel.yueji.bean.SpxqitemBean;
import com.galtavel.yueji.ui.adapter.SpXqAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情
 */
public class ShangPinXqActivity extends BaseActivity implements SpXqAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private SpXqAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Adapter position of the last item on screen, refreshed in onScrolled.
     */
    private int lastVisibleItem;
    @Bind(R.id.iv_sy)
    ImageView ivSy;
    @Bind(R.id.iv_sc)
    ImageView ivSc;
    @Bind(R.id.tv_lq)
    TextView tvLq;
    /**
     * Serves both as the log tag and as the OkGo request tag for every request made here.
     */
    private String tag = ShangPinXqActivity.class.getSimpleName();
    @Bind(R.id.rl_bottom)
    LinearLayout rlBottom;
    private String mId;//商品Id
    /**
     * These three objects are created once in initview and handed to the adapter; later loads
     * change their contents but never replace the references.
     */
    private List<SpXqBean.DataBean.ImgsBean.DetImgBean> mList;
    private List<SpXqBean.DataBean.ImgsBean.BanImgBean> mImagelist;//头部轮播图数据
    private SpxqitemBean mitemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangpin_xq);
        // bind must follow setContentView so the ids exist. initview must run before initViewData
        // because it reads mId and creates the lists that the response fills.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    /**
     * initview reads the "ID" extra set here; if an activity is started without it, mId is null
     * and the detail request goes out with a null product id.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ShangPinXqActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    private void initview() {
        tvTitlebar.setText("商品详情");
        mId = getIntent().getStringExtra("ID");
        // Hidden until initViewData gets a 200 status, so the bar is not offered while mitemBean
        // still holds its defaults.
        rlBottom.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner moves from offset 0 to 24dp converted to pixels; on a screen with density
        // 2.0 that gives 48px.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mImagelist = new ArrayList<>();
        mitemBean = new SpxqitemBean();
        // The adapter receives the very list and bean instances that initViewData later fills in
        // place before calling notifyDataSetChanged.
        mAdapter = new SpXqAdapter(this, mImagelist, mList, mitemBean);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll event; onScrollStateChanged compares it with the item
                // count once scrolling goes idle.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * 网络请求
     */
    private void initViewData() {
        // Runs on create and on every pull-to-refresh; onFinish stops the refresh spinner after
        // either success or error.
        OkGo.<String>get("http://shop.example/api/product/detail")
                .params("productId", mId, new boolean[0])
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            // optString yields an empty string when status is absent, so any
                            // response whose status is not "200" leaves the screen unchanged and
                            // shows no message.
                            if (jsonObject.optString("status").equals("200")) {
                                SpXqBean spXqBean = JSONUtil.fromJson(response.body().toString(), SpXqBean.class);
                                // Contents are replaced with clear followed by addAll, so a
                                // refresh does not append duplicates and the adapter keeps working
                                // on the same objects.
                                mList.clear();
                                mList.addAll(spXqBean.data.imgs.detImg);
                                mImagelist.clear();
                                mImagelist.addAll(spXqBean.data.imgs.banImg);
                                mitemBean.title = spXqBean.data.title;
                                mitemBean.price = spXqBean.data.price;
                                mitemBean.sale = spXqBean.data.sale;
                                mitemBean.store = spXqBean.data.stock;
                                mitemBean.isCollect = spXqBean.data.isCollect;
                                mitemBean.price = spXqBean.data.price;
                                // The ivSc image mirrors the server's collected flag: dysc when
                                // collected and dsc otherwise, the same pairing the collect
                                // requests use.
                                if (mitemBean.isCollect) {
                                    ivSc.setImageResource(R.drawable.dysc);
                                } else {
                                    ivSc.setImageResource(R.drawable.dsc);
                                }
                                rlBottom.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Any exception in parsing, whether from malformed JSON or from a
                            // missing data, imgs or image list field, ends in this generic toast
                            // instead of a crash.
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ShangPinXqActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // These ids belong to views inside the adapter's rows. Both cases pass mId on, under the
        // "SPID" extra for YaoQingMaActivity.
        switch (view.getId()) {
            case R.id.tv_yqm:
                Intent intent = new Intent(this, YaoQingMaActivity.class);
                intent.putExtra("SPID", mId);
                startActivity(intent);
                break;
            case R.id.iv_more:
                YaoQinJlActivity.startActivity(this, mId);
                break;
        }
    }

    @Override
    public void onflItemClick(View view, int parentPosition, int position) {

    }

    @Override
    public void onBannerItemClick(BGABanner banner, int position) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner shown by the pull gesture is cleared in initViewData's onFinish.
        initViewData();
    }

    @OnClick({R.id.iv_left, R.id.iv_sy, R.id.iv_sc, R.id.tv_lq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_left and iv_sy both just close this screen.
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_sy:
                finish();
                break;
            case R.id.iv_sc:
                // The loading indicator shown here is dismissed in the onFinish of whichever
                // collect request follows. Because isCollect changes only on a 200 answer, the
                // request chosen follows the last state the server confirmed.
                showLoading();
                if (mitemBean.isCollect) {
                    deletShoucang();
                } else {
                    addShoucang();
                }
                break;
            case R.id.tv_lq:
                // Opens order submission for this product and registers this activity with MyApp
                // without finishing it.
                TiJiaoDdActivity.startActivity(this, mId);
                MyApp.getInstance().addActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * 商品详情==添加收藏===
     */
    private void addShoucang() {
        LogUtils.i(tag, "mId=" + mId);
        // Sends the product id under the key "id" with type 2; the cancel request sends the same
        // value under "ids".
        OkGo.<String>post("http://shop.example/api/collect/save")
                .tag(tag)
                .params("id", mId)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only a 200 status marks the product as collected; otherwise the
                            // server's msg is shown and both the flag and the image stay as they
                            // were.
                            if (jsonObject.optString("status").equals("200")) {
                                mitemBean.isCollect = true;
                                ivSc.setImageResource(R.drawable.dysc);
                            } else {
                                ToastUtils.showShort(ShangPinXqActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(ShangPinXqActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ShangPinXqActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading indicator opened in onViewClicked, after checking the
                        // base class's dialog field.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * 商品详情==删除收藏===
     */
    private void deletShoucang() {
        // Works like addShoucang but calls the cancel endpoint; on a 200 status isCollect becomes
        // false and the image goes back to dsc.
        LogUtils.i(tag, "mId=" + mId);
        OkGo.<String>post("http://shop.example/api/collect/cancel")
                .tag(tag)
                .params("ids", mId)
                .params("type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                mitemBean.isCollect = false;
                                ivSc.setImageResource(R.drawable.dsc);
                            } else {
                                ToastUtils.showShort(ShangPinXqActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(ShangPinXqActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ShangPinXqActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }
}
