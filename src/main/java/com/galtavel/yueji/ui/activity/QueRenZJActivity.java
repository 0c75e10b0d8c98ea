/*
 * Order-confirmation screen: it shows a product and lets the user pick a delivery address, then
 * posts the order to the server. A caller opens it through startActivity with a product id and,
 * optionally, an order stage id. onCreate binds views, reads those extras, and then fills in the
 * product while showing the no-address state. Picking an address goes through MineShouHuoActivity;
 * onActivityResult stores the returned fields and switches the layout to show them. The submit tap
 * sends a request only once an address id is present, and keeps the button disabled until the
 * request finishes.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.DizhiBean;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QueRenZJActivity extends BaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_xzdz)
    TextView tvXzdz;
    @Bind(R.id.iv_dz)
    ImageView ivDz;
    @Bind(R.id.tv_xx)
    TextView tvXx;
    @Bind(R.id.tv_dz)
    TextView tvDz;
    @Bind(R.id.iv_jt)
    ImageView ivJt;
    @Bind(R.id.rl_youdi)
    RelativeLayout rlYoudi;
    @Bind(R.id.iv_tu)
    ImageView ivTu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_xl)
    TextView tvXl;
    @Bind(R.id.tv_sl)
    TextView tvSl;
    @Bind(R.id.tv_spjg)
    TextView tvSpjg;
    @Bind(R.id.tv_kdfy)
    TextView tvKdfy;
    @Bind(R.id.tv_ddzj)
    TextView tvDdzj;
    @Bind(R.id.tv_qrdd)
    TextView tvQrdd;
    @Bind(R.id.tv_xj)
    TextView tvXj;
    @Bind(R.id.tv_jfkc)
    TextView tvJfkc;
    @Bind(R.id.tv_dqjf)
    TextView tvDqjf;

    /**
     * Used both as the log tag and as the tag of the OkGo request.
     */
    private String tag = "QueRenZJActivity";

    private List<DizhiBean.DataBean> mSelectList;
    private String mId;
    /**
     * The initializer is overwritten in initview by getStringExtra, which yields null when the
     * caller used the one-argument startActivity.
     */
    private String moId = "";
    private String musername;
    private String mmobile;
    private String mprovince;
    private String mcity;
    private String marea;
    private String mzipCode;
    private String mstreet;
    /**
     * The address fields stay null until onActivityResult fills them, and maddressId being
     * non-empty is what allows a submit.
     */
    private String maddressId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queren_dd);
        // Binding has to come first, since initview already writes to tvTitlebar.
        ButterKnife.bind(this);
        initview();
        // initViewData reads mId, so it must run after initview has taken it from the intent.
        initViewData();
    }

    public static void startActivity(Context mContext, String id) {
        mContext.startActivity(new Intent(mContext, QueRenZJActivity.class)
                .putExtra("ID", id));
    }
    public static void startActivity(Context mContext, String id,String oId) {
        mContext.startActivity(new Intent(mContext, QueRenZJActivity.class)
                .putExtra("ID", id).putExtra("orderStageId", oId));
    }


    private void initview() {
        tvTitlebar.setText("确认订单");
        mId = getIntent().getStringExtra("ID");
        moId = getIntent().getStringExtra("orderStageId");
        mSelectList = new ArrayList<>();
    }


    /**
     * The first three ids are bound to this method by the binder; the four cases cover exactly
     * those four views.
     */
    @OnClick({R.id.iv_left, R.id.tv_xzdz, R.id.rl_youdi, R.id.tv_qrdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The prompt and the address block open the same picker with request code 1, which
            // onActivityResult checks.
            case R.id.tv_xzdz:
                Intent intent = new Intent(QueRenZJActivity.this, MineShouHuoActivity.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_youdi:
                intent = new Intent(QueRenZJActivity.this, MineShouHuoActivity.class);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qrdd:
                // TextUtils.isEmpty treats both null and "" as missing, so a picker result without
                // an addressId blocks the submit.
                if (!TextUtils.isEmpty(maddressId)) {
                    // Off until the reply is handled, so a second tap sends no second order.
                    tvQrdd.setEnabled(false);
                    querendd();
                } else {
                    ToastUtils.showShort(this, "收货信息不能为空");
                }
                break;
        }
    }

    private void querendd() {
        // The address is sent as province, city, area and street joined with no separator, e.g.
        // "A" + "B" + "C" + "D" gives "ABCD".
        OkGo.<String>post("https://shop.example/api/order/commit")
                .tag(tag)
                .params("luckyId", moId)
                .params("address", mprovince + mcity + marea + mstreet)
                .params("realname", musername)
                .params("mobile", mmobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> s) {
                        LogUtils.e(tag, "s=" + s.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(s.body().toString());
                            // optString returns "" for a missing key, so a reply without status
                            // takes the else branch and shows its msg, or "" if msg is absent too.
                            if (jsonObject.optString("status").equals("200")) {
                                finish();
                                ToastUtils.showShort(QueRenZJActivity.this, "提交成功");
                            } else {
                                ToastUtils.showShort(QueRenZJActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(QueRenZJActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(QueRenZJActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        tvQrdd.setEnabled(true);
                        if (dialog != null) dismissLoading();
                    }
                });
    }


    /**
     * Changes only visibility and colours; whether a submit goes through is still decided by
     * maddressId in onViewClicked.
     */
    private void dizhi(boolean isdz) {
        if (isdz == false) {
            tvXzdz.setVisibility(View.VISIBLE);
            rlYoudi.setVisibility(View.GONE);
            tvQrdd.setTextColor(getResources().getColor(R.color.font2));
            tvQrdd.setBackgroundResource(R.color.bg6);
        } else {
            tvXzdz.setVisibility(View.GONE);
            rlYoudi.setVisibility(View.VISIBLE);
            tvQrdd.setTextColor(getResources().getColor(R.color.white));
            tvQrdd.setBackgroundResource(R.color.zhuti);
        }
    }

    private void initViewData() {
        // Needs the "ID" extra, since equals on a null mId would throw; ids other than "1" or "2"
        // keep the image and title from the layout.
        if (mId.equals("1")) {
            ivTu.setImageResource(R.mipmap.kzx);
            tvTitle.setText("日本进口Premium抗菌口罩成人");
        } else if (mId.equals("2")) {
            ivTu.setImageResource(R.mipmap.njw);
            tvTitle.setText("N95口罩");
        }

        // Prices are fixed at zero; none of the shown code updates them later.
        tvXl.setText("");
        tvSpjg.setText("￥" + 0);
        tvKdfy.setText("￥" + 0);
        tvDdzj.setText("￥" + 0);

        dizhi(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
        // Only request 1 returning result 10011 is handled; any other result, such as backing out
        // of the picker, leaves the stored address unchanged.
        if (requestCode == 1 && resultCode == 10011) {
            mprovince = data.getStringExtra("province");
            mcity = data.getStringExtra("city");
            marea = data.getStringExtra("area");
            mstreet = data.getStringExtra("street");
            mmobile = data.getStringExtra("mobile");
            maddressId = data.getStringExtra("addressId");
            musername = data.getStringExtra("username");
            mzipCode = data.getStringExtra("zipCode");
            // Name and phone go on one line, two spaces apart, and the address fields are joined
            // without a separator in the same way as in the request.
            tvXx.setText(musername + "  " + mmobile);
            tvDz.setText(mprovince + mcity + marea + mstreet);
            LogUtils.e(tag, "mprovince=" + mprovince);
            dizhi(true);
        }
    }


}
