/*
 * Shows a submit-order screen for the product id passed in the launching intent. onCreate binds
 * the views, then initview reads the id, sets up a horizontal invitation list and draws every
 * option in its unmet style. initViewData then fetches the order data. Its callback fills the
 * list, the stage labels and the score texts, and restyles three qualifying options: at least five
 * invitations, VIP status, and enough score. The submit button looks active when any one of these
 * holds. onViewClicked repeats that check from the cached fields before it opens the confirmation
 * screen.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.galtavel.yueji.bean.TiJiaoDdBean;
import com.galtavel.yueji.ui.adapter.TjddyqhyAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TiJiaoDdActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_lqsj1)
    TextView tvLqsj1;
    @Bind(R.id.tv_fhcs1)
    TextView tvFhcs1;
    @Bind(R.id.tv_lqsj2)
    TextView tvLqsj2;
    @Bind(R.id.tv_fhcs2)
    TextView tvFhcs2;
    @Bind(R.id.tv_lqsj3)
    TextView tvLqsj3;
    @Bind(R.id.tv_fhcs3)
    TextView tvFhcs3;
    @Bind(R.id.tv_lqsj4)
    TextView tvLqsj4;
    @Bind(R.id.tv_fhcs4)
    TextView tvFhcs4;
    @Bind(R.id.tv_lqsj5)
    TextView tvLqsj5;
    @Bind(R.id.tv_fhcs5)
    TextView tvFhcs5;
    @Bind(R.id.tv_lqsj6)
    TextView tvLqsj6;
    @Bind(R.id.tv_fhcs6)
    TextView tvFhcs6;
    @Bind(R.id.tv_syq)
    TextView tvSyq;
    @Bind(R.id.tv_gm)
    TextView tvGm;
    @Bind(R.id.iv_gmhy_wc)
    ImageView ivGmhyWc;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_yqqr)
    TextView tvYqqr;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.iv_yqhy_wc)
    ImageView ivYqhyWc;
    @Bind(R.id.tv_tjdd)
    TextView tvTjdd;
    @Bind(R.id.rl_gmhy)
    RelativeLayout rlGmhy;
    @Bind(R.id.tv_yqsm)
    TextView tvYqsm;
    @Bind(R.id.tv_yhdjf)
    TextView tvYhdjf;
    @Bind(R.id.tv_jftj)
    TextView tvJftj;
    @Bind(R.id.tv_kyg)
    TextView tvKyg;
    @Bind(R.id.iv_sp)
    ImageView ivSp;
    @Bind(R.id.rl_jf)
    RelativeLayout rlJf;
    @Bind(R.id.iv_spjf_mz)
    ImageView ivSpjfMz;
    /**
     * Used both as the log tag and as the OkGo request tag, so one string identifies this screen's
     * request.
     */
    private String tag = "TiJiaoDdActivity";
    /**
     * Read from the "ID" extra in initview. It stays null if the activity was started without that
     * extra. It is sent as productId and passed on to the invitation-record and confirmation
     * screens.
     */
    private String mId;
    /**
     * Shared by reference with mAdapter. It is changed only in place, with clear and addAll, so
     * the adapter sees the new contents after notifyDataSetChanged.
     */
    private List<TiJiaoDdBean.DataBean.InvitationsBean> mflitemList;
    private TjddyqhyAdapter mAdapter;

    /**
     * The "ID" key must match the getStringExtra call in initview, or mId ends up null.
     */
    public static void startActivity(Context context, String id) {
        context.startActivity(new Intent(context, TiJiaoDdActivity.class)
                .putExtra("ID", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tijiao_dd);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // initview must run before initViewData. It sets mId, which the request sends, and it
        // creates the list and adapter that the callback fills.
        initview();
        initViewData();
    }

    private void initview() {
        tvTitlebar.setText("提交订单");
        mId = getIntent().getStringExtra("ID");
        // Horizontal orientation lays the invitation items out in a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mflitemList = new ArrayList<>();
        mAdapter = new TjddyqhyAdapter(this, mflitemList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);
        // misVIP is declared further down, but field initializers run before onCreate, so it is
        // false here.
        gmhy(misVIP);
        yqhywc(false);
        // The button is drawn greyed until data arrives, as clicks do nothing before then;
        // onSuccess recolours it.
        tjdd(false);
    }

    /**
     * Cached from the response so onViewClicked can repeat the submit check without the bean. Both
     * flags stay false until a successful response arrives.
     */
    private boolean misVIP = false;
    private boolean mIsJF = false;
    private void initViewData() {
        // The loading indicator is cleared in onFinish, which OkGo calls after either onSuccess or
        // onError.
        showLoading();
        OkGo.<String>get(
                "http://shop.example/api/product/tco"
        )
                .tag(tag)
                .params("productId", mId)
                .params("client", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString returns an empty string when "status" is absent. That
                            // case, like any non-"200" status, falls through to the toast of the
                            // server's "msg".
                            if (jsonObject.optString("status").equals("200")) {
                                // Any exception in this block leads to the generic error toast,
                                // for example a null data, invitations, stage or score.
                                TiJiaoDdBean tiJiaoDdBean = JSONUtil.fromJson(response.body().toString(), TiJiaoDdBean.class);
                                // The list is replaced only when the response has at least one
                                // invitation. An empty array leaves the earlier contents in place.
                                if (tiJiaoDdBean.data.invitations.size() > 0) {
                                    mflitemList.clear();
                                    mflitemList.addAll(tiJiaoDdBean.data.invitations);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The threshold is five invitations: 4 items draws the unmet
                                // style, 5 or more draws the met style with its check icon.
                                if (mflitemList.size() >= 5) {
                                    yqhywc(true);
                                } else {
                                    yqhywc(false);
                                }
                                // The labels are filled only when there are at least six stage
                                // entries. Entries 1 to 5 go to labels 2 to 6, and entry 0 is not
                                // used. With exactly five entries, all labels keep their layout
                                // text.
                                if (tiJiaoDdBean.data.stage.size() > 5) {
                                    tvLqsj2.setText(tiJiaoDdBean.data.stage.get(1));
                                    tvLqsj3.setText(tiJiaoDdBean.data.stage.get(2));
                                    tvLqsj4.setText(tiJiaoDdBean.data.stage.get(3));
                                    tvLqsj5.setText(tiJiaoDdBean.data.stage.get(4));
                                    tvLqsj6.setText(tiJiaoDdBean.data.stage.get(5));
                                }
                                // The first stage is highlighted on every successful response,
                                // whatever the stage data holds.
                                tvLqsj1.setTextColor(getResources().getColor(R.color.zhuti));
                                tvLqsj1.setBackgroundResource(R.drawable.hrl);
                                tvFhcs1.setTextColor(getResources().getColor(R.color.zhuti));
                                misVIP=tiJiaoDdBean.data.isVip;
                                gmhy(misVIP);
                                tvYhdjf.setText("积分："+tiJiaoDdBean.data.score.userScore);
                                tvJftj.setText("累计满"+tiJiaoDdBean.data.score.marketIntegral+"积分免费获得");
                                tvKyg.setText("看一个视频换"+tiJiaoDdBean.data.score.integral+"积分");
                                // Example: userScore 120 and marketIntegral 100 give JIFEN(true)
                                // and mIsJF true. A userScore of 99 gives the unmet style.
                                if(tiJiaoDdBean.data.score.userScore>=tiJiaoDdBean.data.score.marketIntegral){
                                    JIFEN(true);
                                    mIsJF=true;
                                }else{
                                    JIFEN(false);
                                    mIsJF=false;
                                }
                                // The active style is chosen when any one of the three holds.
                                // Example: 3 invitations, not VIP and 80 of 100 points gives grey.
                                // Changing any one of those to 5 invitations, VIP, or 100 points
                                // makes it active.
                                if (mflitemList.size() < 5&&!misVIP&&!(tiJiaoDdBean.data.score.userScore>=tiJiaoDdBean.data.score.marketIntegral)) {
                                    tjdd(false);
                                } else {
                                    tjdd(true);
                                }
                            } else {
                                ToastUtils.showShort(TiJiaoDdActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(TiJiaoDdActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(TiJiaoDdActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null)
                            dismissLoading();
                    }
                });

    }

    /**
     * Each helper below sets the same properties in both branches, so a later call fully overrides
     * an earlier one.
     */
    private void tjdd(boolean ismz) {
        if (ismz) {
            tvTjdd.setTextColor(getResources().getColor(R.color.white));
            tvTjdd.setBackgroundResource(R.color.zhuti);
        } else {
            tvTjdd.setTextColor(getResources().getColor(R.color.font2));
            tvTjdd.setBackgroundResource(R.color.bg6);
        }
    }

    private void yqhywc(boolean ismz) {
        if (ismz) {
            tvYqsm.setTextColor(getResources().getColor(R.color.zhuti));
            tvYqqr.setTextColor(getResources().getColor(R.color.zhuti));
            ivYqhyWc.setVisibility(View.VISIBLE);
        } else {
            tvYqsm.setTextColor(getResources().getColor(R.color.font2));
            tvYqqr.setTextColor(getResources().getColor(R.color.font10));
            ivYqhyWc.setVisibility(View.GONE);
        }
    }

    private void gmhy(boolean ismz) {
        if (ismz) {
            rlGmhy.setBackgroundResource(R.drawable.shape_circle11);
            tvSyq.setTextColor(getResources().getColor(R.color.zhuti));
            ivGmhyWc.setVisibility(View.VISIBLE);
        } else {
            rlGmhy.setBackgroundResource(R.drawable.shape_circle10);
            tvSyq.setTextColor(getResources().getColor(R.color.font2));
            ivGmhyWc.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of ivSp and ivSpjfMz is visible after each call: the met state hides ivSp and
     * shows ivSpjfMz.
     */
    private void JIFEN(boolean ismz) {
        if (ismz) {
            rlJf.setBackgroundResource(R.drawable.shape_circle11);
            tvKyg.setTextColor(getResources().getColor(R.color.zhuti));
            ivSp.setVisibility(View.GONE);
            ivSpjfMz.setVisibility(View.VISIBLE);
        } else {
            rlJf.setBackgroundResource(R.drawable.shape_circle10);
            tvKyg.setTextColor(getResources().getColor(R.color.font2));
            ivSp.setVisibility(View.VISIBLE);
            ivSpjfMz.setVisibility(View.GONE);
        }
    }

    /**
     * These five ids match the listeners that the generated binder attaches.
     */
    @OnClick({R.id.iv_left, R.id.tv_gm, R.id.iv_more, R.id.tv_tjdd, R.id.rl_jf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_gm:
                UIUtils.startActivity(this, GouMaiVipActivity.class);
                break;
            case R.id.iv_more://邀请记录
                YaoQinJlActivity.startActivity(this,mId);
                break;
            case R.id.tv_tjdd:
                // Same condition as the button styling in onSuccess, but read from the cached
                // fields. If no condition holds, the click does nothing.
                if (mflitemList.size() < 5&&!misVIP&&!mIsJF) {
                } else {
                    QueRenDdActivity.startActivity(this, mId);
                    // The activity is registered with the app instance only after the confirmation
                    // screen has been started.
                    MyApp.getInstance().addActivity(this);
                }
                break;
            case R.id.rl_jf://看视频活动规则
                UIUtils.startActivity(this, GuizeActivity.class);
                break;
        }
    }
}
