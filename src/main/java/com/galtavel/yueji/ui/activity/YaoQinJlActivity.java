/*
 * Shows a paged list of invitation records and the user's invitation code, and lets the user share
 * or copy an invite link. initview wires the views and the adapter, then initViewData fetches page
 * mpage with OkGo. Pull-to-refresh resets mpage to 1 and the adapter's load-more callback advances
 * it; both go back through initViewData, whose callback either replaces or appends the adapter
 * data. isLoadErr is the shared flag that stops a failed page number from being skipped on retry.
 * tvYqhy opens a popup whose buttons feed onClick, which either shares through shareAction or
 * copies the same link.
 */
package com.galtavel.yueji.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.galtavel.yueji.bean.YqJlXqBean;
import com.galtavel.yueji.ui.adapter.YqJlXqAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.BasePopupWindow;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, load-more and popup-button listener, so all three paths share mpage,
 * isLoadErr and moreWindow.
 */
public class YaoQinJlActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener {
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
    @Bind(R.id.tv_rs)
    TextView tvRs;
    @Bind(R.id.tv_yqhy)
    TextView tvYqhy;
    @Bind(R.id.tv_yqm)
    TextView tvYqm;
    /**
     * Set when a later page fails; while true, onLoadMoreRequested requests the same mpage again
     * instead of incrementing it. Cleared by any status 200 response.
     */
    private boolean isLoadErr = false;
    /**
     * 1-based page number sent as the page param; 1 means the response replaces the list, anything
     * higher means it is appended.
     */
    private int mpage = 1;
    /**
     * Serves both as the OkGo request tag and as the log tag.
     */
    private String tag = "YaoQinJlActivity";
    /**
     * ID extra from the starting intent; sent as productId and embedded as pid in the share link.
     */
    private String mId;
    private List<YqJlXqBean.DataBean> mList;
    private YqJlXqAdapter mAdapter;
    /**
     * Created on the first popup request and reused afterwards together with moreView.
     */
    private BasePopupWindow moreWindow;
    private View moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yq_jl_xq);
        ButterKnife.bind(this);
        initview();
        initViewData();
    }

    /**
     * Puts id under the "ID" key that initview reads back into mId.
     */
    public static void startActivity(Context context, String id) {
        context.startActivity(new Intent(context, YaoQinJlActivity.class).putExtra("ID", id));
    }

    private void initview() {
        tvTitlebar.setText("邀请好友");
        mId = getIntent().getStringExtra("ID");
        llQs.setVisibility(View.GONE);
        mSwipeLayout.setColorScheme(android.R.color.holo_orange_light
                , android.R.color.holo_green_light
                , android.R.color.holo_orange_dark
                , android.R.color.holo_blue_bright);
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner's end position is 24dp from the top, converted to pixels; at a display
        // density of 3.0 that is 72 px.
        mSwipeLayout.setProgressViewOffset(false, 0
                , (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP
                        , 24
                        , getResources().getDisplayMetrics()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YqJlXqAdapter(R.layout.item_activity_yq_jl, mList);
        // Load-more is re-enabled in initViewData's onFinish after every request, success or
        // failure.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);//设置动画效果
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        // The same invitationCode later goes into the share and copy links, so getUser_2 must
        // return a user here.
        tvYqm.setText(MyApp.getInstance().getUser_2().invitationCode);
    }

    /**
     * Requests page mpage, with pageSize 10, for productId mId. On status 200 it writes the total
     * into tvRs. For page 1, a non-empty result replaces the adapter data and hides llQs, and an
     * empty one shows llQs. For later pages the data is appended, and an empty page ends
     * load-more. A non-200 status or a network error on a later page sets isLoadErr and puts the
     * adapter in its failed state; a page-1 network error only shows a toast.
     */
    private void initViewData() {
        OkGo.<String>get("http://api.example/api/invitation/more")
                .params("page", mpage)
                .params("productId", mId)
                .params("pageSize", 10)
                .tag(tag)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "s=" + response.body().toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // optString turns a numeric status into text as well, so both 200 and "200" in
                    // the JSON match.
                    if (jsonObject.optString("status").equals("200")) {
                        YqJlXqBean yqJlXqBean = JSONUtil.fromJson(response.body().toString(), YqJlXqBean.class);
                        // total is the server's overall count, not the size of this page; for
                        // example, 3 is shown as 3人.
                        tvRs.setText(yqJlXqBean.total + "人");
                        if (mpage == 1) {
                            if (yqJlXqBean.data.size() > 0) {
                                mAdapter.setNewData(yqJlXqBean.data);
                                mAdapter.loadMoreComplete();
                                llQs.setVisibility(View.GONE);
                            } else {
                                llQs.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Even an empty page is appended; loadMoreEnd then tells the adapter
                            // there are no further pages, so it stops asking.
                            mAdapter.addData(yqJlXqBean.data);
                            if (yqJlXqBean.data.size() > 0) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        isLoadErr = false;
                    } else if (mpage != 1) {
                        isLoadErr = true;
                        mAdapter.loadMoreFail();
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed is only printed; no adapter state changes, and
                    // onFinish still runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mpage == 1) {
                    ToastUtils.showShort(YaoQinJlActivity.this, getString(R.string.error_message));
                } else {
                    isLoadErr = true;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mAdapter.setEnableLoadMore(true);
                // The spinner is only stopped for page-1 requests, which are the ones a
                // pull-to-refresh starts.
                if (mpage == 1) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        mpage = 1;
        initViewData();
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failure the page number is kept, so the retry asks for the same page; page 3
        // failing leaves mpage at 3, and the next request fetches 3 again.
        if (!isLoadErr) {
            mpage++;
        }
        initViewData();
    }

    @OnClick({R.id.iv_left, R.id.tv_yqhy})
    public void onViewClicked(View view) {
        // Both ids reach here through the binder's listeners: iv_left closes the screen and
        // tv_yqhy opens the share popup.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_yqhy:
                showPayTypeWindow();
                break;
        }
    }

    /**
     * 分享方式选择弹框
     */
    private void showPayTypeWindow() {
        // 一个自定义的布局，作为显示的内容
        if (moreWindow == null) {
            moreWindow = new BasePopupWindow(YaoQinJlActivity.this);
            moreView = LayoutInflater.from(YaoQinJlActivity.this).inflate(R.layout.share_view, null);
        }
        // The listeners are set again on every call, pointing all eight buttons at onClick;
        // re-setting only replaces the same listener.
        Button btn_circle = moreView.findViewById(R.id.btn_circle);
        Button btn_wechat = moreView.findViewById(R.id.btn_wechat);
        Button btn_qq = moreView.findViewById(R.id.btn_qq);
        Button btn_qq_zone = moreView.findViewById(R.id.btn_qq_zone);
        Button btn_weibo = moreView.findViewById(R.id.btn_weibo);
        Button btn_copy = moreView.findViewById(R.id.btn_copy);
        Button btn_collect = moreView.findViewById(R.id.btn_collect);
        Button btn_report = moreView.findViewById(R.id.btn_report);
        btn_circle.setOnClickListener(this);
        btn_wechat.setOnClickListener(this);
        btn_qq.setOnClickListener(this);
        btn_qq_zone.setOnClickListener(this);
        btn_weibo.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        btn_collect.setOnClickListener(this);
        btn_report.setOnClickListener(this);
        moreWindow.setContentView(moreView);
        // Shown at the bottom of the window that holds tvYqhy.
        moreWindow.showAtLocation(tvYqhy, Gravity.BOTTOM, 0, 0);
        moreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreWindow.setOutsideTouchable(false);/*点击PopupWindow之外的区域是否取消显示*/
        moreWindow.setFocusable(true);/*是否获取焦点*/
    }

    /**
     * Builds a web share whose link carries mId as pid and the user's invitation code as yqm;
     * btn_copy puts this same link on the clipboard. WEIXIN_CIRCLE gets its own fixed title, while
     * every other platform gets the app name. The description and the logo thumbnail are the same
     * for all platforms. The outcome is reported to shareListener.
     */
    private void shareAction(final SHARE_MEDIA share_media) {
        String url = "http://share.example/?pid=" + mId + "&" + "yqm=" + MyApp.getInstance().getUser_2().invitationCode;
        LogUtils.e(tag, "url=" + url);
        UMWeb web = new UMWeb(url);
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle("你有个免费待领商品");
        } else {
            web.setTitle(this.getResources().getString(R.string.app_name));
        }
        web.setDescription("肤质测试美妆资讯，免费面膜轻松拥有");
        UMImage localImage = new UMImage(this, R.drawable.logo);
        web.setThumb(localImage);
        new ShareAction(this)
                .setPlatform(share_media)//传入平台
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 回调监听器
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // onStart only writes a log line.
            LogUtils.i(tag, "1111");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a successful result closes the popup; errors and cancels leave it open.
            moreWindow.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    //调用到友盟的分享代码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the activity result passed on so it can finish the platform round
        // trip and report through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each platform button first checks with UMShareAPI.isInstall that the target app is
        // present, and shows a failure toast if it is not. btn_copy copies the link and closes the
        // popup, btn_report only shows a toast, and btn_collect does nothing.
        switch (v.getId()) {
            case R.id.btn_circle:
                if (UMShareAPI.get(YaoQinJlActivity.this).isInstall(YaoQinJlActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
            case R.id.btn_wechat:
                if (UMShareAPI.get(YaoQinJlActivity.this).isInstall(YaoQinJlActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareAction(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
            case R.id.btn_qq:
                if (UMShareAPI.get(YaoQinJlActivity.this).isInstall(YaoQinJlActivity.this, SHARE_MEDIA.QQ)) {
                    shareAction(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.showShort(this, "分享失败");
                }
                LogUtils.e(tag, "qqq");
                break;
            case R.id.btn_qq_zone:
                if (UMShareAPI.get(YaoQinJlActivity.this).isInstall(YaoQinJlActivity.this, SHARE_MEDIA.QZONE)) {
                    shareAction(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
            case R.id.btn_weibo:
                if (UMShareAPI.get(YaoQinJlActivity.this).isInstall(YaoQinJlActivity.this, SHARE_MEDIA.SINA)) {
                    shareAction(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
            case R.id.btn_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // This link is built the same way as in shareAction, so the two must be changed
                // together.
                clipboard.setText("http://share.example/?pid=" + mId + "&" + "yqm=" + MyApp.getInstance().getUser_2().invitationCode);
                moreWindow.dismiss();
                ToastUtils.showShort(this, getString(R.string.copyed_line));
                break;
            case R.id.btn_collect:
                break;
            case R.id.btn_report:
                ToastUtils.showShort(this, "已经举报！");
                break;
        }
    }
}
