/*
 * Lets the user set a mask plan: an interval in days and a time of day. The days start from the
 * stored preference and change with the minus and plus icons. Confirm builds an hour:minute
 * string, shows the loading dialog and calls zengjia, which posts both values. On status "200"
 * zengjia stores them in preferences and closes the screen, and its onFinish hides the dialog.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;

import org.json.JSONObject;

public class MineJhActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.iv_jian)
    ImageView ivJian;
    @Bind(R.id.tv_ts)
    TextView tvTs;
    @Bind(R.id.iv_jia)
    ImageView ivJia;
    @Bind(R.id.time_picker)
    TimePicker timePicker;
    @Bind(R.id.tv_qd)
    TextView tvQd;
    /**
     * The interval in days; the handlers keep it at 1 or more.
     */
    private int mTianShu = 1;
    private String mSj;
    private String tag = "MineJhActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jihua);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        timePicker.setIs24HourView(true);
        // Restores the last saved interval, or 1 if none was saved; the saved time is not restored
        // into the picker.
        mTianShu = PreferenceUtils.getInt("FuMianMoTianShu", 1);
        tvTs.setText(mTianShu + "");
        tvTitlebar.setText("面膜计划");
    }

    @OnClick({R.id.iv_left, R.id.iv_jian, R.id.iv_jia, R.id.tv_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_jian:
                // At 1 the minus icon leaves the value at 1, but the text is still refreshed.
                if (mTianShu > 1) {
                    mTianShu = mTianShu - 1;
                }
                tvTs.setText(mTianShu + "");
                break;
            case R.id.iv_jia:
                // There is no upper limit on the interval.
                mTianShu = mTianShu + 1;
                tvTs.setText(mTianShu + "");
                break;
            case R.id.tv_qd:
                // The parts are not zero-padded; for example hour 9 and minute 5 give "9:5".
                mSj = timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute();
                LogUtils.e(tag, "mSj=" + mSj);
                // The dialog shown here is hidden in zengjia's onFinish, which runs after success
                // or error.
                showLoading();
                zengjia();
                break;
        }
    }

    public void zengjia() {
        // Sends the time string as sclock and the day count as maskInterval.
        OkGo.<String>post("http://app.example/api/mp/save")
                .params("sclock", mSj)//时间
                .params("maskInterval", mTianShu)//天数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                // The preferences change only after the server accepts the values,
                                // so a failed save keeps the previous ones for the next open.
                                PreferenceUtils.putInt("FuMianMoTianShu", mTianShu);
                                PreferenceUtils.put("FuMianMoShiJian", mSj);
                                ToastUtils.showShort(MineJhActivity.this, "已设置成功");
                                finish();
                            } else {
                                ToastUtils.showShort(MineJhActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(MineJhActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MineJhActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading dialog only when BaseActivity's dialog field is set.
                        if ((dialog != null)) {
                            dismissLoading();
                        }
                    }
                });
    }
}
