/*
 * Shows an order confirmation screen for the ids and type passed in through startActivity, then
 * hands the chosen shipping address on to ShopPayActivity. onCreate binds views, initview reads
 * the extras and sets up an empty list adapter, and initViewData fetches the order with OkGo. Its
 * success callback fills the item list, computes the goods total and grand total, and either
 * stores the returned address or switches to the no-address layout. The address fields (mprovince
 * through mzipCode) are shared state written by that callback or by onActivityResult after
 * MineShouHuoActivity returns, and read when tv_qrdd is clicked. initview must run before
 * initViewData so that mId, mtype and mList exist when the request and its callback use them.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.ShopDDTxBean;
import com.galtavel.yueji.ui.adapter.ShopDdTxAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 确认订单
 * 没有收货地址的时候是添加新地址
 */

public class ShpQueRenDdActivity extends BaseActivity {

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
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_spjg)
    TextView tvSpjg;
    @Bind(R.id.tv_kdfy)
    TextView tvKdfy;
    @Bind(R.id.tv_ddzj)
    TextView tvDdzj;
    @Bind(R.id.tv_qrdd)
    TextView tvQrdd;
    /**
     * tag labels the log lines and also serves as the OkGo request tag.
     */
    private String tag = "ShpQueRenDdActivity";
    private LinearLayoutManager mLayoutManager;
    /**
     * Backs the adapter: it is the same list instance given to ShopDdTxAdapter, so adding to it
     * and then notifying is how rows appear.
     */
    private List<ShopDDTxBean.DataBean.CarBean> mList;
    private ShopDdTxAdapter mAdapter;
    private String mId;
    /**
     * Defaults to 1 and is overwritten from the TYPE extra, which itself falls back to 1 when
     * absent.
     */
    private int mtype=1;
    private String mprovince;
    private String mcity;
    private String marea;
    private String mstreet;
    private String mmobile;
    /**
     * maddressId being non-empty is the only check made before going on to payment.
     */
    private String maddressId;
    private String musername;
    private String mzipCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_queren_dd);
        // Binding must come before initview, which writes to tvTitlebar and mRecyclerView.
        ButterKnife.bind(this);
        initview();
        initViewData();
    }


    /**
     * Callers pass the ids and type; they travel as the ID and TYPE extras that initview reads
     * back.
     */
    public static void startActivity(Context context, String id,int mtype) {
        context.startActivity(new Intent(context, ShpQueRenDdActivity.class)
                .putExtra("ID", id)
                .putExtra("TYPE", mtype));

    }

    private void initview() {
        tvTitlebar.setText("确认订单");
        mId = getIntent().getStringExtra("ID");
        mtype=getIntent().getIntExtra("TYPE",1);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mAdapter = new ShopDdTxAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Keeps the list from taking focus.
        mRecyclerView.setFocusable(false);
    }

    @OnClick({R.id.iv_left, R.id.tv_xzdz, R.id.rl_youdi, R.id.tv_qrdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_xzdz:

                /**
                 * 添加新地址
                 */
                Intent intent4 = new Intent(this, MineShouHuoActivity.class);
                intent4.putExtra("TYPE",1);
                // Request code 1 together with result code 10011 is what onActivityResult accepts
                // as a picked address; both address entry points use request code 1.
                startActivityForResult(intent4, 1);

                break;
            case R.id.rl_youdi:

                /**
                 * *重新选择收货地址  返回数据已选中的
                 */
                Intent intent2 = new Intent(this, MineShouHuoActivity.class);
                intent2.putExtra("TYPE",1);
                startActivityForResult(intent2, 1);

                break;
            case R.id.tv_qrdd:

                LogUtils.e(tag, "id=" + mId+"-------mtype="+mtype);
                /**
                 * province	收货地址省份
                 city	收货地址城市
                 area	收货地址区县
                 street	收货地址详细地址
                 mobile	收货方联系电话
                 username	收货方姓名
                 productId	商品id
                 addressId	地址id
                 zipCode	邮编
                 */

                if (!TextUtils.isEmpty(maddressId)) {
                    // The single id is wrapped in brackets, so an mId of 12 becomes [12].
                    String mIdd= "["+mId+"]";
                    Intent intent3 = new Intent(this, ShopPayActivity.class);
                    intent3.putExtra("province", mprovince);
                    intent3.putExtra("city", mcity);
                    intent3.putExtra("area", marea);
                    intent3.putExtra("street", mstreet);
                    intent3.putExtra("mobile", mmobile);
                    intent3.putExtra("addressId", maddressId);
                    intent3.putExtra("username", musername);
                    intent3.putExtra("zipCode", "000000");
                    intent3.putExtra("productId", mIdd);
                    // TYPE goes on as a String here (1 becomes "1"), unlike the int extra this
                    // activity itself receives.
                    intent3.putExtra("TYPE", mtype+"");
                    // Request code 102 is not matched in onActivityResult, so nothing here reacts
                    // to the payment screen's result.
                    startActivityForResult(intent3, 102);
                    MyApp.getInstance().addActivity(this);
                } else {
                    ToastUtils.showShort(this, "收货信息不能为空");
                }

                break;
        }
    }


    /**
     * @param isdz 是否有地址  true--有
     */
    private void dizhi(boolean isdz) {
        // With no address, the add-address text replaces the address row and tv_qrdd is drawn in
        // the font2/bg6 colours. It stays clickable and relies on the maddressId check instead.
        if (!isdz) {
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

    /**
     * 获取数据
     */
    private void initViewData() {
        // The loading indicator is dismissed in onFinish, which runs after either onSuccess or
        // onError.
        showLoading();
        OkGo.<String>get("http://shop.example/api/sc/tco")
                .tag(tag)
                .params("ids", mId)
                .params("type", mtype)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());

                        try {

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // status is compared as a string, so a numeric 200 in the JSON also
                            // matches, because optString converts it.
                            if (jsonObject.optString("status").equals("200")) {
                                ShopDDTxBean mbean = JSONUtil.fromJson(response.body().toString(), ShopDDTxBean.class);
                                // An empty car list leaves the item list and the totals untouched,
                                // but the address is still processed below.
                                if (mbean.data.car.size() > 0) {

                                    // Items are appended to the list the adapter already holds
                                    // rather than replacing it.
                                    mList.addAll(mbean.data.car);
                                    mAdapter.notifyDataSetChanged();

                                    double mCarCury=0;
                                    // The goods total is the sum of num × vipPrice; for items (2,
                                    // 9.9) and (1, 5) it is 24.8.
                                    for (int i = 0; i <mList.size() ; i++) {
                                        double mnum=  mList.get(i).num;
                                        mCarCury=mCarCury+(mnum*mList.get(i).vipPrice);
                                    }
                                    // The double is rounded to the cent before printing, so 3 × 0.1
                                    // shows as "￥0.3".
                                    tvSpjg.setText("￥"+Math.round(mCarCury * 100) / 100.0);
                                    tvKdfy.setText("￥"+mbean.data.postage);
                                    // Postage is added after the goods total; with 24.8 and a
                                    // postage of 6, the grand total shows as ￥30.8.
                                    double mzongj=  mCarCury+ mbean.data.postage;
                                    tvDdzj.setText("￥"+Math.round(mzongj * 100) / 100.0);

                                }
                                // A returned address fills the same fields that onActivityResult
                                // writes, so either source feeds the tv_qrdd click.
                                if (mbean.data.address != null) {
                                    dizhi(true);
                                    mprovince = mbean.data.address.province;
                                    mcity = mbean.data.address.city;
                                    marea = mbean.data.address.area;
                                    mstreet = mbean.data.address.street;
                                    mmobile = mbean.data.address.mobile;
                                    maddressId = mbean.data.address.addressId;
                                    musername = mbean.data.address.username;
                                    mzipCode = mbean.data.address.zipCode;

                                    tvXx.setText(musername + "  " + mmobile);
                                    tvDz.setText(mprovince + mcity + marea +
                                            mstreet);
                                } else {
                                    dizhi(false);
                                }


                            } else {
                                ToastUtils.showShort(ShpQueRenDdActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(ShpQueRenDdActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(ShpQueRenDdActivity.this, getString(R.string.error_network));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // dialog is the inherited loading dialog; the check skips dismissing when
                        // none was created.
                        if (dialog != null) {
                            dismissLoading();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(tag, "requestCode=" + requestCode + "----resultCode=" + resultCode + "___data=" + data);
        // Only a result from the address picker (request 1) that returns code 10011 is applied; a
        // back press or any other result leaves the current address as it is.
        if (requestCode == 1 && resultCode == 10011) {
            mprovince = data.getStringExtra("province");
            mcity = data.getStringExtra("city");
            marea = data.getStringExtra("area");
            mstreet = data.getStringExtra("street");
            mmobile = data.getStringExtra("mobile");
            maddressId = data.getStringExtra("addressId");
            musername = data.getStringExtra("username");
            mzipCode = data.getStringExtra("zipCode");

            // Switching to the address layout here also covers the case where the order loaded
            // without any address.
            dizhi(true);
            tvXx.setText(musername + "  " + mmobile);
            tvDz.setText(mprovince + mcity + marea +
                    mstreet);
            LogUtils.e(tag, "mprovince=" + mprovince);

        }
    }
}
