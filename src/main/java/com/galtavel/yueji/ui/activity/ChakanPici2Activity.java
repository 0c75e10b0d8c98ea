/*
 * Shows a titled screen of six rows whose text comes from a GET request keyed by the order stage
 * id and product id passed in the launching Intent. onCreate sets the layout, binds views and
 * reads the extras in initview before calling initViewData, because the request needs mId and
 * mSpId set. On a status "200" reply with more than five entries, the first six fill the tvLqsj
 * rows and the row numbered by the NUM extra is highlighted. Other replies, parse failures and
 * network errors end in a toast, and the loading indicator shown before the request is dismissed
 * in onFinish.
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
import com.galtavel.yueji.bean.Ckpc2Bean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import org.json.JSONObject;

public class ChakanPici2Activity extends BaseActivity {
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
     * Used both as the OkGo request tag and as the log tag.
     */
    private String tag = ChakanPici2Activity.class.getSimpleName();
    private String mId;
    /**
     * Row to highlight, expected in 1..6. It is read from the NUM extra and defaults to 1 when
     * that extra is absent.
     */
    private int mnum;
    private String mSpId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chakan_pici);
        // Views must be bound before initview, which writes to tvTitlebar.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }
    /**
     * Puts the three values under the keys that initview reads back. num must be in 1..6 for any
     * row to be highlighted.
     */
    public static void startActivity(Context mContext, String id, String spid, int num){
        mContext.startActivity(new Intent(mContext, ChakanPici2Activity.class)
                .putExtra("ID",id)
                .putExtra("SPID",spid)
                .putExtra("NUM",num));
    }
    private void initview() {
        tvTitlebar.setText("查看批次");
        mId = getIntent().getStringExtra("ID");
        mSpId = getIntent().getStringExtra("SPID");
        // Example: if the screen is started without NUM, mnum becomes 1 and the first row is
        // highlighted after a successful load.
        mnum = getIntent().getIntExtra("NUM",1);
    }

    // Highlights the row of the given batch (1-6)
    private void pici(int num) {
        // A num outside 1..6 matches no case, so no row is highlighted and no error is raised.
        // Each case sets the background and text color of the tvLqsj view but only the text color
        // of the tvFhcs view with the same number.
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
        OkGo.<String>get("http://api.example/api/stage/gs")
                .tag(tag)
                .params("orderStageId", mId)
                .params("client", 1)
                .params("productId",mSpId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString returns an empty string when status is missing, so such a
                            // reply takes the else branch and toasts its msg, or an empty text if
                            // msg is missing too.
                            if (jsonObject.optString("status").equals("200")) {
                                Ckpc2Bean bean = JSONUtil.fromJson(response.body().toString(), Ckpc2Bean.class);
                                // At least six entries are needed. With five or fewer, nothing is
                                // filled or highlighted and no message is shown. Entries past the
                                // sixth are ignored, so a list of 7 fills rows 1 to 6 from indexes
                                // 0 to 5.
                                if (bean.data.size()>5){
                                    tvLqsj1.setText(bean.data.get(0));
                                    tvLqsj2.setText(bean.data.get(1));
                                    tvLqsj3.setText(bean.data.get(2));
                                    tvLqsj4.setText(bean.data.get(3));
                                    tvLqsj5.setText(bean.data.get(4));
                                    tvLqsj6.setText(bean.data.get(5));

                                    // The highlight comes from the launching Intent, not from the
                                    // reply, and is applied only on this path. A failed load
                                    // leaves every row in its default style.
                                    pici(mnum);
                                }
                            } else {
                                ToastUtils.showShort(ChakanPici2Activity.this,jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(ChakanPici2Activity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ChakanPici2Activity.this,getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dialog is the inherited loading dialog field; dismissLoading is skipped
                        // when it is null.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    /**
     * Reached through the binder's debounced listener on iv_left.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
