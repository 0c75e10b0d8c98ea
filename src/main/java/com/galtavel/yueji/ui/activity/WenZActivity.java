/*
 * Shows one article by the id passed in the launching intent: it loads the article, fills the
 * title, time, HTML body and author, and shows like and collect counts and states. onCreate binds
 * the views and reads the id before initData sends the detail request, and the bottom action bar
 * stays hidden until that request succeeds. Like and collect taps call add or cancel endpoints
 * chosen by the misLike and misCollect flags, and on success each flips its flag, swaps the icon
 * and adjusts the shown count by one. The share row opens a popup whose buttons are handled in
 * onClick; a successful share closes the popup and reports a forward to the server.
 */
package com.galtavel.yueji.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.WenZBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.BasePopupWindow;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;
import com.galtavel.yueji.ui.widget.GlideImageGetter;
import com.galtavel.yueji.ui.widget.ImageTagHandler;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.TimeUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情
 */
public class WenZActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Filled by the generated binder during ButterKnife.bind in onCreate, so these fields are null
     * before that call.
     */
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sj)
    TextView tvSj;
    @Bind(R.id.tv_nr)
    TextView tvNr;
    @Bind(R.id.ve_bottom)
    View veBottom;
    @Bind(R.id.tv_ck)
    TextView tvCk;
    @Bind(R.id.iv_dz)
    ImageView ivDz;
    @Bind(R.id.tv_dz)
    TextView tvDz;
    @Bind(R.id.ll_dz)
    LinearLayout llDz;
    @Bind(R.id.iv_sc)
    ImageView ivSc;
    @Bind(R.id.tv_scs)
    TextView tvScs;
    @Bind(R.id.ll_sc)
    LinearLayout llSc;
    @Bind(R.id.ll_zf)
    LinearLayout llZf;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_gz)
    TextView tvGz;

    /**
     * Both are created on the first share tap and reused after that; btn_copy and the share
     * callback call dismiss on moreWindow, which works only once it exists.
     */
    private View moreView;
    private BasePopupWindow moreWindow;
    /**
     * Used as the log tag and as the OkGo request tag for every request sent from this screen.
     */
    private String tag = "WenZActivity";
    /**
     * Article id read from the "ID" extra in initview; it is sent with every request and appended
     * to the share link, so a missing extra makes it null.
     */
    private String mId;
    /**
     * Set from the detail response and flipped only after a collect or cancel call succeeds; it
     * decides which of the two endpoints the next tap calls.
     */
    private boolean misCollect;//是否收藏
/**
 * Same role as misCollect for likes, choosing between addLike and dellLike.
 */
private boolean misLike;//是否点赞
    /**
     * Article title kept from the detail response for use as the share title and description; it
     * stays null if sharing happens before loading succeeds.
     */
    private String title;
    /**
     * Puts the id under the "ID" key that initview reads, so callers should open this screen
     * through here rather than building the intent themselves.
     */
    public static void startActivity(Context context,String id) {
        Intent intent = new Intent(context, WenZActivity.class).putExtra("ID",id);
        context. startActivity(intent);
    }


    /**
     * The order matters: views must be bound before initview writes to them, and mId must be read
     * before initData sends it.
     */
    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wen_zhang);
        //初始化注解
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * Sets the title bar text and reads the article id.
     */
    private void initview() {
        tvTitlebar.setText("文章详情");
        mId=getIntent().getStringExtra("ID");
        LogUtils.e(tag,"id="+mId);
        // Hidden so the like, collect and share actions cannot be used before the article state is
        // known; initData makes it visible on a good response.
        llBottom.setVisibility(View.GONE);
    }

    /**
     * Handles the four bound views by id; the back icon finishes the activity and the share row
     * opens the popup.
     */
    @OnClick({R.id.iv_left, R.id.ll_zf, R.id.ll_dz, R.id.ll_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_zf:
                showPayTypeWindow();
                break;
            case R.id.ll_dz:
                // The flag picks the request: with misLike false a tap calls addLike, with misLike
                // true it calls dellLike. The flag is not changed here, so a second tap before the
                // reply comes sends the same request again.
                if (!misLike){
                    addLike();
                }else {
                    dellLike();
                }

                // Called after the request is queued, but OkGo delivers the callbacks later on the
                // main thread, so the dialog is up before onFinish tries to dismiss it.
                showLoading();
                break;
            case R.id.ll_sc:
                if (!misCollect){
                    addShoucang();
                    LogUtils.e(tag,"收藏");
                }else {
                    deletShoucang();
                    LogUtils.e(tag,"取消");
                }
                showLoading();
                break;
        }
    }

    /**
     * Click handler for the popup's buttons, set on them in showPayTypeWindow.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //分享
            //微信朋友圈
            case R.id.btn_circle:
                // Each share button first checks that the target app is installed and shows a
                // failure toast instead of opening the share flow when it is not.
                if (UMShareAPI.get(this).isInstall(WenZActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showShort(this,"分享失败");
                }
                break;
            //微信好友
            case R.id.btn_wechat:
                if (UMShareAPI.get(this).isInstall(WenZActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareAction(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showShort(this,"分享失败");
                }

                break;
            //QQ
            case R.id.btn_qq:
                if (UMShareAPI.get(this).isInstall(WenZActivity.this, SHARE_MEDIA.QQ)) {
                    shareAction(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.showShort(this,"分享失败");
                }
                LogUtils.e(tag,"qqq");

                break;
            //QQ空间
            case R.id.btn_qq_zone:

                if (UMShareAPI.get(this).isInstall(WenZActivity.this, SHARE_MEDIA.QZONE)) {
                    shareAction(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils.showShort(this,"分享失败");
                }
                break;
            //复制链接
            case R.id.btn_copy:
                // Copies the article share link built from mId, the same link that shareAction
                // sends, then closes the popup.
                ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText("http://share.app.example/fx/zxfx.html?aid=" + mId);
                moreWindow.dismiss();
                ToastUtils.showShort(WenZActivity.this, getString(R.string.copyed_line));
                break;
            //举报
            case R.id.btn_report:
                // Only shows a toast; no request is sent and the popup stays open.
                ToastUtils.showShort(WenZActivity.this, "已经举报！");
                break;
            //收藏
            case R.id.btn_collect:
                // Same add or cancel choice as the collect row, but without showing the loading
                // dialog.
                if (!misCollect){
                    addShoucang();
                }else {
                    deletShoucang();
                }
                break;
            //新浪
            case R.id.btn_weibo:
                if (UMShareAPI.get(this).isInstall(WenZActivity.this, SHARE_MEDIA.SINA)) {
                    shareAction(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showShort(this,  "分享失败");
                }
                break;
        }
    }

    /**
     * Requests the article detail for mId and fills the screen from the JSON reply while a loading
     * dialog is shown.
     */
    private void initData() {
        showLoading();
        OkGo.<String>get("http://api.app.example/api/ac/detail").params("articleId",mId)
                .tag(tag)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "s=" + response.body().toString());


                try {
                    //先判断接口是否失效
                    JSONObject jsonInvalidity = new JSONObject(response.body().toString());
                    // A status other than "200" is dropped without any message, and the bottom bar
                    // then stays hidden.
                    if (jsonInvalidity.optString("status").equals("200")) {
                        WenZBean bean = JSONUtil.fromJson(response.body().toString(), WenZBean.class);
                        // A good status with no data object shows the error toast instead of
                        // filling the views.
                        if (bean.data != null) {
                            title=bean.data.title;
                            tvTitle.setText(bean.data.title);
                            // releaseTime is treated as epoch milliseconds and shown as
                            // year-month-day hour:minute, for example 2021-03-05 14:07.
                            tvSj.setText(TimeUtils.milliseconds2String(bean.data.releaseTime,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            ImageTagHandler imageTagHandler = new ImageTagHandler(WenZActivity.this);
                            GlideImageGetter glideImageGetter = new GlideImageGetter(WenZActivity.this,tvNr);
                            // The body is HTML: the image getter loads embedded images into tvNr,
                            // and the tag handler deals with tags that Html.fromHtml does not
                            // handle itself.
                            tvNr.setText(Html.fromHtml(bean.data.content,glideImageGetter,imageTagHandler));
                            // The counts are written as plain integers, because the like and
                            // collect callbacks later parse this text to add or subtract one.
                            tvDz.setText(bean.data.likeNum+"");
                            tvScs.setText(bean.data.collectNum+"");
                            tvName.setText(bean.data.nickname);
                            Glide.with(WenZActivity.this).load(bean.data.avatarUrl).transform(new GlideCircleTransform(WenZActivity.this)).into(ivHead);
                            if(bean.data.isFollow){
                                tvGz.setText("已关注");
                            }else{
                                tvGz.setText("未关注");
                            }
                            // Icon, text color and misLike are set together so the next tap on the
                            // like row calls the right endpoint; the collect block below does the
                            // same for misCollect.
                            if (bean.data.isLike){
                                ivDz.setImageResource(R.drawable.ydz);
                                tvDz.setTextColor(getResources().getColor(R.color.zhuti));
                                misLike=true;
                            }else {
                                ivDz.setImageResource(R.drawable.dz);
                                tvDz.setTextColor(getResources().getColor(R.color.font11));
                                misLike=false;
                            }
                            if (bean.data.isCollect){
                                ivSc.setImageResource(R.drawable.ysc);
                                tvScs.setTextColor(getResources().getColor(R.color.zhuti));
                                misCollect=true;
                            }else {
                                ivSc.setImageResource(R.drawable.sc);
                                 tvScs.setTextColor(getResources().getColor(R.color.font11));
                                 misCollect=false;
                            }
                            // Shown only here, after a full successful parse, so the actions are
                            // available only once their flags are set.
                            llBottom.setVisibility(View.VISIBLE);

                        } else {
                            ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
                        }
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
            }

            // Runs after both success and error, so the dialog is closed in either case.
            @Override
            public void onFinish() {
                super.onFinish();
                //判断dialog是否为空,不为空就直接销毁
                if (dialog != null) {
                    dismissLoading();
                }
            }
        });
    }

//收藏
private void addShoucang(){
    // Posts a collect for the article with type 1; on a "200" status it sets misCollect and raises
    // the shown count by one.
    LogUtils.i(tag, "mId=" + mId);
    OkGo.<String>post("http://api.app.example/api/collect/save").tag(tag)
            .params("id", mId)
            .params("type", 1)
            .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtils.e(tag, "s=" + response.body().toString());
            try {
                JSONObject json = new JSONObject(response.body().toString());
                if (json.optString("status").equals("200")) {
                    misCollect = true;
                    ivSc.setImageResource(R.drawable.ysc );
                    // Reads the current count back from the view, for example "7" becomes "8". A
                    // non-numeric text throws, and the catch below shows the error toast without
                    // changing the count.
                    tvScs.setText((Integer.parseInt(tvScs.getText().toString()) + 1)+"");
                    tvScs.setTextColor(getResources().getColor(R.color.zhuti));

                }else {
                    // The server's msg field is shown as given when the status is not "200".
                    ToastUtils.showShort(WenZActivity.this, json.optString("msg"));
                }
            } catch (Exception e) {
               ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            // A transport failure uses the network error string, unlike parse failures, which use
            // the generic error message.
            ToastUtils.showShort(WenZActivity.this, getString(R.string.error_network));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            //判断dialog是否为空,不为空就直接销毁
            if (dialog != null) {
                dismissLoading();
            }
        }
    });
}

//取消收藏
private  void deletShoucang(){
    // Removes the collect; this endpoint takes the id under "ids" rather than "id", together with
    // the same type 1.
    LogUtils.i(tag, "mId=" + mId);
    OkGo.<String>post("http://api.app.example/api/collect/cancel").tag(tag)
            .params("ids", mId)
            .params("type", 1)
            .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtils.e(tag, "s=" + response.body().toString());
            try {
                JSONObject json = new JSONObject(response.body().toString());
                if (json.optString("status").equals("200")) {
                    misCollect = false;
                    ivSc.setImageResource(R.drawable.sc );
                 // Lowers the shown count by one, for example "8" becomes "7"; nothing stops the
                 // count from going below zero.
                 tvScs.setText((Integer.parseInt(tvScs.getText().toString()) - 1)+"");
                    tvScs.setTextColor(getResources().getColor(R.color.font11));
                }else {
                    ToastUtils.showShort(WenZActivity.this, json.optString("msg"));
                }

            } catch (Exception e) {

               ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtils.showShort(WenZActivity.this, getString(R.string.error_network));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            //判断dialog是否为空,不为空就直接销毁
            if (dialog != null) {
                dismissLoading();
            }
        }
    });
}
//点赞
private void addLike(){
    // Sends a like for the article; on success it sets misLike, switches to the liked icon and
    // color and adds one to the like count.
    LogUtils.i(tag, "mId=" + mId);
    OkGo.<String>post("http://api.app.example/api/like/save").tag(tag)
            .params("articleId", mId)
            .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtils.e(tag, "s=" + response.body().toString());
            try {
                JSONObject json = new JSONObject(response.body().toString());
                if (json.optString("status").equals("200")) {
                    misLike = true;
                    ivDz.setImageResource(R.drawable.ydz);
                    // Works like the collect counter: the displayed number is parsed and
                    // incremented, so it depends on initData having written an integer there.
                    tvDz.setText((Integer.parseInt(tvDz.getText().toString()) + 1)+"");
                    tvDz.setTextColor(getResources().getColor(R.color.zhuti));

                }else {
                    ToastUtils.showShort(WenZActivity.this, json.optString("msg"));
                }
            } catch (Exception e) {
                ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtils.showShort(WenZActivity.this, getString(R.string.error_network));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            //判断dialog是否为空,不为空就直接销毁
            if (dialog != null) {
                dismissLoading();
            }
        }
    });
}
//取消点赞
private  void dellLike(){
    // Removes the like; on a "200" status it clears misLike, restores the default icon and color
    // and lowers the count by one.
    LogUtils.i(tag, "mId=" + mId);
    OkGo.<String>post("http://api.app.example/api/like/cancel").tag(tag)
            .params("articleId", mId)
            .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtils.e(tag, "s=" + response.body().toString());
            try {
                JSONObject json = new JSONObject(response.body().toString());
                if (json.optString("status").equals("200")) {
                    misLike = false;
                    ivDz.setImageResource(R.drawable.dz );
                    tvDz.setText((Integer.parseInt(tvDz.getText().toString()) - 1)+"");
                    tvDz.setTextColor(getResources().getColor(R.color.font11));
                }else {
                    ToastUtils.showShort(WenZActivity.this, json.optString("msg"));
                }

            } catch (Exception e) {

                ToastUtils.showShort(WenZActivity.this, getString(R.string.error_message));
            }

        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtils.showShort(WenZActivity.this, getString(R.string.error_network));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            //判断dialog是否为空,不为空就直接销毁
            if (dialog != null) {
                dismissLoading();
            }
        }
    });
}
    //转发
    private void addZF() {
        LogUtils.i(tag, "mId=" + mId);
        // Tells the server the article was forwarded. It is called only from the share success
        // callback, sets up no error or finish handling and shows no loading dialog.
        OkGo.<String>post("http://api.app.example/api/ac/forward").tag(tag)
                .params("articleId", mId)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e(tag, "s=" + response.body().toString());

            }
        });
    }



    /**
     * Builds the share popup on first use and then shows it at the bottom of the screen, anchored
     * on the bottom bar.
     */
    private void showPayTypeWindow() {
        if (moreWindow == null) {
            moreWindow = new BasePopupWindow(this);
            moreView = LayoutInflater.from(this).inflate(R.layout.share_view, null);
        }
        // The buttons are looked up again and given listeners on every call, even though the view
        // is inflated only once, so the activity stays their click handler each time.
        Button btnCircle = moreView.findViewById(R.id.btn_circle);
        Button btnWechat = moreView.findViewById(R.id.btn_wechat);
        Button btnQq = moreView.findViewById(R.id.btn_qq);
        Button btnQqZone = moreView.findViewById(R.id.btn_qq_zone);
        Button btnWeibo = moreView.findViewById(R.id.btn_weibo);
        Button btnCopy = moreView.findViewById(R.id.btn_copy);
        Button btnCollect = moreView.findViewById(R.id.btn_collect);
        Button btnReport = moreView.findViewById(R.id.btn_report);
        btnCircle.setOnClickListener(this);
        btnWechat.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnQqZone.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnCopy.setOnClickListener(this);
        btnCollect.setOnClickListener(this);
        btnReport.setOnClickListener(this);

        moreWindow.setContentView(moreView);
        // The bottom bar is used only as the window token for placing the popup at the bottom.
        moreWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
        moreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreWindow.setOutsideTouchable(false);
        moreWindow.setFocusable(true);
    }


    /**
     * Shares the article link for mId as a web card with the app logo as the thumbnail.
     */
    private void shareAction(SHARE_MEDIA share_media) {
        String url = "http://share.app.example/fx/zxfx.html?aid=" + mId;
        UMWeb web = new UMWeb(url);
        // Only the moments-style platform uses the article title as the card title; every other
        // platform gets the app name. For example, a QQ share shows the app name as its title and
        // the article title as its description.
        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            web.setTitle(title);
        } else {
            web.setTitle(getResources().getString(R.string.app_name));
        }
        web.setDescription(title);
        UMImage image = new UMImage(this, R.drawable.logo);
        web.setThumb(image);
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Result listener for every share started by shareAction; start, error and cancel only log or
     * do nothing.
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
            // Closes the popup and records the forward only when the share SDK reports success.
            moreWindow.dismiss();
            addZF();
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

    /**
     * Passes activity results on to the share SDK, which needs them to finish shares that go
     * through another app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
