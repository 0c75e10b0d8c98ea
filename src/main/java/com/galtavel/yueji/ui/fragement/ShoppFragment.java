/*
 * Shows a shopping home screen built from one paged GET request whose response carries banners,
 * categories and special sections, each kept in its own list and all given to a single adapter.
 * onActivityCreated sets up the swipe-refresh container and RecyclerView before it sends the first
 * request, because the response callbacks write into those lists and views. A pull-to-refresh
 * resets mpage to 1 and requests again; a page-1 response replaces the lists, while any other page
 * appends specials. Adapter click callbacks map positions back into the lists and start article,
 * category or detail screens, or hand a product URL to the package com.taobao.taobao.
 * onDestroyView cancels the tagged requests and unbinds the views.
 */
package com.galtavel.yueji.ui.fragement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.LygBean;
import com.galtavel.yueji.ui.activity.FenLeiActivity;
import com.galtavel.yueji.ui.activity.ShoppShangPinXqActivity;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.activity.ZtActivity;
import com.galtavel.yueji.ui.adapter.LygAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppFragment extends BaseLazyFragment
        implements LygAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Serves as the log tag and also as the OkGo request tag that onDestroyView cancels.
     */
    private String tag = "ShoppFragment";
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.iv_gwc)
    ImageView ivGwc;
    private View view;
    private LygAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private int lastVisibleItem;
    private List<LygBean.DataBean.SpecialBean> mList;
    private List<LygBean.DataBean.BannersBean> mImagelist;
    private List<LygBean.DataBean.ClassifysBean> mClassList;
    /**
     * One-based page number sent with each request; the value 1 decides whether a response
     * replaces or appends, and whether onFinish stops the refresh spinner.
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
        // Fills mRecyclerView, mSwipeLayout and ivGwc through the generated binder; initview
        // depends on these being non-null, which is why it runs later in onActivityCreated.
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
        // The cart icon is hidden here, and its binder attaches no click listener, so this screen
        // offers no way into the cart.
        ivGwc.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // Moves the spinner's resting position to 24dp below the top, converted to pixels for this
        // screen; at a density of 3.0 that is 72 px, and the cast drops any fraction.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mImagelist = new ArrayList<>();
        mClassList = new ArrayList<>();
        // The three lists are created once here and later filled in place with clear and addAll,
        // never reassigned, so a response only has to call notifyDataSetChanged instead of
        // building a new adapter.
        mAdapter = new LygAdapter(getContext(), mImagelist, mClassList, mList);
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
        // Requests page mpage with ten items per page; the tag lets onDestroyView cancel the
        // request.
        LogUtils.e(tag, "mpage=" + mpage);
        OkGo.<String>get("http://api.example/api/tbk/get")
                .params("page", mpage)
                .params("pageSize", 10)
                .params("client", "android")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            // The body is parsed as a JSONObject only to read status; optString
                            // turns a numeric 200 into "200" as well, and any other or missing
                            // status leaves the lists untouched.
                            JSONObject object = new JSONObject(response.body().toString());
                            if (object.optString("status").equals("200")) {
                                LygBean lygBean = JSONUtil.fromJson(response.body().toString(), LygBean.class);
                                // On page 1 each list is replaced only when its new array is
                                // non-empty, so an empty banners array keeps the banners already
                                // shown; the adapter is notified either way.
                                if (mpage == 1) {
                                    if (lygBean.data.banners.size() > 0) {
                                        mImagelist.clear();
                                        mImagelist.addAll(lygBean.data.banners);
                                    }
                                    if (lygBean.data.classifys.size() > 0) {
                                        mClassList.clear();
                                        mClassList.addAll(lygBean.data.classifys);
                                    }
                                    if (lygBean.data.special.size() > 0) {
                                        mList.clear();
                                        mList.addAll(lygBean.data.special);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (lygBean.data.special.size() > 0) {
                                        mList.addAll(lygBean.data.special);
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
                        // onFinish runs after either outcome, so the spinner of a page-1 request
                        // stops whether the request succeeded or failed.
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
        // Pending requests with this tag are cancelled before unbind clears the view fields that
        // their callbacks use.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the lists instead of appending to them.
        mpage = 1;
        initViewData();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The adapter position is offset by two to reach mList, so position 2 maps to
                // index 0 and position 5 maps to index 3.
                ZtActivity.startActivity(getActivity(), mList.get(position - 2).specialId);
                break;
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, int position) {
        // Banner type "1" opens an article by id, "5" opens clickUrl in another app, and any other
        // type opens a product detail screen by id.
        if (mImagelist.get(position).type.equals("1")) {
            WenZActivity.startActivity(getActivity(), mImagelist.get(position).id);
        } else if (mImagelist.get(position).type.equals("5")) {
            // The URL is handed over only when the package com.taobao.taobao is installed;
            // otherwise a toast asks the user to install it.
            boolean has = UIUtils.checkHasInstalledApp(getActivity(), "com.taobao.taobao");
            if (has) {
                String url = mImagelist.get(position).clickUrl;
                try {
                    Intent intent = new Intent();
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    // Limiting the intent to that package stops the system from offering other
                    // handlers for the URI; a failure to start it, such as no matching activity,
                    // is caught and printed.
                    intent.setPackage("com.taobao.taobao");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort(getActivity(), "未安装淘宝app,请先安装!");
            }
        } else {
            ShoppShangPinXqActivity.startActivity(getActivity(), mImagelist.get(position).id);
        }
    }

    @Override
    public void onflItemClick(View view, int adapterPosition, int position) {
        // position indexes mClassList directly; adapterPosition is not needed to find the
        // category.
        FenLeiActivity.startActivity(getActivity(), mClassList.get(position).classifyId);
    }

    @Override
    public void onlsItemClick(View view, int adapterPosition, int position) {
        // adapterPosition minus two picks the special and position picks one of its products; for
        // example, adapterPosition 3 and position 1 read mList.get(1).products.get(1).
        LogUtils.e(tag, "url=" + mList.get(adapterPosition - 2).products.get(position).clickUrl);
        String url = mList.get(adapterPosition - 2).products.get(position).clickUrl;
        boolean has = UIUtils.checkHasInstalledApp(getActivity(), "com.taobao.taobao");
        if (has) {
            try {
                Intent intent = new Intent();
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                intent.setPackage("com.taobao.taobao");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(getActivity(), "未安装淘宝app,请先安装!");
        }
    }
}
