/*
 * Shows a paged list of orders filtered by a status taken from the fragment's arguments, with
 * pull-to-refresh and load-more. initViewData is the single fetch path: onRefresh resets mpage to
 * 1 and onLoadMoreRequested advances it. The callback either replaces the adapter data (page 1) or
 * appends to it, and shows an empty-state panel when the first page is empty. Row buttons post
 * cancel, confirm, delete or tracking requests for the row's order number, and the first three
 * reload from page 1 on success. Every request carries the per-tab tag, so onDestroyView can
 * cancel them all before ButterKnife unbinds the views.
 */
package com.galtavel.yueji.ui.fragement;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DdBean;
import com.galtavel.yueji.bean.WuLiuBean;
import com.galtavel.yueji.ui.activity.ChakanPiciActivity;
import com.galtavel.yueji.ui.activity.DdXqDfhActivity;
import com.galtavel.yueji.ui.activity.DdXqDfkActivity;
import com.galtavel.yueji.ui.activity.DdXqDshActivity;
import com.galtavel.yueji.ui.activity.DdXqGbActivity;
import com.galtavel.yueji.ui.activity.DdXqJywcActivity;
import com.galtavel.yueji.ui.activity.LijiPayActivity;
import com.galtavel.yueji.ui.activity.WebActivity;
import com.galtavel.yueji.ui.adapter.DdAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DdFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Suffixed with the tab type in initview, so each instance gets its own request and log tag;
     * for example, type 2 gives DdFragment2.
     */
    private String tag = "DdFragment";
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private DdAdapter mAdapter;
    /**
     * Tab index read from the arguments; only 0 to 3 are mapped to a status filter.
     */
    private int type;
    private List<DdBean.DataBean> mList;
    /**
     * Page to request next; the value 1 means the response replaces the list rather than being
     * appended.
     */
    private int mpage = 1;
    /**
     * Set when a later page fails, so the next load-more retries the same page instead of skipping
     * it; cleared on any status-200 response.
     */
    private boolean isLoadErr = false;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Sent as the status parameter; it stays empty for type 0.
     */
    private String mStatus = "";
    private View view;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.tv_wz)
    TextView tvWz;
    @Bind(R.id.ll_qs)
    LinearLayout llQs;
    /**
     * True while a tracking lookup is in flight, so repeated taps on the tracking button send only
     * one request.
     */
    private boolean isWl=false;


    /**
     * Loading starts in onActivityCreated, so the lazy-load hook does nothing.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound here, and listeners and data are set up later in
        // onActivityCreated, once the bound fields exist.
        view = inflater.inflate(R.layout.fragment_fahuo_minedd, container, false);
        /**绑定控件**/
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview must run first, because it sets mStatus, tag and mAdapter, which initViewData
        // and its callback use.
        initview();
        initViewData();
    }

    private void initview() {
        // The fragment must be created with arguments; a missing "type" key reads as 0, which maps
        // to an empty status.
        type = getArguments().getInt("type");
        tag = tag + type;
        LogUtils.e(tag, "type=" + type);
        // For example, type 3 sends status "3"; any type outside 0 to 3 keeps the initial empty
        // status.
        if (type == 0) {
            mStatus = "";
        } else if (type == 1) {
            mStatus = "1";
        } else if (type == 2) {
            mStatus = "2";
        } else if (type == 3) {
            mStatus = "3";
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        // Row lookups below read mAdapter.getData(), because setNewData and addData change the
        // adapter's data after this initial list.
        mAdapter = new DdAdapter(R.layout.item_fragment_dd2, mList);
        // Registers onLoadMoreRequested, which fires when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initViewData() {
        // Requests page mpage with 10 orders per page and the tab's status filter. The request is
        // tagged so onDestroyView can cancel it.
        OkGo.<String>get("http://orders.example/api/order/get")
                .params("page", mpage)
                .params("pageSize", 10)
                .params("status", mStatus)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            String status = js.optString("status");
                            // optString converts the field to a string, so a numeric 200 in the
                            // JSON matches as well as a quoted one.
                            if (status.equals("200")) {
                                DdBean ddBean = JSONUtil.fromJson(response.body().toString(), DdBean.class);
                                // Page 1 comes from the first load or a refresh, and it replaces
                                // whatever the list was showing.
                                if (mpage == 1) {
                                    if (ddBean.data.size() > 0) {
                                        mAdapter.setNewData(ddBean.data);
                                        mAdapter.loadMoreComplete();
                                        llQs.setVisibility(View.GONE);
                                    } else {
                                        mAdapter.setNewData(ddBean.data);
                                        llQs.setVisibility(View.VISIBLE);
                                        ivBg.setImageResource(R.drawable.wudingdan);
                                        tvWz.setText("快去下单吧");
                                    }
                                } else {
                                    // Later pages are appended even when empty. An empty page
                                    // calls loadMoreEnd, which tells the adapter that no more
                                    // pages exist.
                                    mAdapter.addData(ddBean.data);
                                    if (ddBean.data.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }

                                // A successful page clears the retry flag, so the next load-more
                                // advances mpage again.
                                isLoadErr = false;
                            } else {//状态错误回调
                                // A non-200 status on page 1 only ends the spinner in onFinish. On
                                // later pages it takes the same retry path as a network error.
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
                        // A failure on page 1 is shown as a toast. On later pages the adapter
                        // shows its failed-load footer, and isLoadErr makes the next load-more
                        // request the same page.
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
                        // onFinish runs after both success and error, so load-more is re-enabled
                        // however the request ended.
                        mAdapter.setEnableLoadMore(true);
                        // The refresh spinner belongs to page-1 loads, so responses for later
                        // pages leave it alone.
                        if (mpage == 1) swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback replace the list. isLoadErr keeps its value until
        // a successful response clears it.
        mpage = 1;
        initViewData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by tag before unbinding keeps pending responses from reaching views that
        // unbind is about to null.
        OkGo.getInstance().cancelTag(tag);
        //解绑
        ButterKnife.unbind(this);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_qxdd://取消订单
                // Each row action looks up the order by its adapter position and sends that
                // order's number.
                quxiaodd(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_ljfk://付款
                DdBean.DataBean bean = mAdapter.getData().get(position);
                Intent it = new Intent(getActivity(), LijiPayActivity.class);
                it.putExtra("orderNo", bean.orderNo);
                it.putExtra("TYPE", bean.type + "");
                // The payment screen opens with request code 102 and gets the order number and the
                // order type as a string.
                startActivityForResult(it, 102);
                break;
            case R.id.tv_ckwl://查看物流
                // The flag is cleared in cxwl's onFinish, so another tap works once the previous
                // lookup has ended.
                if(!isWl) {
                    isWl = true;
                    cxwl(mAdapter.getData().get(position).orderNo);
                }
                break;
            case R.id.tv_qrsh://确认收货
                querendd(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_dldd://删除订单
            case R.id.tv_dldd2:
                DELdd(mAdapter.getData().get(position).orderNo);
                break;
            case R.id.tv_hfdd://恢复订单
                ToastUtils.showShort(getActivity(), "暂未开放");
                break;
            case R.id.tv_ckpc://查看批次码
            case R.id.tv_ckpc2:
                // Passes the first product's id, so the row's product list must have at least one
                // entry.
                ChakanPiciActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderNo, mAdapter.getData().get(position).product.get(0).productId);
                break;
            case R.id.tv_lxkf:
                String url = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789";
                // startActivity throws when no installed app handles the chat URI. The catch then
                // copies the account number to the clipboard and says so in a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText("123456789");
                    ToastUtils.showShort(getActivity(), "未安装手Q或安装的版本不支持,已成功复制qq号");
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e(tag, "status------" + mAdapter.getData().get(position).status);
        // The status picks the detail screen: 1, 2, 3, 0 and -1 each open their own activity with
        // the order id and type, and any other status does nothing.
        if (mAdapter.getData().get(position).status == 1) {//待付款
            LogUtils.e(tag, "id=" + mAdapter.getData().get(position).orderId);
            DdXqDfkActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 2) {//待发货
            DdXqDfhActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 3) {//待收货
            DdXqDshActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == 0) {//交易完成
            DdXqJywcActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        } else if (mAdapter.getData().get(position).status == -1) {//交易关闭
            DdXqGbActivity.startActivity(getActivity(), mAdapter.getData().get(position).orderId, mAdapter.getData().get(position).type + "");
        }
    }

    public void onLoadMoreRequested() {
        LogUtils.i(tag, "12");
        // After a failed page mpage is not advanced, so this call retries that page. Otherwise it
        // moves on, for example from page 2 to page 3.
        if (!isLoadErr) {
            mpage++;
        }
        initViewData();
    }

    /**
     * Confirms receipt of an order. A 200 status reloads the list from page 1, any other status
     * shows the server's msg, and an unparsable body shows the generic error.
     */
    public void querendd(String orderNo) {
        OkGo.<String>post("http://orders.example/api/order/cg")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            String status = js.optString("status");
                            if (status.equals("200")) {
                                DdFragment.this.onRefresh();
                            } else {
                                ToastUtils.showShort(getActivity(), js.optString("msg"));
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Cancels an order and handles the response the same way as querendd: a 200 status reloads the
     * list from page 1, and anything else shows a toast.
     */
    public void quxiaodd(String orderNo) {
        OkGo.<String>post("http://orders.example/api/order/cancel")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            String status = js.optString("status");
                            if (status.equals("200")) {
                                DdFragment.this.onRefresh();
                            } else {
                                ToastUtils.showShort(getActivity(), js.optString("msg"));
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Deletes an order and handles the response the same way as querendd: a 200 status reloads the
     * list from page 1, and anything else shows a toast.
     */
    public void DELdd(String orderNo) {
        OkGo.<String>post("http://orders.example/api/order/del")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            String status = js.optString("status");
                            if (status.equals("200")) {
                                DdFragment.this.onRefresh();
                            } else {
                                ToastUtils.showShort(getActivity(), js.optString("msg"));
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

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Looks up tracking details for an order. On a 200 status it parses the response into
     * WuLiuBean and opens a web page for the shipment, and a non-200 status or a parse failure
     * shows a tracking-failed toast.
     */
    public void cxwl(String orderNo) {
        OkGo.<String>post("http://orders.example/api/order/gsi")
                .tag(tag)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            String status = js.optString("status");
                            if (status.equals("200")) {
                                WuLiuBean bean = JSONUtil.fromJson(response.body().toString(), WuLiuBean.class);
                                // The tracking number is appended to the query string, and the
                                // shipper code is passed as WebActivity's second argument.
                                WebActivity.startActivity(getActivity(), "https://cha.chawuliu.cn/?stype=kd&q=" + bean.data.expressageNo, bean.data.shipperCode);
                            } else {
                                ToastUtils.showShort(getActivity(), "物流信息查询失败");
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(getActivity(), "物流信息查询失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(getActivity(), getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clearing the flag here, after success or failure, lets the tracking
                        // button in onItemChildClick send a new request.
                        isWl=false;
                    }
                });
    }


}
