/*
 * Runs a face-mask helper screen with a seven-column month calendar, a mask counter and a mask
 * countdown. initview builds the calendar grid for mDateyy/mDatemm through weekDate. Each onResume
 * fetches plan and record dates through initData, whose success refills the lists behind the
 * calendar adapter and then calls initTopview. initTopview chooses between showing the count and
 * running a TimeCount countdown, based on the preferences MISJS (timing on) and MMJS (start time
 * in ms). The start button, the end dialog and TimeCount.onFinish write those preferences, and the
 * arrow buttons move the shown month and rebuild the grid.
 */
package com.galtavel.yueji.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.SyBean;
import com.galtavel.yueji.bean.YMBean;
import com.galtavel.yueji.ui.adapter.SyRlAdapter;
import com.galtavel.yueji.ui.adapter.SyspAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.WeekView;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.TimeUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * 敷面膜界面
 */

public class MmZsActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_ps)
    TextView tvPs;
    @Bind(R.id.iv_js)
    ImageView ivJs;
    @Bind(R.id.ll_ji)
    LinearLayout llJi;
    @Bind(R.id.tv_mm)
    TextView tvMm;
    @Bind(R.id.ll_jh)
    LinearLayout llJh;
    @Bind(R.id.ll_cs)
    LinearLayout llCs;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_jian)
    ImageView ivJian;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_jia)
    ImageView ivJia;
    @Bind(R.id.tv_sm)
    TextView tvSm;
    @Bind(R.id.tv_jhsj)
    TextView tvJhsj;
    @Bind(R.id.tv_jsjg)
    TextView tvJsjg;
    @Bind(R.id.week)
    WeekView week;
    /**
     * Used as the log tag and also as the OkGo request tag and cache key in initData.
     */
    private String tag = "MmZsActivity ";
    private int mDateyy; /// 显示的年
    private int mDatemm; //显示的月
    /**
     * Calendar cells for the shown month: blank padding strings followed by two-digit day labels.
     * weekDate refills this same list in place.
     */
    private List mList;
    /**
     * Plan dates from the server; replaced only when a response has at least one.
     */
    private List mPlList;
    private List mRecodeList;
    private List mSpList;
    private SyRlAdapter mAdapter;
    private SyspAdapter mSyspAdapter;
    /**
     * Kept in step with mDateyy/mDatemm by initview and weekDate, and handed to the adapter at
     * construction.
     */
    private YMBean ymBean;
    private PromptDialog promptDialog; //温馨提示框
    /**
     * Mirrors the MISJS preference; initTopview reloads it on every call.
     */
    private boolean mIsJs = false; /// 是否在计时
    /**
     * Default 15 minutes = 900000 ms; initTopview overwrites it from the FMMSC seconds preference
     * before starting a countdown.
     */
    private long mMmsj = 15 * 60 * 1000;
    private GridLayoutManager mLayoutManager;
    /**
     * Non-null only while a countdown is live; initTopview starts one only when this is null, so
     * repeated calls never start a second timer.
     */
    private TimeCount timeCount;
    /**
     * Mask total from the last successful initData, shown when timing is off; 0 until a response
     * arrives.
     */
    private int Count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before ButterKnife binds, and binding must precede both init calls,
        // since they use the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmzs);
        ButterKnife.bind(this);
        initview();
        initTopview();
    }

    private void initview() {
        tvTitlebar.setText("敷面膜小助手");
        promptDialog = new PromptDialog(this);
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        // Seven columns give one week per row, so the blank padding from weekDate puts day 1 under
        // its weekday.
        mLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList();
        mPlList = new ArrayList();
        mRecodeList = new ArrayList();
        ymBean = new YMBean();
        mAdapter = new SyRlAdapter(MmZsActivity.this, mList, mPlList,mRecodeList,ymBean);
        recyclerView.setAdapter(mAdapter);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
        // Current year and month as ints; the "MM" text "03" parses to 3.
        mDateyy = Integer.parseInt(TimeUtils.getCurTimeString(simpleDateFormat1));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM");
        mDatemm = Integer.parseInt(TimeUtils.getCurTimeString(simpleDateFormat2));
        ymBean.yy=mDateyy;
        ymBean.m=mDatemm;
        // Needs mAdapter already set, because weekDate ends with notifyDataSetChanged.
        weekDate();
        recyclerView.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches every time the screen becomes visible, including the first start and returning
        // from the plan or record screens.
        initData();
    }

    private void initTopview() {
        // Reads the stored flag each call, so the top area follows whatever the button, the end
        // dialog or onFinish last saved.
        mIsJs = PreferenceUtils.getBoolean("MISJS", false);
        if (mIsJs == false) {
            LogUtils.e(tag, "不记时");
            tvMm.setText("累计共敷面膜(片)");
            tvPs.setText("" + Count);
            ivJs.setImageResource(R.drawable.jishi);
        } else {
            LogUtils.e(tag, "记时");
            tvMm.setText("敷面膜时间剩余(分)");
            // A non-zero MMJS means a start time is stored; 0 means the countdown already ended,
            // so only the ended text is shown.
            if (PreferenceUtils.getLong("MMJS", 0) != 0) {
                mMmsj = PreferenceUtils.getInt("FMMSC", 900) * 1000;
                // Elapsed ms since the start. For example, FMMSC 900 and a start five minutes ago
                // give 900000 − 300000 = 600000, so a 10-minute countdown starts.
                long time = (TimeUtils.getCurTimeMills() - PreferenceUtils.getLong("MMJS", 0));
                long times = mMmsj - time;
                ivJs.setImageResource(R.drawable.jieshu);
                if (timeCount == null) {
                    timeCount = new TimeCount(times, 1000);
                    timeCount.start();
                }
            } else {
                tvPs.setText("倒计时结束");
                ivJs.setImageResource(R.drawable.jieshu);
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_js, R.id.ll_jh, R.id.ll_cs, R.id.iv_jian, R.id.iv_jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_jian:
                // January wraps back to December of the previous year.
                if (mDatemm > 1) {
                    mDatemm--;
                } else {
                    mDatemm = 12;
                    mDateyy--;
                }
                weekDate();
                break;
            case R.id.iv_jia:
                // December wraps forward to January of the next year.
                if (mDatemm < 12) {
                    mDatemm++;
                } else {
                    mDatemm = 1;
                    mDateyy++;
                }
                weekDate();

                break;
            case R.id.iv_js:
                // While timing, only the confirmation dialog is shown here, and ending happens in
                // its button. Otherwise timing starts: the server count is bumped and the start
                // time is stored in ms.
                if (mIsJs == true) {
                    // "确定" ends the countdown. onFinish already clears timeCount, so cancle then
                    // finds null and does nothing. A countdown that ran out while the dialog was
                    // open has already finished and left timeCount null.
                    PromptButton cancel = new PromptButton("确定", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton button) {
                            if (timeCount != null) {
                                timeCount.onFinish();
                            }
                            cancle();
                        }
                    });
                    cancel.setTextColor(Color.parseColor("#FA5C83"));
                    cancel.setFocusBacColor(Color.parseColor("#FAFAD2"));
                    cancel.setDelyClick(true);
                    // The "取消" button does nothing, leaving the countdown running.
                    PromptButton confirm = new PromptButton("取消", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton button) {
                        }
                    });
                    confirm.setTextColor(Color.parseColor("#808080"));
                    confirm.setFocusBacColor(Color.parseColor("#FAFAD2"));
                    confirm.setDelyClick(true);
                    promptDialog.showWarnAlert("是否结束计时？", cancel, confirm);
                } else {
                    mIsJs = true;
                    zengjia();
                    // MMJS must be stored before initTopview below, which computes elapsed time
                    // from it.
                    PreferenceUtils.putLong("MMJS", TimeUtils.getCurTimeMills());
                }
                // Runs after either branch. In the dialog branch mIsJs is still true here, so
                // initTopview keeps the running timer, because timeCount is not null.
                PreferenceUtils.putBoolean("MISJS", mIsJs);
                initTopview();

                break;
            case R.id.ll_jh:
                UIUtils.startActivity(MmZsActivity.this, MineJhActivity.class);
                break;
            case R.id.ll_cs:
                UIUtils.startActivity(MmZsActivity.this, MineCsActivity.class);
                break;
        }
    }

    /**
     * Stops and drops the countdown; does nothing when none is running.
     */
    public void cancle() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    private void weekDate() {
        tvDate.setText(mDateyy + "年" + mDatemm + "月");
        ymBean.yy=mDateyy;
        ymBean.m=mDatemm;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Builds text such as year-3-1 without zero padding. The result is matched against the
        // weekday names below; a name not listed adds no padding.
        String week = TimeUtils.getWeek(mDateyy + "-" + mDatemm + "-1", simpleDateFormat);
        LogUtils.e(tag, week);
        // Cleared first so the new month's cells replace the previous month's rather than
        // appending to them.
        mList.clear();
        // One blank per weekday before the 1st, Sunday first: a month that starts on Wednesday
        // gets three blanks, putting "01" in the fourth column.
        if (week.equals("星期日")) {
        } else if (week.equals("星期一")) {
            mList.add("");
        } else if (week.equals("星期二")) {
            mList.add("");
            mList.add("");
        } else if (week.equals("星期三")) {
            mList.add("");
            mList.add("");
            mList.add("");
        } else if (week.equals("星期四")) {
            mList.add("");
            mList.add("");
            mList.add("");
            mList.add("");
        } else if (week.equals("星期五")) {
            mList.add("");
            mList.add("");
            mList.add("");
            mList.add("");
            mList.add("");
        } else if (week.equals("星期六")) {
            mList.add("");
            mList.add("");
            mList.add("");
            mList.add("");
            mList.add("");
            mList.add("");
        }
        //获取当月多少天
        if (mDatemm == 2) {
            // Leap rule: divisible by 4 but not by 100, or divisible by 400, gives 29 days; a year
            // divisible by 100 but not 400 gets 28.
            if ((mDateyy % 4 == 0 && mDateyy % 100 != 0) || (mDateyy % 400 == 0)) {
                for (int i = 1; i <= 29; i++) {
                    // Days below 10 get a leading zero, so every label has two digits, for example
                    // "07".
                    if (i < 10) {
                        mList.add("0" + i);
                    } else {
                        mList.add("" + i);
                    }
                }
            } else {
                for (int i = 1; i <= 28; i++) {
                    if (i < 10) {
                        mList.add("0" + i);
                    } else {
                        mList.add("" + i);
                    }
                }
            }
        } else if (mDatemm == 1 || mDatemm == 3 || mDatemm == 5 || mDatemm == 7 || mDatemm == 8 || mDatemm == 10 || mDatemm == 12) {
            for (int i = 1; i <= 31; i++) {
                if (i < 10) {
                    mList.add("0" + i);
                } else {
                    mList.add("" + i);
                }
            }
        } else {
            // The remaining months, 4, 6, 9 and 11, have 30 days.
            for (int i = 1; i <= 30; i++) {
                if (i < 10) {
                    mList.add("0" + i);
                } else {
                    mList.add("" + i);
                }
            }
        }
        // A single notify after the whole list is rebuilt.
        mAdapter.notifyDataSetChanged();

    }

    public void initData() {
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the copy cached
        // under the key tag when that request fails.
        OkGo.<String>get("http://app.example/api/mp/get")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey(tag)
                .tag(tag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String status = jsonObject.optString("status");
                    // status is compared as text, so only "200" counts as success; any other
                    // status shows the server's msg.
                    if (status.equals("200")) {
                        SyBean syBean = JSONUtil.fromJson(response.body().toString(), SyBean.class);
                        // An empty list in the response keeps what was shown before instead of
                        // clearing it.
                        if (syBean.data.planDate.size() > 0) {
                            mPlList.clear();
                            mPlList.addAll(syBean.data.planDate);
                            mAdapter.notifyDataSetChanged();
                        }
                        if (syBean.data.recode.size() > 0) {
                            mRecodeList.clear();
                            mRecodeList.addAll(syBean.data.recode);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Set before initTopview at the end, which displays Count when timing is
                        // off.
                        Count = syBean.data.maskCount;
                        tvSm.setText("本月超过" + syBean.data.cy + "%用户");

                        if (syBean.data.recode.size() > 0) {
                            // Next time = last record date plus the stored time of day (default
                            // "21:00") and ":00", shifted by maskInterval days; an interval of 2
                            // adds 2 × 86400000 = 172800000 ms.
                            String dateStr = syBean.data.recode.get(syBean.data.recode.size() - 1) + " " + PreferenceUtils.getString("FuMianMoShiJian", "21:00") + ":00";
                            long lastTime = TimeUtils.string2Milliseconds(dateStr);
                            long curTime = lastTime + 24 * 60 * 60 * 1000 * syBean.data.maskInterval;
                            tvJhsj.setText("下次敷面膜时间：" + TimeUtils.milliseconds2String(curTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                        } else {
                            // With no records, the server's editTime is shown as the next time.
                            tvJhsj.setText("下次敷面膜时间：" + TimeUtils.milliseconds2String(syBean.data.editTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                        }
                        initTopview();
                    } else {
                        ToastUtils.showShort(MmZsActivity.this, jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    // Any failure while parsing or reading the body, including a missing field,
                    // ends here with a generic error toast.
                    ToastUtils.showShort(MmZsActivity.this, getString(R.string.error_message));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Request failure shows the network error toast; the lists and Count keep their
                // previous values.
                ToastUtils.showShort(MmZsActivity.this, getString(R.string.error_network));

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /////敷面膜加一
    public void zengjia() {
        // The response is only logged; the count on screen changes after the next initData.
        OkGo.<String>post("http://app.example/api/mp/sr")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                    }
                });

    }

    /**
     * Countdown whose ticks show the time left and whose end clears the timing state; the end
     * dialog also calls onFinish directly to stop early.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /// 计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            // Formats the remaining milliseconds with the mm:ss pattern into the counter text.
            String remaining = TimeUtils.milliseconds2String(millisUntilFinished, simpleDateFormat);
            tvPs.setText(remaining);

        }

        /// 计时完毕的方法
        @Override
        public void onFinish() {
            LogUtils.e(tag,"结束");
            // timeCount is cancelled and cleared first, so a later initTopview can start a fresh
            // timer; when called from the end dialog, this also stops the still-running timer.
            timeCount.cancel();
            timeCount = null;
            mIsJs = false;
            // MMJS 0 marks no start time, and MISJS false switches initTopview back to showing the
            // count.
            PreferenceUtils.putLong("MMJS", 0);
            PreferenceUtils.putBoolean("MISJS", mIsJs);
            // The reload's success calls initTopview, which redraws the top area with the current
            // Count.
            initData();
        }
    }

}
