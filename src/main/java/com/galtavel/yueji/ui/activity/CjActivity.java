/*
 * A prize-wheel screen. On create it binds views, registers for end-of-spin callbacks and requests
 * a config that fills the rules text, the point balance and the scrolling list. Tapping `go` posts
 * a draw request; the reply's prize code is mapped to a wheel slot, and the wheel spins there.
 * `endAnimation` then shows the reply message and either opens a confirmation screen or adds
 * points. `mDrawing` is shared by the click handler, the draw callbacks and `endAnimation` to
 * allow one draw at a time, while `index`, `total` and `mMsg` carry the reply's result until the
 * spin ends.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.Cjjg;
import com.galtavel.yueji.bean.YqsjBean;
import com.galtavel.yueji.bean.gzBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.LuckPanLayout;
import com.galtavel.yueji.ui.widget.MarqueeView;
import com.galtavel.yueji.ui.widget.RotatePan;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

public class CjActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener {

    private String tag = "CjActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ckzj)
    TextView tvCkzj;
    @Bind(R.id.tv_qz)
    TextView tvQz;
    @Bind(R.id.tv_zy)
    TextView tvZy;
    @Bind(R.id.tv_sw)
    TextView tvSw;
    private ImageView yunIv;
    private RotatePan rotatePan;
    private LuckPanLayout luckPanLayout;
    private ImageView goBtn;
    @Bind(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;

    private String[] strs;
    @Bind(R.id.tv_gz)
    TextView tvGz;
    @Bind(R.id.tv_jf)
    TextView tvJf;
    @Bind(R.id.go)
    ImageView go;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.tv_spxq)
    TextView tvSpxq;

    /**
     * Point balance taken from the config reply and raised locally by `endAnimation` for the point
     * prizes.
     */
    private int score;
    /**
     * Wheel slot of the latest draw, written in `CJ` and read in `endAnimation`; it starts at 0,
     * the slot that gives nothing.
     */
    private int index = 0;
    /**
     * `total` from the latest prize reply, passed as text to the confirmation screen; the no-prize
     * code leaves it as it was.
     */
    private int total = 0;
    /**
     * Reply message of the latest accepted draw, held back until the spin ends so the toast
     * appears with the result.
     */
    private String mMsg="";
    /** True from a tap on go until the wheel stops or the draw request fails. */
    private boolean mDrawing = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cj);
        // Binding must come before `initview`, because `initview` writes `tvTitle` and the config
        // callback writes `tvGz`, `tvJf` and `marqueeView`.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        tvTitle.setText("免费送口罩");
        strs = getResources().getStringArray(R.array.names);
        // This is a second reference to the view already bound into `luckpanLayout`; the listener
        // and the `rotate` call both go through this one.
        luckPanLayout = findViewById(R.id.luckpan_layout);
        luckPanLayout.setAnimationEndListener(this);
        initgZ();
    }

    private void initData() {
        OkGo.post("https://api.example/api//user/case")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());

                        try {
                            YqsjBean yqsjBean = JSONUtil.fromJson(response.body().toString(), YqsjBean.class);
                            if (yqsjBean.status.equals("200")) {
                            } else {
                                ToastUtils.showShort(MyApp.getContext(), yqsjBean.msg);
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
     * Fetches the main config. On status "200" it shows the rule text, stores `score` and prints
     * it with the exchange note, and starts the marquee with the order list. Any exception while
     * parsing or applying the reply, such as a null bean field, shows the generic error toast
     * instead.
     */
    private void initgZ() {
        OkGo.get("https://api.example/api//config/main")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());

                        try {
                            gzBean bean = JSONUtil.fromJson(response.body().toString(), gzBean.class);
                            if (bean.status.equals("200")) {
                                tvGz.setText("规则说明：\n" + bean.data.rule);
                                // Stored, not just shown, because `endAnimation` adds the point
                                // prizes to this value.
                                score=bean.data.score;
                                tvJf.setText("我的积分："+score+"\n1000积分可兑换口罩");
                                marqueeView.startWithList(bean.data.order);
                            } else {
                                ToastUtils.showShort(MyApp.getContext(), bean.msg);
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
     * Posts a draw request. Only a "200" reply starts the wheel, and every other outcome (non-200
     * status, an exception while parsing, a network error) clears `mDrawing` so `go` works again.
     * `onFinish` leaves the flag alone because after a "200" it must stay set until the spin ends.
     */
    private void CJ() {
        OkGo.post("https://api.example/api//order/lucky")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "response=" + response.body().toString());

                        try {
                            Cjjg cjjg = JSONUtil.fromJson(response.body().toString(), Cjjg.class);
                            if (cjjg.status.equals("200")) {
                                // The prize code is remapped to a wheel slot: 0 to 0, 1 to 3, 2 to
                                // 1, 3 to 4, 4 to 2, 5 to 5. For example, data 2 gives index 1,
                                // which `endAnimation` turns into the confirmation screen with
                                // type "2". A code outside 0 to 5 keeps the index and total left
                                // by the previous draw.
                                if (cjjg.data==0){
                                    index=0;

                                }else if (cjjg.data==1){
                                    index=3;
                                    total=cjjg.total;

                                }else if (cjjg.data==2){
                                    index=1;
                                    total=cjjg.total;
                                }else if (cjjg.data==3){
                                    index=4;
                                    total=cjjg.total;

                                }else if (cjjg.data==4){
                                    index=2;
                                    total=cjjg.total;
                                }else if (cjjg.data==5){
                                    index=5;
                                    total=cjjg.total;

                                }
                                mMsg=cjjg.msg;
                                // The result is not acted on here; `LuckPanLayout` calls back into
                                // `endAnimation`, which reads the `index`, `total` and `mMsg`
                                // stored above.
                                luckPanLayout.rotate(index,100);
                            } else {
                                mDrawing = false;
                                ToastUtils.showShort(MyApp.getContext(), cjjg.msg);
                            }
                        } catch (Exception e) {
                            mDrawing = false;
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mDrawing = false;
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogUtils.e(tag, "onFinish()=");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void endAnimation(int position) {
        // Cleared first so that `go` is usable again before any confirmation screen opens.
        mDrawing = false;
        ToastUtils.showShort(this, mMsg);
        if (index==0){


        }else if (index==1){
            QueRenZJActivity.startActivity(this,"2",total+"");

        }else if (index==3){
            QueRenZJActivity.startActivity(this,"1", total+"");

        }else if (index==2){
            score=score+10;

        }else if (index==4){
            score=score+5;

        }else if (index==5){
            score=score+20;
        }

        // Rewritten after every spin, including a no-prize one, replacing the longer label set by
        // `initgZ`.
        tvJf.setText("积分："+score);
    }

    @OnClick({R.id.iv_back, R.id.tv_spxq, R.id.go, R.id.tv_ckzj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_spxq:
                // Opens the detail screen without touching the draw state, so a spin in progress
                // still ends in `endAnimation`.
                UIUtils.startActivity(CjActivity.this, CjspxqActivity.class);
                break;
            case R.id.go:
                // A tap sends a new draw request only when no draw is in flight or spinning, so
                // the prize of the draw on the wheel is the one reported.
                if (!mDrawing) {
                    mDrawing = true;
                    CJ();
                }
                break;
            case R.id.tv_ckzj:
                // Shows a fixed message; no request is made for this view.
                ToastUtils.showShort(this,"你暂无中奖记录");
                break;
        }
    }
}
