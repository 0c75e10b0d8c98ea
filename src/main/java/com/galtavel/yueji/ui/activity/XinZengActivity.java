/*
 * Lets the user add, edit or delete an address through a form and posts it to a remote address
 * service. The TYPE extra picks the mode. "0" means a new address, with llBj hidden. Any other
 * value pre-fills the form from the other extras and is also sent as the address id. Saving checks
 * the fields, shows the loading dialog and calls baocun or bianji, while delete calls dell. Each
 * request closes the screen on a reply status of "200", shows a toast otherwise, and dismisses the
 * dialog when done.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import org.json.JSONObject;

public class XinZengActivity extends BaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.et_sjr)
    EditText etSjr;
    @Bind(R.id.et_sjhm)
    EditText etSjhm;
    @Bind(R.id.et_dqxx)
    EditText etDqxx;

    @Bind(R.id.et_xxdz)
    EditText etXxdz;
    @Bind(R.id.et_yzbm)
    EditText etYzbm;
    @Bind(R.id.iv_mr)
    ImageView ivMr;
    @Bind(R.id.tv_baocun)
    TextView tvBaocun;
    @Bind(R.id.tv_qx)
    TextView tvQx;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    @Bind(R.id.ll_bj)
    LinearLayout llBj;
    @Bind(R.id.et_dqs)
    EditText etDqs;
    @Bind(R.id.et_dqq)
    EditText etDqq;
    private String tag = "XinZengActivity";
    /**
     * Form values as last read from the extras or from the edit texts; these are what the requests
     * send. mtype also serves as the address id in update and delete.
     */
    private String mtype, mSjr, mSjhm, mDqxx, mDqxs, mDqq, mXxdz, mYzbm;
    /**
     * Sent as the status param. ivMr toggles it between "0" and "1", and it starts as "1" for a
     * new address.
     */
    private String mMr = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_xinzen_dizhi);
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Add-mode launcher: pass "0" so that initview skips reading the address extras.
     */
    public static void startActivity(Context context, String type) {
        context.startActivity(new Intent(context, XinZengActivity.class)
                .putExtra("TYPE", type)
        );
    }

    /**
     * Edit-mode launcher. type carries the address id, and the other values fill the form under
     * the keys initview reads. Mr "0" selects one image for ivMr and any other value the other.
     */
    public static void startActivity(Context context, String type,
                                     String SJR, String SJHM, String DQXX,
                                     String DQXS, String dqq, String XXDD, String YZBM, String Mr) {
        context.startActivity(new Intent(context, XinZengActivity.class)
                .putExtra("TYPE", type)
                .putExtra("SJR", SJR)
                .putExtra("SJHM", SJHM)
                .putExtra("DQXX", DQXX)
                .putExtra("DQXS", DQXS)
                .putExtra("DQQ", dqq)
                .putExtra("XXDD", XXDD)
                .putExtra("YZBM", YZBM)
                .putExtra("Mr", Mr)
        );
    }

    /**
     * Needs the TYPE extra because it is compared with equals; in edit mode it also needs the Mr
     * extra for the same reason.
     */
    private void initview() {
        mtype = getIntent().getStringExtra("TYPE");
        if (mtype.equals("0")) {
            tvTitlebar.setText("新增地址");
            llBj.setVisibility(View.GONE);
        } else {

            mSjr = getIntent().getStringExtra("SJR");
            mSjhm = getIntent().getStringExtra("SJHM");
            mDqxx = getIntent().getStringExtra("DQXX");
            mDqxs = getIntent().getStringExtra("DQXS");
            mDqq = getIntent().getStringExtra("DQQ");
            mXxdz = getIntent().getStringExtra("XXDD");
            mYzbm = getIntent().getStringExtra("YZBM");

            mMr = getIntent().getStringExtra("Mr");

            tvTitlebar.setText("编辑地址");
            etSjr.setText(mSjr);
            etSjhm.setText(mSjhm);
            etDqxx.setText(mDqxx);
            etDqs.setText(mDqxs);
            etDqq.setText(mDqq);
            etXxdz.setText(mXxdz);
            // The stored postal code comes in the extras, so saving without retyping keeps it.
            etYzbm.setText(mYzbm);
            if (mMr.equals("0")) {
                ivMr.setImageResource(R.drawable.butuis);
            } else {
                ivMr.setImageResource(R.drawable.tuis);
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_mr, R.id.tv_baocun, R.id.tv_qx, R.id.tv_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.iv_mr:

                // Example: starting from "1", a tap sets "0" and shows butuis; a second tap
                // restores "1" and shows tuis.
                if (mMr.equals("0")) {
                    mMr = "1";
                    ivMr.setImageResource(R.drawable.tuis);
                } else {
                    mMr = "0";
                    ivMr.setImageResource(R.drawable.butuis);
                }
                break;
            case R.id.tv_baocun:
                // Every field is re-read at save time, so edits made after the form was filled are
                // what gets sent.
                mSjr = etSjr.getText().toString();
                mSjhm = etSjhm.getText().toString();
                mDqxx = etDqxx.getText().toString();
                mDqxs = etDqs.getText().toString();
                mDqq = etDqq.getText().toString();
                mXxdz = etXxdz.getText().toString();
                mYzbm = etYzbm.getText().toString();
                // A blank postal code becomes "000000". mYzbm is therefore never empty in the
                // check below, and only the other six fields can block the save.
                if (TextUtils.isEmpty(mYzbm)) {
                    mYzbm = "000000";
                }

                if (TextUtils.isEmpty(mSjr) || TextUtils.isEmpty(mSjhm) ||
                        TextUtils.isEmpty(mYzbm) || TextUtils.isEmpty(mDqxx) ||
                        TextUtils.isEmpty(mXxdz) || TextUtils.isEmpty(mDqxs) || TextUtils.isEmpty(mDqq)) {
                    ToastUtils.showShort(this, "请填写完整的信息");
                } else {
                    // The dialog shown here is dismissed in the request's onFinish, which OkGo
                    // runs after either success or error.
                    showLoading();
                    // mtype "0" creates a new address; any other value updates the address with
                    // that id.
                    if (mtype.equals("0")) {
                        baocun();
                    } else {
                        bianji();
                    }


                }

                break;
            case R.id.tv_qx:
                this.finish();
                break;
            case R.id.tv_sc:
                // Delete has no confirmation step and no field check; it sends only mtype as the
                // address id.
                showLoading();
                dell();
                break;
        }
    }

    //新增地址
    public void baocun() {

        // Posts the eight form values as params. They come from the fields filled by the save
        // click, so this must run after that read.
        OkGo.<String>post("http://api.example/api/address/save")
                .tag(tag)
                .params("username", mSjr)
                .params("mobile", mSjhm)
                .params("province", mDqxx)
                .params("city", mDqxs)
                .params("area", mDqq)
                .params("street", mXxdz)
                .params("zipCode", mYzbm)
                .params("status", mMr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // Only a status string of "200" counts as success and closes the
                            // screen; any other status shows the server's msg.
                            if (jsonObject.optString("status").equals("200")) {
                                finish();
                            } else {
                                ToastUtils.showShort(XinZengActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {

                            // A body that is not valid JSON lands here and shows the generic error
                            // message.
                            ToastUtils.showShort(XinZengActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(XinZengActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dialog is the inherited loading dialog field; the check skips
                        // dismissLoading when no dialog exists.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    //修改地址
    public void bianji() {
        // Same request as baocun plus addressId, which is mtype, so the update targets the address
        // the form was opened for.
        OkGo.<String>post("http://api.example/api/address/update")
                .tag(tag)
                .params("username", mSjr)
                .params("mobile", mSjhm)
                .params("province", mDqxx)
                .params("city", mDqxs)
                .params("area", mDqq)
                .params("street", mXxdz)
                .params("zipCode", mYzbm)
                .params("status", mMr)
                .params("addressId", mtype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            if (jsonObject.optString("status").equals("200")) {
                                finish();
                            } else {
                                ToastUtils.showShort(XinZengActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {

                            ToastUtils.showShort(XinZengActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(XinZengActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    //删除地址
    public void dell() {
        // Sends only addressId; the reply is handled the same way as in save and update.
        OkGo.<String>post("http://api.example/api/address/del")
                .tag(tag)
                .params("addressId", mtype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());

                            if (jsonObject.optString("status").equals("200")) {
                                finish();
                            } else {
                                ToastUtils.showShort(XinZengActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {

                            ToastUtils.showShort(XinZengActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures show the network error toast, and onFinish
                        // still clears the dialog.
                        super.onError(response);
                        ToastUtils.showShort(XinZengActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });

    }
}
