/*
 * Shows a product detail screen for the id passed in the "ID" intent extra. onCreate binds the
 * views, then builds the lists, the item bean and the adapter that shares them, then requests the
 * detail data. A successful response refills those shared objects in place, shows the bottom bar
 * and refreshes the list. Pull-to-refresh repeats the same request. The bottom-bar buttons close
 * the screen, open order confirmation, open the cart, or post an add-to-cart request, and a
 * loading dialog stays up while that request runs. Both requests carry the same tag string.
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
import com.galtavel.yueji.ui.adapter.ShSpXqAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShoppShangPinXqActivity extends BaseActivity implements ShSpXqAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.iv_sy)
    ImageView ivSy;
    @Bind(R.id.iv_xgwc)
    ImageView ivXgwc;
    @Bind(R.id.tv_jrgwc)
    TextView tvJrgwc;
    @Bind(R.id.tv_ljgm)
    TextView tvLjgm;
    @Bind(R.id.rl_bottom)
    LinearLayout rlBottom;
    private ShSpXqAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String tag = "ShoppShangPinXqActivity";
    /**
     * The adapter holds these exact list objects, so responses clear and refill them rather than
     * assigning new lists.
     */
    private List<SpXqBean.DataBean.ImgsBean.DetImgBean> mList;
    private List<SpXqBean.DataBean.ImgsBean.BanImgBean> mImagelist;
    /**
     * Rewritten on every scroll with the last visible adapter position.
     */
    private int lastVisibleItem;
    /**
     * The adapter holds this one instance, so responses overwrite its fields instead of replacing
     * it.
     */
    private SpxqitemBean mitemBean;
    /**
     * Read from the intent in initview and is null if the screen was started without the "ID"
     * extra; it is sent as productId and passed on to the next screens.
     */
    private String mId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_shangpin_xq);
        // Binding must come before initview, which writes to the bound views, and initview must
        // come before initViewData, whose callback fills the lists it creates.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    /**
     * Stores the id under "ID", the key initview reads back.
     */
    public static void startActivity(Context context, String id) {
        context.startActivity(new Intent(context, ShoppShangPinXqActivity.class).putExtra("ID", id));
    }

    private void initview() {
        tvTitlebar.setText("商品详情");
        mId = getIntent().getStringExtra("ID");
        // Stays hidden until a detail response with status "200" makes it visible.
        rlBottom.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // Converts 24 dp to pixels and truncates the float result, so at a density of 2.0 the
        // spinner ends 48 px from the top.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mImagelist = new ArrayList<>();
        mitemBean = new SpxqitemBean();
        // The adapter gets references to the two lists and the bean, so later in-place changes
        // reach it without calling a setter.
        mAdapter = new ShSpXqAdapter(this, mImagelist, mList, mitemBean);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                        }
                        break;
                }
            }
        });

    }

    private void initViewData() {
        // Sent once from onCreate and again on each pull-to-refresh, with the stored id as
        // productId.
        OkGo.<String>get("http://api.store.example/api/product/detail")
                .params("productId", mId)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is parsed once just to read status. Only the string "200"
                            // counts as success. Any other status leaves the screen unchanged and
                            // shows no message.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // Any parse failure, or a null data, imgs, detImg or banImg,
                                // throws inside this try block. ArrayList.addAll rejects a null
                                // collection. Every such failure ends in the generic error toast.
                                SpXqBean bean = JSONUtil.fromJson(response.body().toString(), SpXqBean.class);
                                mList.clear();
                                mList.addAll(bean.data.imgs.detImg);
                                mImagelist.clear();
                                mImagelist.addAll(bean.data.imgs.banImg);
                                // Copies the scalar fields into the shared bean, with stock going
                                // into store and vipPrice into vipprice.
                                mitemBean.title = bean.data.title;
                                mitemBean.price = bean.data.price;
                                mitemBean.sale = bean.data.sale;
                                mitemBean.store = bean.data.stock;
                                mitemBean.isCollect = bean.data.isCollect;
                                mitemBean.price = bean.data.price;
                                mitemBean.vipprice = bean.data.vipPrice;
                                rlBottom.setVisibility(View.VISIBLE);
                                // A full notify is used because both lists and the bean header
                                // fields can all change at once.
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ShoppShangPinXqActivity.this, getString(R.string.error_network));

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so the spinner stops for the
                        // first load and for every pull.
                        mSwipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        initViewData();
    }

    /**
     * Only the iv_more child opens YaoQinJlActivity with the current product id; clicks on any
     * other view do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_more:
                YaoQinJlActivity.startActivity(this,mId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, int position) {

    }


    @OnClick({R.id.iv_left, R.id.tv_ljgm, R.id.iv_sy, R.id.iv_xgwc, R.id.tv_jrgwc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_left and iv_sy both just close this screen.
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_ljgm:
                ShpQueRenDdActivity.startActivity(this,mId,0);
                break;
            case R.id.iv_sy:
                finish();
                break;
            case R.id.iv_xgwc:
                UIUtils.startActivity(this, ShopCartActivity.class);
                break;
            case R.id.tv_jrgwc:
                // The loading dialog opened here is closed in AddShop's onFinish, which runs
                // whether the request succeeds or fails.
                showLoading();
                AddShop(mId);
                break;
        }
    }

    /**
     * Each call posts one add-to-cart request with num fixed at 1, so two taps send two separate
     * requests.
     */
    public void AddShop(String id) {
        OkGo.<String>post("http://api.store.example/api/sc/save")
                .tag(tag)
                .params("productId", id)
                .params("num", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // A "200" status shows a fixed confirmation. Any other status shows
                            // the server's msg text, which is empty if the field is absent.
                            if (jsonObject.optString("status").equals("200")) {
                                ToastUtils.showShort(ShoppShangPinXqActivity.this, "已添加到购物车");
                            } else {
                                ToastUtils.showShort(ShoppShangPinXqActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(ShoppShangPinXqActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ShoppShangPinXqActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The dismiss is skipped when dialog is null, which guards against the
                        // case where no loading dialog exists.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }
}
