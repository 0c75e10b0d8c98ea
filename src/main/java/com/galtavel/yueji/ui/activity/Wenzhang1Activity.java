/*
 * Shows one article with its comment list, and lets the user post a comment, like or collect the
 * article, and share or copy its link. The article id arrives as an intent extra written by xinwen
 * and is read in initview. initData then fetches the article detail, fills mImgList and the shared
 * mitemBean that the adapter renders, sets the count labels and the like and collect flags, and on
 * a 200 status chains into getPL for comments. Scrolling to the last item raises mpage and loads
 * the next page, with isLoading blocking overlapping loads. Pull-to-refresh and a successful post
 * both reset to page 1 through onRefresh.
 */
package com.galtavel.yueji.ui.activity;

import android.annotation.SuppressLint;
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
import com.galtavel.yueji.ui.adapter.WenZhangoneAdapter;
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

public class Wenzhang1Activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{

    /**
     * Intent extra key that xinwen writes and initview reads. Both must use this same key for the
     * article id to arrive.
     */
    private static String XINWEN_ID = "WENZHANGID";
    /**
     * Serves as the log tag and as the OkGo tag on every request except the comment post.
     */
    private String tag = "Wenzhang1Activity";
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
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.ll_pl)
    LinearLayout llPl;

    private WenZhangoneAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Updated on every scroll from the layout manager. When scrolling stops it is compared with
     * the adapter's item count to tell whether the end of the list was reached.
     */
    private int lastVisibleItem;
    /**
     * Both lists are created once in initview and passed to the adapter's constructor. Later loads
     * clear and refill them in place and then call notifyDataSetChanged, rather than assigning new
     * lists.
     */
    private List<WenZhangTwoBean.DataBean.ImgsBean> mImgList;
    private List<PLnrBean.DataBean> pList;
    private SystemBarTintManager tintManager;
    /**
     * Single header object given to the adapter. Each detail load overwrites its fields, and
     * shareAction reads title and nr from it.
     */
    private WenZhangitemBean mitemBean;
    /**
     * mId is the article id: it is sent with every request and appended to the share and copy
     * links. mPLnerong holds the comment text, which the text watcher updates on every change and
     * the send tap reads again.
     */
    private String mId,mPLnerong;
    /**
     * These flags decide whether a tap adds or cancels a like or a collect. They are set from the
     * detail response and flipped only after a 200 reply.
     */
    private boolean misLike = false,misCollect=true;
    /**
     * Page number for comments, starting at 1. Page 1 replaces pList and any later page appends to
     * it.
     */
    private int mpage=1;
    /**
     * Set true when a scroll-triggered page load starts, and false again in getPL's onFinish.
     * While true, further scroll-end events are ignored.
     */
    private boolean isLoading = false;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so it is applied only there. The tint
        // manager then colours the area behind the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.zhuti);//通知栏所需颜色
        // ButterKnife.bind needs the layout that setContentView inflates. initview must run before
        // initData, because initData's callbacks use mId and the adapter that initview sets up.
        setContentView(R.layout.activity_wen_zhang_two);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        // Changes only the translucent-status bit and leaves the other window flags as they were.
        // For example, with on true, flags 0x0 become exactly FLAG_TRANSLUCENT_STATUS, and with on
        // false that bit alone is cleared.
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
        // mId is read before initData sends its first request, which happens right after initview
        // returns.
        mId = intent.getStringExtra(XINWEN_ID);

        // The watcher swaps the comment-count block for the send button as soon as the field holds
        // any text.
        etShuru.addTextChangedListener(watcher);
        mLayoutManager = new LinearLayoutManager(this);
        // 设置排版为线性排版
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 将排版方式丢入RecyclerView
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeLayout.setColorScheme(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mSwipeLayout.setOnRefreshListener(this);
        // Sets the end offset of the refresh spinner to 24dp, converted to pixels for this
        // screen's density. At density 3.0 that is 72px.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page loads only when scrolling has stopped, the last visible position is
                // the final adapter item (for example lastVisibleItem 11 with 12 items), and no
                // load is already running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    // mpage is raised before the request. getPL therefore asks for the next page,
                    // and because mpage is no longer 1 it appends to the list instead of clearing
                    // it.
                    mpage++;
                    isLoading = true;
                    getPL();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last visible position is recorded here because onScrollStateChanged receives
                // only the new state, not positions.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mImgList = new ArrayList<>();
        pList = new ArrayList<>();
        mitemBean = new WenZhangitemBean();
        mAdapter = new WenZhangoneAdapter(this,mImgList,pList,mitemBean);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Loads the article detail; onRefresh reuses this method as well. On a non-200 status, a parse
     * failure or a network error, the refresh spinner is stopped here. On a 200 status, getPL
     * stops it in onFinish when mpage is 1.
     */
    private void initData() {
        OkGo.<String>get("http://api.example/api/ac/detail")
                .params("articleId",mId)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            String code=object.optString("status");
                            switch (code){
                                case "200":
                                    WenZhangTwoBean bean=JSONUtil.fromJson(response.body().toString(),WenZhangTwoBean.class);
                                    // If data is null, the counts and flags keep their earlier
                                    // values and a toast is shown, but comments are still
                                    // requested below.
                                    if(bean.data != null){
                                        mImgList.clear();
                                        // Images are replaced rather than appended, so a refresh
                                        // does not show them twice.
                                        mImgList.addAll(bean.data.imgs);
                                        mitemBean.title=bean.data.title;
                                        mitemBean.headimg=bean.data.avatarUrl;
                                        mitemBean.nr=bean.data.content;
                                        mitemBean.name=bean.data.nickname;
                                        // releaseTime is passed as milliseconds and shown in
                                        // yyyy-MM-dd HH:mm form in the header.
                                        mitemBean.sj= TimeUtils.milliseconds2String(bean.data.releaseTime,new SimpleDateFormat("yyyy-MM-dd HH:mm"));
                                        mitemBean.isCollect=bean.data.isFollow;
                                        // One notify covers both the new images and the header
                                        // fields just written into mitemBean.
                                        mAdapter.notifyDataSetChanged();
                                        // The counts are written as bare integers because the like
                                        // and collect callbacks later parse these labels to add or
                                        // subtract one.
                                        tvDzs.setText(bean.data.likeNum+"");
                                        tvScs.setText(bean.data.collectNum+"");
                                        tvPls.setText(bean.data.commentNum+"");
                                        // The icon, the label colour and misLike are set together,
                                        // so the next tap on the like icon sends the opposite
                                        // request.
                                        if(bean.data.isLike){
                                            ivLike.setImageResource(R.drawable.ydz);
                                            tvDzs.setTextColor(getResources().getColor(R.color.zhuti));
                                            misLike=true;
                                        }else {
                                            ivLike.setImageResource(R.drawable.dz);
                                            tvDzs.setTextColor(getResources().getColor(R.color.font11));
                                            misLike=false;
                                        }
                                        if(bean.data.isCollect){
                                            ivShoucan.setImageResource(R.drawable.ysc);
                                            tvScs.setTextColor(getResources().getColor(R.color.zhuti));
                                            misCollect=true;
                                        }else {
                                            ivShoucan.setImageResource(R.drawable.sc);
                                            tvScs.setTextColor(getResources().getColor(R.color.font11));
                                            misCollect=false;
                                        }
                                        // The bottom action bar becomes visible only after a
                                        // detail with data has loaded.
                                        llBottom.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                                    }
                                    // Comments are fetched for the current mpage only after a 200
                                    // detail reply. From onRefresh mpage is 1, so the comment list
                                    // is replaced.
                                    getPL();
                                    break;
                                default:
                                    // No comments are loaded, so the refresh spinner is stopped
                                    // here instead of in getPL.
                                    mSwipeLayout.setRefreshing(false);
                                    break;
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON stops the spinner and shows the
                            // generic error, and no comments are loaded.
                            mSwipeLayout.setRefreshing(false);
                            ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mSwipeLayout.setRefreshing(false);
                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * 评论
     */
    private void PL() {
        // Posts the text held in mPLnerong. On a 200 status it clears the input and calls
        // onRefresh, so the detail and page 1 of the comments reload with the new comment.
        LogUtils.e(tag, "评论内容=" + mPLnerong);
        OkGo.<String>post("http://api.example/api/comment/save")
                .params("articleId",mId)
                .params("content",mPLnerong)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into BaseBean, and status is compared as the string
                        // 200.
                        BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                        LogUtils.e(tag, "s=" + response.body().toString());
                        if (baseBean.status.equals("200")) {
                            ToastUtils.showShort(MyApp.getContext(), "评论成功");
                            // Clearing the text fires the watcher, which hides the send button and
                            // shows the count block again.
                            etShuru.setText("");
                            onRefresh();
                         }else{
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
     * 帖子评论
     */
    private void getPL() {
        // Requests 10 comments of page mpage for this article.
        OkGo.<String>get("http://api.example/api/comment/get")
                .params("page",mpage)
                .params("pageSize",10)
                .params("articleId",mId)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());

                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            String code=object.optString("status");
                            switch (code){
                                case "200":
                                    PLnrBean bean=JSONUtil.fromJson(response.body().toString(),PLnrBean.class);
                                    // A page-1 load (first load, refresh or after a post) replaces
                                    // the list, and any later page appends to it.
                                    if(Wenzhang1Activity.this.mpage == 1){
                                        pList.clear();
                                    }
                                    pList.addAll(bean.data);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only a page-1 load belongs to a pull-to-refresh, so only then is the
                        // spinner stopped. onFinish follows both success and error, so isLoading
                        // is cleared either way.
                        if (Wenzhang1Activity.this.mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        isLoading = false;
                    }
                });
    }

    public static boolean xinwen(String id,Activity context){
        // Starts this screen for the given article id. FLAG_ACTIVITY_CLEAR_TOP finishes any
        // activities above an existing instance of this screen in the task. Returns true on every
        // call.
        Intent intent = new Intent(context, Wenzhang1Activity.class);
        intent.putExtra(XINWEN_ID, id);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        return true;
    }

    @OnClick({ R.id.iv_left, R.id.ll_zf, R.id.iv_shoucan, R.id.iv_pinglun, R.id.iv_like,R.id.tv_fabiao})
    public void onViewClicked(View view) {
        // Receives the taps forwarded by the binder's listeners and dispatches on the view id.
        // Back closes the screen, and the share row opens the popup.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_zf: // 分享
                showPayTypeWindow();
                break;
            case R.id.iv_shoucan: // 收藏
                // misCollect decides whether this tap adds or cancels the collect. The popup's
                // collect button uses the same rule.
                if(!misCollect){
                    addShoucang();
                LogUtils.e(tag, "收藏");
                }else {
                    deletShoucang();
                LogUtils.e(tag, "取消");
                }
                break;
            case R.id.iv_like: // 点赞
                if(!misLike){
                    addLike();
                }else {
                    dellLike();
                }
                break;
            case R.id.tv_fabiao: // 发表
                // The text is read again on send. Empty text shows a toast and nothing is posted.
                // Text of spaces alone is not empty, so it is posted.
                mPLnerong = etShuru.getText().toString();
                if (TextUtils.isEmpty(mPLnerong)) {
                    ToastUtils.showShort(this, "请输入内容");
                } else {
                    PL();
                }
                break;
        }
    }
    @Override
    public void onRefresh() {
        mpage=1;
        initData();
    }

    /**
     * 输入监听
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is read from the EditText rather than from s. Any length above zero shows
            // the send button and hides the count block, and zero length reverses this.
            mPLnerong = etShuru.getText().toString();
            if (mPLnerong.length() > 0) {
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
/***********************************分享*************************************/
    //分享
    private BasePopupWindow moreWindow;
    private View moreView;
    /**
     * When a share finishes, the popup is dismissed. moreWindow already exists by then, because
     * shareAction is reached only from the popup's buttons. Errors and cancels leave the popup
     * open.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.i(tag,"1111");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            moreWindow.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    /**
     * 屏幕下方弹出分享窗口
     */
    private void showPayTypeWindow() {
        // The popup and its view are built on the first call and reused afterwards. The buttons
        // are looked up and their listeners set again on every show, and all of them route to this
        // activity's onClick.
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
        // The popup is shown at the bottom of the window that holds llBottom. Background, outside
        // touch and focus are set after it is shown.
        moreWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
        moreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreWindow.setOutsideTouchable(false);
        moreWindow.setFocusable(true);
    }
    /**
     * 具体分享内容
     * @param platform 分享平台
     */
    private void shareAction(SHARE_MEDIA platform) {
        // The link is built from mId. Only a WeChat moments share uses the article title; every
        // other platform gets the app name. All shares use the article content as the description
        // and the app logo as the thumbnail.
        String http = "http://share.example/fx/zxfx.html?aid="+mId;
        UMWeb web = new UMWeb(http);
        if(platform == SHARE_MEDIA.WEIXIN_CIRCLE){
            web.setTitle(mitemBean.title);
        } else {
            web.setTitle(getResources().getString(R.string.app_name));
        }
        web.setDescription(mitemBean.nr);

        UMImage image = new UMImage(this, R.drawable.logo);

        web.setThumb(image);
            new ShareAction(this).setPlatform(platform)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
    }
    /**
     *分享返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK, so shares that return through another app's activity
        // reach the SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClick(View v) {
        ClipboardManager c;
        // Handles the popup's buttons. Each share target is used only when its app is installed;
        // otherwise a short toast is shown and the popup stays open. Report shows only a toast.
        switch (v.getId()) {
            case R.id.btn_circle:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) { //微信朋友圈
                    shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    ToastUtils.showShort(this, "分享失败");
                }

                break;
            case R.id.btn_wechat:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) { //微信
                    shareAction(SHARE_MEDIA.WEIXIN);
                }else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
            case R.id.btn_qq:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)){ //QQ好友
                    shareAction(SHARE_MEDIA.QQ);
                }else {
                    ToastUtils.showShort(this, "分享失败");
                }
                LogUtils.e(tag,"qqq");
                break;
            case R.id.btn_qq_zone:
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) { //QQ空间
                    shareAction(SHARE_MEDIA.QZONE);
                }else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
            case R.id.btn_copy:  // 复制链接
                // Copies the same link that sharing uses, then closes the popup and confirms with
                // a toast.
                c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String address="http://share.example/fx/zxfx.html?aid="+mId;
                c.setText(address);
                moreWindow.dismiss();
                ToastUtils.showShort(this, getString(R.string.copyed_line));
                break;
            case R.id.btn_report: // 举报
                ToastUtils.showShort(this, "已经举报！");
                break;
            case R.id.btn_collect: // 收藏
                if(!misCollect){
                    addShoucang();
                }else {
                    deletShoucang();
                }
                break;
            case R.id.btn_weibo: // 新浪微博
                if(UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                    shareAction(SHARE_MEDIA.SINA);
                }else {
                    ToastUtils.showShort(this, "分享失败");
                }
                break;
        }
    }

    /**
     * 收藏
     */
    private void addShoucang() {
        // Adds the article to the collection with type 1. On a 200 status it sets misCollect,
        // switches the icon and adds one to the shown count. Any other status shows the msg from
        // the reply.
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
                            JSONObject object = new JSONObject(response.body().toString());
                            String code=object.optString("status");
                            switch (code){
                                case "200":
                                    misCollect=true;
                                    ivShoucan.setImageResource(R.drawable.ysc);
                                    // The new count is derived from the label instead of being
                                    // fetched again; for example, 7 becomes 8. A label that does
                                    // not parse as an integer throws, and the catch below shows
                                    // the generic error.
                                    int s=Integer.parseInt(tvScs.getText().toString())+1;
                                    tvScs.setText(s+"");
                                    tvScs.setTextColor(getResources().getColor(R.color.zhuti));
                                    break;
                                default:
                                    ToastUtils.showShort(Wenzhang1Activity.this, object.optString("msg"));
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
    /**
     * 删除收藏
     */
    private void deletShoucang() {
        // Cancels the collect; this request sends the id under the key ids with the same type 1.
        // On a 200 status it clears misCollect and takes one from the shown count.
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
                            JSONObject object = new JSONObject(response.body().toString());
                            String code=object.optString("status");
                            switch (code){
                                case "200":
                                    misCollect=false;
                                    ivShoucan.setImageResource(R.drawable.sc);
                                    // The count is lowered from the label's value; for example, 8
                                    // becomes 7. A parse failure lands in the catch below.
                                    int s=Integer.parseInt(tvScs.getText().toString())-1;
                                    tvScs.setText(s+"");
                                    tvScs.setTextColor(getResources().getColor(R.color.font11));
                                    break;
                                default:
                                    ToastUtils.showShort(Wenzhang1Activity.this, object.optString("msg"));
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 点赞
     */
    private void addLike() {
        // Likes the article. On a 200 status it sets misLike, switches the icon to the liked image
        // and adds one to the like count. Any other status shows the msg from the reply.
        LogUtils.i(tag, "mId=" + mId);
        OkGo.<String>post("http://api.example/api/like/save")
                .tag(tag)
                .params("articleId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            String code=object.optString("status");
                            switch (code){
                                case "200":
                                    misLike=true;
                                    ivLike.setImageResource(R.drawable.ydz);
                                    // The like count is read back from tvDzs; for example, 12
                                    // becomes 13, and the colour changes to the theme colour.
                                    int s=Integer.parseInt(tvDzs.getText().toString())+1;
                                    tvDzs.setText(s+"");
                                    tvDzs.setTextColor(getResources().getColor(R.color.zhuti));
                                    break;
                                default:
                                    ToastUtils.showShort(Wenzhang1Activity.this, object.optString("msg"));
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void dellLike() {
        // Removes the like. On a 200 status it clears misLike, restores the plain icon and takes
        // one from the like count.
        LogUtils.i(tag, "mId=" + mId);
        OkGo.<String>post("http://api.example/api/like/cancel")
                .tag(tag)
                .params("articleId", mId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            String code=object.optString("status");
                            switch (code){
                                case "200":
                                    misLike=false;
                                    ivLike.setImageResource(R.drawable.dz);
                                    // The like count is lowered from the label's value; for
                                    // example, 13 becomes 12, and the colour is set back to
                                    // font11.
                                    int s=Integer.parseInt(tvDzs.getText().toString())-1;
                                    tvDzs.setText(s+"");
                                    tvDzs.setTextColor(getResources().getColor(R.color.font11));
                                    break;
                                default:
                                    ToastUtils.showShort(Wenzhang1Activity.this, object.optString("msg"));
                                    break;
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Wenzhang1Activity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
