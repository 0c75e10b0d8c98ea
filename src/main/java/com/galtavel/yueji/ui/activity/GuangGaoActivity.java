/*
 * Plays one full-screen video ad and, once the viewer closes it, reports the view to the server
 * and closes itself. onCreate sets the layout and title colour. initview then gets the shared ad
 * manager, asks for permissions, creates the ad loader and requests an ad. When the ad loads, the
 * activity stores it, attaches an interaction listener and shows it at once. The listener's
 * onAdClose calls addGg. addGg posts to the server, and on a "200" status it increments a stored
 * click counter, records the time and posts an EventBus event. Its onFinish then drops the ad and
 * finishes the activity.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.TTAdManagerHolder;
import com.galtavel.yueji.bean.MessageEvent;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GuangGaoActivity extends BaseActivity {


    /**
     * Created once in initview from the application context, so the loader does not hold this
     * activity; loadAd uses it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set when the ad loads and cleared in addGg's onFinish, just before the activity finishes.
     */
    private TTFullScreenVideoAd mttFullVideoAd;

    private String tag = "GuangGaoActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanggao);
        ButterKnife.bind(this);
        settitleColor(R.color.bg1);
        initview();
    }

    public void initview() {
//         step1:初始化sdk
        TTAdManager ttAdManager = TTAdManagerHolder.get();
//         step2:申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(GuangGaoActivity.this);
        //step3:创建AdNative
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        // The string is the ad slot code id, which loadAd hands to AdSlot.Builder.
        loadAd("943998024", 1);
    }

    private void addGg() {

        OkGo.<String>post("http://app-server.example/api/score/add")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // Reads the stored count with a default of 0, so the first
                                // successful report stores 1, the next stores 2, and so on.
                                int i = PreferenceUtils.getInt("CLICK", 0);
                                PreferenceUtils.putInt("CLICK", i + 1);
                                // Stores the time of this report in milliseconds from TimeUtils,
                                // next to the updated count.
                                PreferenceUtils.putLong("CLICKTIME", TimeUtils.getCurTimeMills());
                                // Posts event code 5 with an empty payload; subscribers elsewhere
                                // act on the code, so it must match theirs.
                                EventBus.getDefault().post(new MessageEvent<String>(5, ""));
                                LogUtils.e(tag, "-----");
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON is only logged; onFinish still runs, so the
                            // screen closes anyway.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mttFullVideoAd = null;
                        finish();
                    }
                });

    }

    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(720, 1280)
                .setOrientation(1)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(tag,message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.e(tag, "FullVideoAd loaded----");
                // Stored before the listener is attached, so the show call below and the cleanup
                // in addGg refer to the same ad.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.e(tag, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e(tag, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e(tag, "FullVideoAd close");
                        addGg();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e(tag, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e(tag, "FullVideoAd skipped");
                    }
                });

                // Shows the ad as soon as it loads, without waiting for onFullScreenVideoCached,
                // which only logs.
                if (mttFullVideoAd != null) {
                    mttFullVideoAd.showFullScreenVideoAd(GuangGaoActivity.this);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e(tag, "FullVideoAd video cached");
            }

        });
    }
}
