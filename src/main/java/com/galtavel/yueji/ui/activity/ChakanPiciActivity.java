/*
 * Shows a titled screen of six rows whose text and highlighted row both come from a GET request
 * keyed by the order number and product id passed in the launching Intent. onCreate sets the
 * layout, binds views, reads the extras in initview and then calls initViewData, which relies on
 * mId and mSpId being set. A status "200" reply with more than five stage entries fills the tvLqsj
 * rows from the first six and highlights the row given by the reply's num. Other outcomes end in a
 * toast, and onFinish dismisses the loading indicator started before the request.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.CkpcBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import org.json.JSONObject;

public class ChakanPiciActivity extends BaseActivity {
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
    /**
     * Serves as both the OkGo request tag and the log tag.
     */
    private String tag = ChakanPiciActivity.class.getSimpleName();
    private String mId;
    private String mSpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakan_pici);
        // Binding has to come before initview, which sets tvTitlebar.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }
    /**
     * Stores the two values under the keys initview reads back. Unlike the other batch screen, no
     * row number is passed, because it arrives in the reply.
     */
    public static void startActivity(Context mContext, String id, String spid){
        mContext.startActivity(new Intent(mContext, ChakanPiciActivity.class)
                .putExtra("ID",id)
                .putExtra("SPID",spid));
    }
    private void initview() {
        tvTitlebar.setText("查看批次");
        mId = getIntent().getStringExtra("ID");
        // Either value is null when its extra was not supplied; it is still sent as a request
        // parameter.
        mSpId = getIntent().getStringExtra("SPID");
    }

    // Highlights the row of the given batch (1-6)
    private void pici(int num) {
        // Any num outside 1..6 matches no case and changes nothing. Each case restyles the
        // background and text color of the tvLqsj view and only the text color of its tvFhcs
        // partner.
        switch (num){
            case 1:
                tvLqsj1.setBackgroundResource(R.drawable.hrl);
                tvLqsj1.setTextColor(getResources().getColor(R.color.zhuti));
                tvFhcs1.setTextColor(getResources().getColor(R.color.font7));
                break;
            case 2:
                tvLqsj2.setBackgroundResource(R.drawable.hrl);
                tvLqsj2.setTextColor(getResources().getColor(R.color.zhuti));
                tvFhcs2.setTextColor(getResources().getColor(R.color.font7));
                break;
            case 3:
                tvLqsj3.setBackgroundResource(R.drawable.hrl);
                tvLqsj3.setTextColor(getResources().getColor(R.color.zhuti));
                tvFhcs3.setTextColor(getResources().getColor(R.color.font7));
                break;
            case 4:
                tvLqsj4.setBackgroundResource(R.drawable.hrl);
                tvLqsj4.setTextColor(getResources().getColor(R.color.zhuti));
                tvFhcs4.setTextColor(getResources().getColor(R.color.font7));
                break;
            case 5:
                tvLqsj5.setBackgroundResource(R.drawable.hrl);
                tvLqsj5.setTextColor(getResources().getColor(R.color.zhuti));
                tvFhcs5.setTextColor(getResources().getColor(R.color.font7));
                break;
            case 6:
                tvLqsj6.setBackgroundResource(R.drawable.hrl);
                tvLqsj6.setTextColor(getResources().getColor(R.color.zhuti));
                tvFhcs6.setTextColor(getResources().getColor(R.color.font7));
                break;
        }
    }

    private void initViewData() {
        showLoading();
        OkGo.<String>get("http://api.example/api/order/stage")
                .tag(tag)
                .params("orderNo", mId)
                .params("client", 1)
                .params("productId",mSpId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // A missing status gives an empty string from optString, so the reply
                            // is treated as a failure and its msg, possibly empty, is toasted.
                            if (jsonObject.optString("status").equals("200")) {
                                CkpcBean bean = JSONUtil.fromJson(response.body().toString(), CkpcBean.class);
                                // Requires at least six stage entries. With five or fewer, nothing
                                // is filled or highlighted and no toast is shown. For example, 8
                                // entries fill rows 1 to 6 from indexes 0 to 5 and the last two
                                // are ignored.
                                if (bean.data.stage.size()>5){
                                    tvLqsj1.setText(bean.data.stage.get(0));
                                    tvLqsj2.setText(bean.data.stage.get(1));
                                    tvLqsj3.setText(bean.data.stage.get(2));
                                    tvLqsj4.setText(bean.data.stage.get(3));
                                    tvLqsj5.setText(bean.data.stage.get(4));
                                    tvLqsj6.setText(bean.data.stage.get(5));

                                    // The row comes from the reply itself. For example, num 3
                                    // highlights tvLqsj3 and tvFhcs3, and num 0 highlights
                                    // nothing.
                                    pici(bean.data.num);
                                }
                            } else {
                                ToastUtils.showShort(ChakanPiciActivity.this,jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(ChakanPiciActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ChakanPiciActivity.this,getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dialog is the inherited loading dialog field; dismissLoading runs only
                        // when it is not null.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Called through the binder's debounced listener on iv_left; it only closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
