/*
 * Shows one article, chosen by an id passed in the launch intent, with its paged comments, and
 * lets the user post a comment, like or collect the article, share it from a popup or copy its
 * link. onCreate binds the views, and initview builds the adapter over three shared holders
 * (images, comments, header item). initData then fetches the article, fills those holders, sets
 * the counters and toggles, and calls getPL for comment page mpage. Pull-to-refresh resets mpage
 * to 1 and reruns initData, while scrolling onto the last item raises mpage and calls getPL, with
 * isLoading keeping the scroll from starting a second page request before the first finishes.
 * misLike and misCollect decide whether a tap sends the add or the cancel request, and each
 * successful reply flips the flag and moves the shown count by one.
 */
package com.galtavel.yueji.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.BaseBean;
import com.galtavel.yueji.bean.PLnrBean;
import com.galtavel.yueji.bean.WenZhangTwoBean;
import com.galtavel.yueji.bean.WenZhangitemBean;
import com.galtavel.yueji.ui.adapter.WenZhangTwoAdapter;
import com.galtavel.yueji.ui.widget.BasePopupWindow;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.TimeUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章2界面
 */

public class Wenzhang2Activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Each bound field is null until ButterKnife.bind in onCreate fills it from the inflated
     * layout, so no method below may touch a view before that call.
     */
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.ll_zf)
    LinearLayout llZf;
    @Bind(R.id.rl_db)
    RelativeLayout rlDb;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.et_shuru)
    EditText etShuru;
    @Bind(R.id.iv_shoucan)
    ImageView ivShoucan;
    @Bind(R.id.iv_pinglun)
    ImageView ivPinglun;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.tv_fabiao)
    TextView tvFabiao;
    @Bind(R.id.linearLayout2)
    RelativeLayout linearLayout2;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_scs)
    TextView tvScs;
    @Bind(R.id.tv_pls)
    TextView tvPls;
    @Bind(R.id.tv_dzs)
    TextView tvDzs;
    @Bind(R.id.ll_pl)
    LinearLayout llPl;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Intent extra key for the article id: xinwen writes it and initview reads it into mId, which
     * every request then sends.
     */
    private static String XINWEN_ID="WENZHANGID";
    /**
     * Serves as the log tag and as the request tag for every network call except PL, which sets
     * none.
     */
    private String tag = "Wenzhang2Activity";
    private LinearLayoutManager mLayoutManager;
    /**
     * These three holders are handed to the adapter's constructor once in initview; afterwards
     * they are only cleared, refilled or updated field by field, each time followed by
     * notifyDataSetChanged.
     */
    private List<WenZhangTwoBean.DataBean.ImgsBean> mImgList;
    private WenZhangTwoAdapter mAdapter;
    /**
     * Position of the last item on screen, refreshed on every scroll and compared with the item
     * count once scrolling stops.
     */
    private int lastVisibleItem;
    private String mId;
    private BasePopupWindow moreWindow;
    private View moreView;
    /**
     * Local copies of the server's like and collect state: the detail response sets them, a
     * successful add or cancel flips them, and taps read them to pick which request to send.
     * misCollect starts true, so a collect tap before the detail arrives takes the cancel path.
     */
    private boolean misLike = false;
    private boolean misCollect = true;

    private List<PLnrBean.DataBean> pList;
    private WenZhangitemBean mitemBean;
    /**
     * Comment page to request, starting at 1; page 1 makes getPL replace rather than append, and
     * lets its onFinish stop the refresh spinner.
     */
    private int mpage = 1;

    /**
     * Set before a scroll-triggered getPL and cleared in that call's onFinish, so repeated idle
     * events at the bottom of the list do not start a second page request in the meantime.
     */
    private boolean isLoading = false;
    private String mPLnerong;//评论的内容

    /**
     * The order matters: the layout must be set before bind, and initview must create the lists
     * and adapter before initData, whose callback writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is available from API 19; SystemBarTintManager then draws a
        // view in the theme color beneath the see-through bar.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            setTranslucentStatus(true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        //以后可以在这里修改顶部状态栏的颜色
        tintManager.setStatusBarTintResource(R.color.zhuti);
        setContentView(R.layout.activity_wen_zhang_two);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * Sets or clears only the translucent-status bit in the window flags, leaving every other bit
     * as it was; setAttributes applies the edited parameters. For example, flags of 0 with on
     * become just that bit, and a later call with off returns them to 0.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }


    private void initview() {
        Intent intent = getIntent();
        // mId is read once here and reused unchanged by every request for the life of the
        // activity.
        mId = intent.getStringExtra(XINWEN_ID);
        // The watcher swaps the counter icons for the send button while the field holds text.
        etShuru.addTextChangedListener(watcher);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        //刷新进度条的颜色变化
        mSwipeLayout.setColorScheme(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //刷新的监听事件
        mSwipeLayout.setOnRefreshListener(this);
        //设置刷新进度条的位置
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));


        // Implements load-more: onScrolled keeps lastVisibleItem current, and onScrollStateChanged
        // requests the next page when the list settles on its last item.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当滚动到最后的 item 是加载更多！
                //lastVisibleItem 最后显示的item 的position ，
                //mAdapter.getItemCount() 代表的是 item 的总数。
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 ==
                        mAdapter.getItemCount() && !isLoading) {
                    mpage = mpage + 1;
                    //这是请求数据
                    isLoading = true;
                    getPL();
                    //启动请求更多的动作。
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Created empty before the adapter, so the list can be set up before any data has arrived.
        mImgList = new ArrayList<>();
        pList = new ArrayList<>();
        mitemBean = new WenZhangitemBean();
        mAdapter = new WenZhangTwoAdapter(this, mImgList, pList, mitemBean);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Loads the article detail. With status "200" and a data object, it copies images and header
     * fields into the shared holders, sets the three counters and the like and collect toggles,
     * and reveals the bottom bar; it then loads comments. On pull-to-refresh mpage is already 1,
     * so that comment call replaces the list.
     */
    private void initData() {
        OkGo.<String>get("http://api.example/api/ac/detail")
                .params("articleId", mId)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                WenZhangTwoBean bean = JSONUtil.fromJson(response.body().toString(), WenZhangTwoBean.class);
                                if (null != bean.data) {
                                    mImgList.clear();
                                    // Clear then addAll keeps the same list object the adapter was
                                    // given, so a refresh replaces the images without duplicating
                                    // them.
                                    mImgList.addAll(bean.data.imgs);
                                    mitemBean.title = bean.data.title;
                                    mitemBean.headimg = bean.data.avatarUrl;
                                    mitemBean.nr = bean.data.content;
                                    mitemBean.name = bean.data.nickname;
                                    // releaseTime is handed to TimeUtils with a pattern of date,
                                    // hours and minutes.
                                    mitemBean.sj = TimeUtils.milliseconds2String(bean.data.releaseTime, new SimpleDateFormat("yyyy-MM-dd " +
                                            "HH:mm"));
                                    // The header item's isCollect comes from data.isFollow,
                                    // whereas the collect icon below is driven by data.isCollect.
                                    mitemBean.isCollect = bean.data.isFollow;
                                    mAdapter.notifyDataSetChanged();

                                    // The counters must stay plain integer text, because the like
                                    // and collect callbacks parse them back and add or subtract
                                    // one.
                                    tvDzs.setText("" + bean.data.likeNum);
                                    tvScs.setText("" + bean.data.collectNum);
                                    tvPls.setText("" + bean.data.commentNum);

                                    // Icon, text color and flag are changed together here and in
                                    // every like and collect callback, since taps consult only the
                                    // flag.
                                    if (bean.data.isLike) {
                                        ivLike.setImageResource(R.drawable.ydz);
                                        tvDzs.setTextColor(getResources().getColor(R.color.zhuti));
                                        misLike = true;
                                    } else {
                                        ivLike.setImageResource(R.drawable.dz);
                                        tvDzs.setTextColor(getResources().getColor(R.color.font11));
                                        misLike = false;
                                    }
                                    if (bean.data.isCollect) {
                                        ivShoucan.setImageResource(R.drawable.ysc);
                                        tvScs.setTextColor(getResources().getColor(R.color.zhuti));
                                        misCollect = true;
                                    } else {
                                        ivShoucan.setImageResource(R.drawable.sc);
                                        tvScs.setTextColor(getResources().getColor(R.color.font11));
                                        misCollect = false;
                                    }
                                    llBottom.setVisibility(View.VISIBLE);
                                } else
                                    ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                                // Reached for every status-200 response, even one without data; on
                                // a refresh, getPL's onFinish is what stops the spinner on this
                                // path.
                                getPL();
                            } else {
                                // No comments are loaded, so the refresh spinner is stopped here
                                // instead of in getPL.
                                mSwipeLayout.setRefreshing(false);
                            }
                        } catch (JSONException e) {
                            // Only a body that is not JSON reaches here; a status other than "200"
                            // shows nothing.
                            mSwipeLayout.setRefreshing(false);
                            ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Only onTextChanged acts: it shows the send button while the field holds text, and the
     * counter row otherwise.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed slice: typing "a" hides llPl and shows
            // tvFabiao, and deleting back to empty reverses that.
            mPLnerong = etShuru.getText().toString();
            if (mPLnerong.length()>0) {
                llPl.setVisibility(View.GONE);
                tvFabiao.setVisibility(View.VISIBLE);
            } else {
                tvFabiao.setVisibility(View.GONE);
                llPl.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Posts the typed comment for this article. Success clears the field, which through the
     * watcher restores the counter row, and calls onRefresh so the detail, with its comment count,
     * and comment page 1 are reloaded. Any other status shows a failure toast and keeps the text
     * for another try.
     */
    private void PL() {
        //评论的内容
        LogUtils.e(tag, "评论内容=" + mPLnerong);

        OkGo.<String>post("http://api.example/api/comment/save")
                .params("articleId", mId)
                .params("content", mPLnerong)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed straight into BaseBean, and only its status string
                        // decides between success and failure.
                        BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                        LogUtils.e(tag, "s=" + response.body().toString());
                        if (baseBean.status.equals("200")) {
                            ToastUtils.showShort(MyApp.getContext(), "评论成功");
                            etShuru.setText("");
                            onRefresh();
                        } else {
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.modify_photo_fail));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.net_connect_fail));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Fetches comment page mpage, ten per page, for this article. Page 1 replaces pList and later
     * pages append to it, so with mpage 3 the reply is added after the rows of pages 1 and 2. A
     * non-200 status or a non-JSON body leaves the list untouched.
     */
    private void getPL() {
        OkGo.<String>get("http://api.example/api/comment/get")
                .params("page", mpage)
                .params("pageSize", 10)
                .params("articleId", mId)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                PLnrBean pLnrBean = JSONUtil.fromJson(response.body().toString(), PLnrBean.class);
                                // mpage is read when the reply arrives, not when the request was
                                // sent.
                                if (mpage == 1) { //下拉刷新
                                    pList.clear();
                                }
                                pList.addAll(pLnrBean.data);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                    }

                    // onFinish follows both success and error, so isLoading is released either way
                    // and a later scroll can try again.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Later pages come from scrolling, where the refresh spinner is not shown,
                        // so only page 1 stops it.
                        if (mpage == 1) { //下拉刷新
                            mSwipeLayout.setRefreshing(false);
                        }
                        isLoading = false;
                    }
                });


    }


    /**
     * Starts this screen for the given article id. FLAG_ACTIVITY_CLEAR_TOP removes activities
     * stacked above an existing instance in the task; the method returns true in every case.
     */
    public static boolean xinwen(String id, Activity context) {
        Intent intent = new Intent(context, Wenzhang2Activity.class);
        intent.putExtra(XINWEN_ID, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }

    /**
     * Handles the six bound views; the binder attaches this same method to each, and the id picks
     * the action. The comment icon's case does nothing.
     */
    @OnClick({R.id.iv_left, R.id.iv_pinglun, R.id.iv_shoucan, R.id.iv_like, R.id.tv_fabiao, R.id.ll_zf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zf://转发
                showPayTypeWindow();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_shoucan://收藏
                // The flag changes only when the server reports success, so the icon and count
                // follow the server's answer rather than the tap itself.
                if (!misCollect)
                {
                    addShoucang();
                    LogUtils.e(tag,"收藏");
                }
                else
                {
                    deletShoucang();
                    LogUtils.e(tag,"取消");
                }
                break;
            case R.id.iv_pinglun://评论

                break;
            case R.id.iv_like://点赞
                if (!misLike)
                    addLike();
                else
                    dellLike();
                break;
            case R.id.tv_fabiao://发表评论
                // The text is reread at tap time; isEmpty rejects only the empty string, so text
                // made only of spaces is sent.
                mPLnerong = etShuru.getText().toString();
                if (TextUtils.isEmpty(mPLnerong)) {
                    ToastUtils.showShort(Wenzhang2Activity.this, "请输入内容");
                } else {
                    PL();
                }
                break;
        }
    }

    /**
     * Called by the swipe gesture and by PL after a comment is posted; resetting mpage to 1 makes
     * the getPL that follows initData replace the comment list.
     */
    @Override
    public void onRefresh() {
        mpage = 1;
        //这是请求数据
        initData();
    }

    /**
     * Shows the share popup at the bottom of the window that holds llBottom. The popup and its
     * inflated view are created on the first call and reused; listeners are set again each time,
     * always to this activity, whose onClick handles every button.
     */
    private void showPayTypeWindow() {
        if (moreWindow == null) {
            moreWindow = new BasePopupWindow(this);
            moreView = LayoutInflater.from(this).inflate(R.layout.share_view, null);
        }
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
        moreWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
        moreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreWindow.setOutsideTouchable(false);
        moreWindow.setFocusable(true);
    }

    //分享
    private void shareAction(SHARE_MEDIA share_media) {
        // Shares a web link carrying the article id. The circle target gets the article title and
        // every other target gets the app name; all get the article text as description and the
        // logo as thumbnail, and shareListener receives the outcome.
        UMWeb web = new UMWeb("http://share.example/fx/zxfx.html?aid=" + mId);
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle(mitemBean.title);
        } else {
            web.setTitle(getResources().getString(R.string.app_name));
        }
        web.setDescription(mitemBean.nr);
        UMImage image = new UMImage(this, R.drawable.logo);
        web.setThumb(image);
        new ShareAction(this).setPlatform(share_media).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Only a successful share acts, by dismissing the popup; errors and cancels leave it open.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.i(tag, "1111");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            moreWindow.dismiss();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share SDK, which needs it to report the outcome of shares
        // that return through this activity.
        UMShareAPI.get(Wenzhang2Activity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_circle:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE))
                    shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                else
                    ToastUtils.showShort(this, "分享失败");
                break;
            case R.id.btn_wechat:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN))
                    shareAction(SHARE_MEDIA.WEIXIN);
                else
                    ToastUtils.showShort(this, "分享失败");
                break;
            case R.id.btn_qq:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ))
                    shareAction(SHARE_MEDIA.QQ);
                else
                    ToastUtils.showShort(this, "分享失败");
                LogUtils.e(tag, "qqq");
                break;
            case R.id.btn_qq_zone:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE))
                    shareAction(SHARE_MEDIA.QZONE);
                else
                    ToastUtils.showShort(this, "分享失败");
                break;
            case R.id.btn_weibo:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA))
                    shareAction(SHARE_MEDIA.SINA);
                else
                    ToastUtils.showShort(this, "分享失败");
                break;
            case R.id.btn_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("http://share.example/fx/zxfx.html?aid=" + mId);
                moreWindow.dismiss();
                ToastUtils.showShort(this, getString(R.string.copyed_line));
                break;
            case R.id.btn_collect:
                if (!misCollect)
                    addShoucang();
                else
                    deletShoucang();
                break;
            case R.id.btn_report:
                ToastUtils.showShort(this, "已经举报！");
                break;
        }
    }

    //收藏
    private void addShoucang() {
        // Marks the article collected with type 1. On status 200 it sets the flag, the ysc icon
        // and the theme color, and raises the shown count by one, e.g. "12" becomes "13"; another
        // status shows the server's msg. The catch covers a non-JSON reply and count text that is
        // not an integer.
        LogUtils.i(tag, "mId=" + mId);

        OkGo.<String>post("http://api.example/api/collect/save")
                .tag(tag)
                .params("id", mId)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                misCollect = true;
                                ivShoucan.setImageResource(R.drawable.ysc);
                                tvScs.setText("" + (Integer.parseInt(tvScs.getText().toString()) + 1));
                                tvScs.setTextColor(getResources().getColor(R.color.zhuti));
                            } else {
                                ToastUtils.showShort(Wenzhang2Activity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }
    //取消收藏

    private void deletShoucang() {
        // Reverse of addShoucang: sends the id under ids with type 1 and, on status 200, clears
        // the flag, restores the sc icon and font11 color, and lowers the count by one, e.g. "13"
        // to "12".
        LogUtils.i(tag, "mId=" + mId);

        OkGo.<String>post("http://api.example/api/collect/cancel")
                .tag(tag)
                .params("ids", mId)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                misCollect = false;
                                ivShoucan.setImageResource(R.drawable.sc);
                                tvScs.setText("" + (Integer.parseInt(tvScs.getText().toString()) - 1));
                                tvScs.setTextColor(getResources().getColor(R.color.font11));

                            } else {
                                ToastUtils.showShort(Wenzhang2Activity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    //点赞
    private void addLike() {
        // Likes the article; on status 200 it sets misLike, the ydz icon and the theme color, and
        // raises the like count by one by parsing the shown text. Another status shows the
        // server's msg, and any exception, including a non-integer count, shows the generic error.
        LogUtils.i(tag, "mId=" + mId);

        OkGo.<String>post("http://api.example/api/like/save")
                .tag(tag)
                .params("articleId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {

                                misLike =true;
                                ivLike.setImageResource(R.drawable.ydz);
                                tvDzs.setText((Integer.parseInt(tvDzs.getText().toString())+1)+"");
                                tvDzs.setTextColor(getResources().getColor(R.color.zhuti));
                            } else {
                                ToastUtils.showShort(Wenzhang2Activity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    //取消点赞
    private void dellLike() {
        // Undoes a like the same way: on status 200 misLike becomes false, the dz icon and font11
        // color return, and the count drops by one, e.g. "5" to "4".
        LogUtils.i(tag, "mId=" + mId);

        OkGo.<String>post("http://api.example/api/like/cancel")
                .tag(tag)
                .params("articleId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {

                                misLike = false;
                                ivLike.setImageResource(R.drawable.dz);
                                tvDzs.setText((Integer.parseInt(tvDzs.getText().toString())-1)+"");
                                tvDzs.setTextColor(getResources().getColor(R.color.font11));
                            } else {
                                ToastUtils.showShort(Wenzhang2Activity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang2Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
