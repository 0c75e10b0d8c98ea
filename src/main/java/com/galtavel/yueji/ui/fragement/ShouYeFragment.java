/*
 * Drives a home screen that combines a seven-column month calendar, a mask countdown and a list of
 * free products. Views are bound in onCreateView and set up in onActivityCreated. onResume and
 * pull-to-refresh either save a default plan first through jihua, whose completion calls initData,
 * or call initData directly; initData fills the plan and record lists that the calendar adapter
 * shares. The countdown's state lives in preferences (MISJS while running, MMJS for the start
 * time, FMMSC for the length in seconds), so initTopview can rebuild the TimeCount after the
 * fragment is recreated. Tagged requests are cancelled in onDestroyView.
 */
package com.galtavel.yueji.ui.fragement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.BaseBean;
import com.galtavel.yueji.bean.MianfeiBean;
import com.galtavel.yueji.bean.SyBean;
import com.galtavel.yueji.bean.YMBean;
import com.galtavel.yueji.ui.activity.CjActivity;
import com.galtavel.yueji.ui.activity.GuizeActivity;
import com.galtavel.yueji.ui.activity.MmZsActivity;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.activity.YaoQinJlActivity;
import com.galtavel.yueji.ui.adapter.SyRlAdapter;
import com.galtavel.yueji.ui.adapter.SyspAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ShouYeFragment extends BaseLazyFragment implements SyspAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Serves as the log tag, as the OkGo request tag used for cancelling, and as the cache key of
     * initData's response.
     */
    private String tag = ShouYeFragment.class.getSimpleName();
    private View view;
    @Bind(R.id.week)
    WeekView week;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerView2)
    RecyclerView mRecyclerView2;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.iv_ban)
    ImageView ivBan;
    @Bind(R.id.iv_banner)
    ImageView ivBanner;
    @Bind(R.id.tv_mm)
    TextView tvMm;
    @Bind(R.id.tv_ps)
    TextView tvPs;
    @Bind(R.id.iv_js)
    ImageView ivJs;
    @Bind(R.id.tv_zs)
    TextView tvZs;
    @Bind(R.id.iv_jian)
    ImageView ivJian;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.iv_jia)
    ImageView ivJia;
    @Bind(R.id.tv_sm)
    TextView tvSm;
    /**
     * Calendar cells for weekDate: blank strings for the days before the 1st, then two-digit day
     * numbers. mAdapter holds this same list object, so it is cleared and refilled rather than
     * replaced.
     */
    private List mList;
    private SyRlAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * The displayed year and month (1 to 12). They start at the current date and change only
     * through the previous and next buttons.
     */
    private int mDateyy;
    private int mDatemm;
    private PromptDialog promptDialog;
    /**
     * True while a countdown runs. It is mirrored into the MISJS preference so it survives
     * recreation.
     */
    private boolean mIsJs = false;
    private TimeCount timeCount;
    /**
     * Countdown length in milliseconds. initTopview overwrites it with the FMMSC preference times
     * 1000, so the default of 900 seconds gives 900000 ms.
     */
    private long mMmsj = 900000;
    /**
     * Total mask count, taken from initData's maskCount and shown by initTopview when no countdown
     * runs.
     */
    private int count = 0;
    private LinearLayoutManager mLayoutManager2;
    private List<MianfeiBean.DataBean> mSpList;
    private SyspAdapter mSyspAdapter;
    /**
     * Page number for initViewData, starting at 1. On page 1 the product list is replaced rather
     * than extended.
     */
    private int mpage = 1;
    private boolean isLoading = false;
    private int lastVisibleItem2;
    /**
     * Plan dates and recorded entries from initData, handed to mAdapter together with ymBean.
     */
    private List mPlList, mRecodeList;
    private YMBean ymBean;

    @Override
    public void onLazyLoad() {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shouye, container, false);
        // Binding here, before onActivityCreated, is what lets initview use the fields;
        // onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initview must run first, because it creates the adapters, lists and dialog that
        // initTopview and the later callbacks use.
        initview();
        initTopview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored value of -1 means no plan exists yet. In that case jihua saves the default plan
        // and then calls initData from its completion callback. Otherwise the data and the timer
        // header are refreshed directly.
        if (PreferenceUtils.getInt("FuMianMoTianShu", -1) == -1) {
            LogUtils.e(tag, "-----1");
            jihua();
        } else {
            LogUtils.e(tag, "-----2");
            initData();
            initTopview();
        }
    }

    private void initview() {
        promptDialog = new PromptDialog(getActivity());
        promptDialog.getDefaultBuilder().touchAble(true)
                .round(3).loadingDuration(3000);
        // Seven columns, one per weekday, so the blank cells that weekDate adds push day 1 under
        // its own weekday.
        mLayoutManager = new GridLayoutManager(getActivity(), 7);
        recyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList();
        mPlList = new ArrayList();
        mRecodeList = new ArrayList();
        ymBean = new YMBean();
        mAdapter = new SyRlAdapter(getActivity(), mList, mPlList, mRecodeList, ymBean);
        recyclerView.setAdapter(mAdapter);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");// 可以方便地修改日期格式
        // Year and month are read from the current time as text and parsed to ints, so "03"
        // becomes 3.
        mDateyy = Integer.parseInt(TimeUtils.getCurTimeString(dateFormat));
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM");
        mDatemm = Integer.parseInt(TimeUtils.getCurTimeString(dateFormat2));
        ymBean.yy = mDateyy;
        ymBean.m = mDatemm;
        weekDate();
        recyclerView.setFocusable(false);
        mLayoutManager2 = new LinearLayoutManager(getContext());
        mRecyclerView2.setLayoutManager(mLayoutManager2);
        mRecyclerView2.setItemAnimator(new DefaultItemAnimator());
        mSpList = new ArrayList<>();
        mSyspAdapter = new SyspAdapter(getActivity(), mSpList);
        mSyspAdapter.setmOnItemClickListener(this);
        mRecyclerView2.setAdapter(mSyspAdapter);
        // Requests page mpage, which is 1 at this point.
        initViewData();
        //设置下拉刷新样式
        mSwipeLayout.setColorScheme(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setOnRefreshListener(this);
        // Moves the refresh spinner's end position down by 24 dp, converted to pixels for the
        // current screen density.
        mSwipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Rebuilds the timer header from preferences. Without MISJS it shows the total count and stops
     * any countdown. With MISJS, MMJS holds the start time, and the remaining time is the length
     * minus the time elapsed since then; for example, a 900000 ms length started 120000 ms ago
     * leaves 780000 ms. A TimeCount is created only when none exists, so repeated calls from
     * onResume and initData do not start a second timer.
     */
    private void initTopview() {
        if (!PreferenceUtils.getBoolean("MISJS", false)) {
            LogUtils.e(tag, "不记时");
            mIsJs = false;
            tvMm.setText("护肤小助手");
            tvPs.setText("累计共敷(片)\n" + count);
            ivJs.setImageResource(R.drawable.jishi2);
            if (timeCount != null) {
                // onFinish clears MMJS and MISJS, requests the data again and sets timeCount to
                // null, so the following cancle finds nothing left to cancel.
                timeCount.onFinish();
                cancle();
            }
        } else {
            mIsJs = true;
            LogUtils.e(tag, "记时");
            tvMm.setText("护肤小助手");
            if (PreferenceUtils.getLong("MMJS", 0) != 0) {
                mMmsj = PreferenceUtils.getInt("FMMSC", 900) * 1000;
                long bcjs = mMmsj - (TimeUtils.getCurTimeMills() - PreferenceUtils.getLong("MMJS", 0));
                ivJs.setImageResource(R.drawable.jieshu2);
                if (timeCount == null) {
                    timeCount = new TimeCount(bcjs, 1000);
                    timeCount.start();
                }
            } else {
                // MISJS is set but no start time is stored, so nothing counts down and only the
                // end text is shown.
                tvPs.setText("倒计时结束");
                ivJs.setImageResource(R.drawable.jieshu2);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The requests and the countdown draw into the bound views; initTopview starts the
        // countdown again when the view is created anew.
        OkGo.getInstance().cancelTag(tag);
        cancle();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_jian, R.id.iv_jia, R.id.iv_js, R.id.iv_ban, R.id.iv_banner, R.id.tv_zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_jian:
                // Going back from month 1 of year y gives month 12 of year y-1, and going forward
                // from month 12 gives month 1 of the next year.
                if (mDatemm > 1) {
                    mDatemm--;
                } else {
                    mDatemm = 12;
                    mDateyy--;
                }
                weekDate();
                break;
            case R.id.iv_jia:
                if (mDatemm < 12) {
                    mDatemm++;
                } else {
                    mDatemm = 1;
                    mDateyy++;
                }
                weekDate();
                break;
            case R.id.iv_js:
                // While the timer runs, a tap only asks for confirmation; the countdown stops in
                // the confirm handler through TimeCount.onFinish, which clears the preferences and
                // reloads the data. When the timer is idle, a tap reports one more mask to the
                // server and stores the start time that initTopview counts down from.
                if (mIsJs) {
                    PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton button) {
                            // The countdown may have run out while the dialog was open.
                            if (timeCount != null) timeCount.onFinish();
                            cancle();
                        }
                    });
                    confirm.setTextColor(Color.parseColor("#FA5C83"));
                    confirm.setFocusBacColor(Color.parseColor("#FAFAD2"));
                    confirm.setDelyClick(true);
                    PromptButton cancel = new PromptButton("取消", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton button) {
                        }
                    });
                    cancel.setTextColor(Color.parseColor("#808080"));
                    cancel.setFocusBacColor(Color.parseColor("#FAFAD2"));
                    cancel.setDelyClick(true);
                    promptDialog.showWarnAlert("是否结束计时？", confirm, cancel);
                } else {
                    mIsJs = true;
                    zengjia();
                    PreferenceUtils.putLong("MMJS", TimeUtils.getCurTimeMills());
                }
                // MISJS must be written before initTopview, because initTopview reads the
                // preference rather than mIsJs. After a start it is true and MMJS is set, so
                // initTopview creates and starts the TimeCount.
                PreferenceUtils.putBoolean("MISJS", mIsJs);
                initTopview();
                break;
            case R.id.iv_ban:
                // Only a logged-in user's id is sent; with no user, the tap does nothing.
                if (null != MyApp.getInstance().getUser_2())
                    loginRequest(MyApp.getInstance().getUser_2().userId);
                break;
            case R.id.iv_banner:
                Intent intent = new Intent(getActivity(), GuizeActivity.class);
                // Once the list has loaded, the first free product's id goes to the rules screen;
                // otherwise the screen opens without one.
                if (mSpList.size() > 0)
                    intent.putExtra("SPID", mSpList.get(0).productId);
                startActivity(intent);
                break;
            case R.id.tv_zs:
                UIUtils.startActivity(getActivity(), MmZsActivity.class);
                break;
        }
    }

    /**
     * Posts the user id. A body whose status is "200" opens CjActivity, any other status shows the
     * server's msg, and a body that cannot be parsed shows the generic error text.
     */
    private void loginRequest(String id) {
        OkGo.<String>post("https://account.example/api/user/login").params("userId", id)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body().toString();
                        LogUtils.e(tag, "response=" + s);
                        try {
                            BaseBean baseBean = JSONUtil.fromJson(response.body().toString(), BaseBean.class);
                            if (baseBean.status.equals("200")) {
                                UIUtils.startActivity(getActivity(), CjActivity.class);
                            } else {
                                ToastUtils.showShort(MyApp.getContext(), baseBean.msg);
                            }

                        } catch (Exception e) {
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_network));

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogUtils.e(tag, "onFinish()=");
                    }
                });
    }


    /**
     * Uses the same branching as onResume. The spinner is hidden right away rather than when the
     * requests finish.
     */
    @Override
    public void onRefresh() {
        if (PreferenceUtils.getInt("FuMianMoTianShu", -1) == -1) {
            LogUtils.e(tag, "-----1");
            jihua();
        } else {
            LogUtils.e(tag, "-----2");
            initData();
            initTopview();
        }
        mpage = 1;
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Stops the running timer and drops the reference, so the next initTopview can create a new
     * one. It does nothing when no timer exists.
     */
    public void cancle() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }

    /**
     * Refills the calendar for mDateyy and mDatemm and updates ymBean so the adapter knows which
     * month it shows. TimeUtils.getWeek gives the weekday name of the 1st. The number of blank
     * cells is that weekday's index counting Sunday as 0, so a month that begins on Wednesday gets
     * three blanks and "01" lands in the fourth column.
     */
    private void weekDate() {
        tvDate.setText(mDateyy + "年" + mDatemm + "月");
        ymBean.yy = mDateyy;
        ymBean.m = mDatemm;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String week = TimeUtils.getWeek(mDateyy + "-" + mDatemm + "-" + 1, format);
        LogUtils.e(tag, week);
        mList.clear();
        // A name that matches none of the seven leaves no blanks, the same as Sunday.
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
        if (mDatemm == 2) {
            // Leap rule: the year is divisible by 4 but not by 100, or it is divisible by 400. So
            // 2000 gets 29 days and 1900 gets 28.
            if (((mDateyy % 4 == 0 && mDateyy % 100 != 0) || (mDateyy % 400 == 0))) {
                for (int i = 1; i <= 29; i++) {
                    // Days below 10 are zero-padded so every day cell holds two characters.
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
        } else {
            // These are the 31-day months; the remaining months 4, 6, 9 and 11 get 30.
            if (mDatemm == 1 || mDatemm == 3 || mDatemm == 5 || mDatemm == 7
                    || mDatemm == 8 || mDatemm == 10 || mDatemm == 12) {
                for (int i = 1; i <= 31; i++) {
                    if (i < 10) {
                        mList.add("0" + i);
                    } else {
                        mList.add("" + i);
                    }
                }
            } else {
                for (int i = 1; i <= 30; i++) {
                    if (i < 10) {
                        mList.add("0" + i);
                    } else {
                        mList.add("" + i);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the plan and record data behind the calendar. With REQUEST_FAILED_READ_CACHE, a failed
     * request falls back to the last response cached under tag. Each list is replaced only when
     * the new one is non-empty, so an empty list from the server leaves the previous entries. On
     * status "200" it also sets count, the ranking text and the banner, then calls initTopview so
     * the header shows the new count.
     */
    public void initData() {
        OkGo.<String>get("http://service.example/api/mp/get")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey(tag)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                SyBean bean = JSONUtil.fromJson(response.body().toString(), SyBean.class);
                                if (bean.data.planDate.size() > 0) {
                                    mPlList.clear();
                                    mPlList.addAll(bean.data.planDate);
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (bean.data.recode.size() > 0) {
                                    mRecodeList.clear();
                                    mRecodeList.addAll(bean.data.recode);
                                    mAdapter.notifyDataSetChanged();
                                }
                                count = bean.data.maskCount;
                                tvSm.setText("本月超过" + bean.data.cy + "%用户");
                                // Loads a thumbnail at a tenth of the size first and skips the
                                // fade-in animation.
                                Glide.with(getActivity()).load(bean.data.cover)
                                        .dontAnimate().thumbnail(0.1f).centerCrop()
                                        .into(ivBanner);
                                initTopview();
                            } else {
                                ToastUtils.showShort(getActivity(), jsonObject.optString("msg"));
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
     * Tells the server that one more mask was started; the response is only logged. The request
     * carries no tag, so onDestroyView does not cancel it.
     */
    public void zengjia() {
        String SENDMASK_URL = "http://service.example/api/mp/sr";
        OkGo.<String>post(SENDMASK_URL)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                    }
                });
    }

    /**
     * Created by initTopview with a 1000 ms interval. Each tick writes the remaining time into
     * tvPs.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
            tvPs.setText("敷面膜时间\n" + TimeUtils.milliseconds2String(millisUntilFinished, simpleDateFormat));
        }

        @Override
        public void onFinish() {
            // Also called directly by initTopview and by the confirm dialog to stop the timer
            // early. It clears the running flag and start time in preferences so a recreated
            // fragment will not resume the countdown. It then reloads the data, and the success
            // path of that reload calls initTopview to show the count again.
            LogUtils.e(tag, "结束");
            timeCount.cancel();
            timeCount = null;
            mIsJs = false;
            PreferenceUtils.putLong("MMJS", 0);
            PreferenceUtils.putBoolean("MISJS", mIsJs);
            initData();
        }
    }

    /**
     * Saves a default plan of 21:00 with interval 4. On status "200" it stores the same values
     * locally, so onResume stops calling it. initData runs from onFinish after both success and
     * failure; a failed save leaves FuMianMoTianShu at -1, so the next resume tries again.
     */
    public void jihua() {
        String SET_PLAN = "http://service.example/api/mp/save";
        OkGo.<String>post(SET_PLAN)
                .params("sclock", "21:00")
                .params("maskInterval", 4)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                PreferenceUtils.putInt("FuMianMoTianShu", 4);
                                PreferenceUtils.put("FuMianMoShiJian", "21:00");
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        initData();
                    }
                });
    }

    /**
     * The adapter reports the clicked child view and its row. iv_sp and tv_mflq open
     * ShangPinXqActivity, and tv_fxhy opens YaoQinJlActivity, each with that row's productId.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_sp:
            case R.id.tv_mflq:
                ShangPinXqActivity.startActivity(getActivity(), mSpList.get(position).productId);
                break;
            case R.id.tv_fxhy:
                YaoQinJlActivity.startActivity(getActivity(), mSpList.get(position).productId);
                break;
        }
    }

    /**
     * Requests one page of ten free products. On page 1 the list is cleared only when the reply
     * has items, so an empty first page keeps what was shown. JSON errors are only printed.
     * onFinish stops the refresh spinner on page 1 and clears isLoading.
     */
    private void initViewData() {
        LogUtils.e(tag, "mpage=" + mpage);
        String mHome_Free_Url = "http://service.example/api/product/freeMask";
        OkGo.<String>get(mHome_Free_Url)
                .params("page", mpage)
                .params("pageSize", 10)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                MianfeiBean mianfeiBean = JSONUtil.fromJson(response.body().toString(), MianfeiBean.class);
                                if (mpage == 1) {
                                    if (mianfeiBean.data.size() > 0)
                                        mSpList.clear();
                                }
                                if (mianfeiBean.data.size() > 0) {
                                    mSpList.addAll(mianfeiBean.data);
                                    mSyspAdapter.notifyDataSetChanged();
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
                        if (mpage == 1) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        isLoading = false;
                    }
                });
    }

}
