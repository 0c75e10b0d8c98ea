/*
 * Shows the three described ways to get free products (ad points, invitations, VIP purchase) and
 * gates an ad button behind a cooldown. onCreate binds views, registers on EventBus and fetches
 * settings. A good response fills the three descriptions, stores the ad click limit and cooldown
 * length, then calls initview. initview compares the saved click count with that limit and, when
 * over it, runs a TimeCount countdown over the time left; An switches the button between locked
 * and open and sets mIsClick, which onViewClicked checks.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.GuizeBean;
import com.galtavel.yueji.bean.MessageEvent;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.TimeUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GuizeActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_jfdh)
    TextView tvJfdh;
    @Bind(R.id.iv_djbs)
    ImageView ivDjbs;
    @Bind(R.id.tv_yqhy)
    TextView tvYqhy;
    @Bind(R.id.tv_hqvip)
    TextView tvHqvip;
    @Bind(R.id.ll_djss)
    LinearLayout llDjss;
    @Bind(R.id.tv_jfbt)
    TextView tvJfbt;
    @Bind(R.id.tv_jfms)
    TextView tvJfms;
    @Bind(R.id.iv_jf)
    ImageView ivJf;
    @Bind(R.id.tv_yqbt)
    TextView tvYqbt;
    @Bind(R.id.tv_yqms)
    TextView tvYqms;
    @Bind(R.id.iv_yq)
    ImageView ivYq;
    @Bind(R.id.tv_vip)
    TextView tvVip;
    @Bind(R.id.tv_vipms)
    TextView tvVipms;
    @Bind(R.id.iv_vip)
    ImageView ivVip;


    private String tag = "GuizeActivity";
    /**
     * Set only while a cooldown countdown runs; onFinish cancels it and sets it back to null.
     */
    private TimeCount timeCount;
    /**
     * Cooldown length in milliseconds; 180000 is three minutes until the server's adCd seconds
     * replace it, e.g. adCd 60 gives 60000.
     */
    private long mGgSj = 180000;
    /**
     * Ad clicks saved under the CLICK preference, reread on every initview.
     */
    private int mClick = 0;
    /**
     * Click limit from the server; it stays 0 until a response arrives, so before then any saved
     * click counts as over the limit.
     */
    private int mlqClick = 0;
    /**
     * True blocks the ad button: onViewClicked opens the ad screen only while this is false.
     */
    private boolean mIsClick = true;
    /**
     * Product id from the SPID extra; the invite screen opens only when it is non-empty.
     */
    private String mSpId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guize);
        ButterKnife.bind(this);
        tvTitlebar.setText("规则说明");
        // Registered before the request starts, so a code-5 event arriving meanwhile is still
        // delivered; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViewData();
    }

    private void initview() {

        mClick = PreferenceUtils.getInt("CLICK", 0);
        mSpId = getIntent().getStringExtra("SPID");
        LogUtils.e(tag, "mClick=" + mClick);
        // Cooldown applies only when clicks exceed the limit: with adClickNum 3, a saved count of
        // 4 locks the button and 3 leaves it open.
        if (mClick > mlqClick) {
            An(true);
            // Time since the last saved click; with no saved time the default 0 makes this the
            // full current time, which exceeds any cooldown.
            long sjc = TimeUtils.getCurTimeMills() - PreferenceUtils.getLong("CLICKTIME", 0);
            // Strict comparison, so elapsed time equal to the cooldown counts as expired.
            if (mGgSj > sjc) {

                // Worked case: cooldown 180000 with 60000 elapsed leaves 120000, counted down in
                // 1000 ms ticks.
                long c = mGgSj - sjc;
                timeCount = new TimeCount(c, 1000);
                timeCount.start();
            } else {
                // Resets the saved count once the cooldown has passed, so the next initview sees 0
                // clicks.
                PreferenceUtils.putInt("CLICK", 0);
                An(false);
            }

        } else {
            An(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_left, R.id.tv_yqhy, R.id.tv_hqvip, R.id.ll_djss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_yqhy:
                // Without a product id there is nothing to share, so a toast is shown instead.
                if (!TextUtils.isEmpty(mSpId))
                    YaoQinJlActivity.startActivity(GuizeActivity.this, mSpId);
                else
                    ToastUtils.showShort(this, "暂无可分享商品");
                break;
            case R.id.ll_djss:
                // While the countdown runs, onTick also disables the view itself, so this branch
                // cannot be reached by a click then.
                if (!mIsClick) {
                    UIUtils.startActivity(GuizeActivity.this, GuangGaoActivity.class);
                }
                break;
            case R.id.tv_hqvip:
                UIUtils.startActivity(GuizeActivity.this, GouMaiVipActivity.class);
                break;
        }
    }

    /**
     * true sets the shape_circle20 background, hides ivDjbs and blocks the ad screen; false sets
     * shape_circle15, shows ivDjbs and lets the ad screen open.
     */
    public void An(boolean inCooldown) {
        if (!inCooldown) {
            llDjss.setBackgroundResource(R.drawable.shape_circle15);
            ivDjbs.setVisibility(View.VISIBLE);
            mIsClick = false;
        } else {
            llDjss.setBackgroundResource(R.drawable.shape_circle20);
            ivDjbs.setVisibility(View.GONE);
            mIsClick = true;
        }

    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs every second, which keeps the box unclickable for the whole countdown; onFinish
            // re-enables it.
            llDjss.setEnabled(false);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            tvJfdh.setText("快点我试试吧 " + TimeUtils.milliseconds2String(millisUntilFinished, format));
        }

        @Override
        public void onFinish() {
            llDjss.setEnabled(true);
            LogUtils.e(tag, "结束");
            // Dropping the reference lets a later initview create a fresh timer.
            timeCount.cancel();
            timeCount = null;
            tvJfdh.setText("快点我试试吧");
            // Resetting the saved count makes the next initview treat the user as under the limit.
            PreferenceUtils.putInt("CLICK", 0);
            mIsClick = false;
            An(false);
        }
    }


    private void initViewData() {
        OkGo.<String>get("http://mask.example/api/setting/detail")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            // status is compared as a string; any other value leaves the layout's
                            // own text and never calls initview.
                            if (jsonObject.optString("status").equals("200")) {
                                GuizeBean  bean = JSONUtil.fromJson(response.body().toString(), GuizeBean.class);
                                tvJfms.setText("通过浏览广告的形式，可获取积分，累计到"+bean.data.marketIntegral+"积分即可免费兑换美肤产品。");
                                tvYqms.setText("邀请"+bean.data.invitationNum+"个您的好友在免费商品详情页填写您的邀请码即可获得该产品。");
                                tvVipms.setText("支付"+bean.data.vipPrice+"元购买悦己尊享会员，享受全年免费美肤产品，省心又省力，还不定时获得商城折扣哦。");
                                // Both values are stored before initview, so its comparison and
                                // remaining-time math use the server's numbers.
                                mlqClick = bean.data.adClickNum;//点击广告任务
                                mGgSj = bean.data.adCd*1000;//冷却时间
                                initview();

                            }
                        } catch (Exception e) {
                            // Any parse failure or missing field, such as an absent data object,
                            // lands here and shows a generic error.
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure only shows a toast; the default limit and cooldown
                        // stay in place and initview is not called.
                        ToastUtils.showShort(GuizeActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 5 rereads CLICK and CLICKTIME through initview; all other codes are ignored.
        // MAIN mode is needed because initview touches views.
        if (event.getCode() == 5) {
            LogUtils.e(tag, "冷却点击广告----------------------");
            initview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
