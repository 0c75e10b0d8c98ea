/*
 * Shows the user's shopping cart as a list, with a footer for selecting items, checking out or
 * deleting them. onCreate binds the views, registers with EventBus and calls initview, which
 * builds mList and the adapter and then calls initData to fetch the cart. A refresh, or a code-1
 * MessageEvent, clears the list and fetches it again. Item taps go to onItemClick, which either
 * changes a quantity on the server through addDelshop or toggles isSelect; updateFootView then
 * recomputes the count and total from the selected items. isDelete switches the footer between
 * checkout and delete mode, and in delete mode a confirmation dialog comes before delRequest posts
 * the selected ids.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.galtavel.yueji.bean.MessageEvent;
import com.galtavel.yueji.bean.ShopCartBean;
import com.galtavel.yueji.ui.adapter.ShopCartAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.CustomDialog2;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartActivity extends BaseActivity implements ShopCartAdapter.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "ShopCartActivity";
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swp)
    SwipeRefreshLayout swp;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.rl_all_select)
    RelativeLayout rlAllSelect;
    @Bind(R.id.tv_manage)
    TextView tvManage;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_accounts)
    TextView tvAccounts;
    @Bind(R.id.rl_foot)
    RelativeLayout rlFoot;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * True in manage mode. It changes the label and action of tv_accounts, hides tvPrice, and lets
     * items of any status be selected.
     */
    private boolean isDelete = false;
    /**
     * Set by showDeleteDialog. The tv_save and tv_cancel cases dismiss it, so they expect the
     * dialog to have been shown first.
     */
    private CustomDialog2 dialog;
    ShopCartAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initview, so it is cleared and appended
     * to in place, never replaced.
     */
    List<ShopCartBean.DataBean> mList;
    List<ShopCartBean.DataBean> mSelectList;
    /**
     * The selected productIds joined with commas, such as 12,7, with a trailing comma that is cut
     * off with substring. It is kept as a field so the dialog's confirm click can reuse it. carId
     * is built the same way from each item's carId.
     */
    String s = "";
    String carId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        // Binding must come before initview, which uses the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent can reload the cart
        // while the activity exists.
        EventBus.getDefault().register(this);
        initview();
    }

    /**
     * Appends the fetched items to mList and never clears it, so every caller clears first. Items
     * are added only when the status field is the string 200; any other status shows the msg field
     * as a toast.
     */
    private void initData() {
        OkGo.<String>get("http://shop.example/api/sc/get")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(TAG, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                ShopCartBean shopCartBean = JSONUtil.fromJson(response.body().toString(), ShopCartBean.class);
                                mList.addAll(shopCartBean.data);
                            } else {
                                ToastUtils.showShort(ShopCartActivity.this, jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed, and mList stays as it
                            // was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // An empty cart hides the footer and shows only rlEmpty; any items reverse
                        // that.
                        if (mList.size() == 0) {
                            rlFoot.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlFoot.setVisibility(View.VISIBLE);
                            rlEmpty.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                        swp.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initview() {
        tvTitlebar.setText("购物车");
        // Both lists must exist before the adapter is built on mList and before initData appends
        // to it.
        mList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        swp.setOnRefreshListener(this);
        swp.setColorScheme(android.R.color.holo_red_dark, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopCartAdapter(this, mList);
        mAdapter.setmOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    //------------------------------------------------------接口回调------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // delRequest posts code 1 after a successful delete. The cart is reloaded and the footer
        // reset to no selection with a price of 0.00.
        if (event.getCode() == 1) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            initData();
            checkbox.setSelected(false);
            tvAccounts.setText("结算");
            tvPrice.setText("\uffe5" + new DecimalFormat("0.00").format(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mList directly, so the adapter's row order must match mList. A row
        // tapped while the list is being changed has no position and is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        ShopCartBean.DataBean goodsBean = mList.get(position);
        switch (view.getId()) {
            case R.id.iv_img://点击图片判断该商品是否下架
                // Only status -1 prevents opening the item's detail page.
                if(goodsBean.status != -1){
                    ShoppShangPinXqActivity.startActivity(this,goodsBean.productId);
                }
                break;
            case R.id.iv_jian://减少商品数量
                // A decrease is sent only for status 1 items with a count above 1, so a tap here
                // never takes num below 1. For example, num 1 does nothing.
                if (goodsBean.status == 1){
                    if (Integer.valueOf(goodsBean.num).intValue() > 1) {
                        // isCLick blocks a second quantity request until the first one's onFinish
                        // clears it.
                        if(!isCLick){
                            isCLick = true;
                            addDelshop(goodsBean.productId, -1,position,goodsBean);
                        }
                    }
                }
                break;
            case R.id.iv_jia://增加商品数量
                // An increase has no upper bound here and uses the same one-request-at-a-time
                // guard as the decrease.
                if (goodsBean.status == 1&&!isCLick){
                    isCLick = true;
                    addDelshop(goodsBean.productId, 1,position,goodsBean);
                }
                break;
            case R.id.cbx://选中或不选中商品
                // In delete mode any item can be toggled. Unselecting any single item also clears
                // the select-all flag.
                if (isDelete) {
                    if (goodsBean.isSelect) {
                        goodsBean.isSelect = false;
                        checkbox.setSelected(false);
                    } else {
                        goodsBean.isSelect = true;
                    }
                } else {
                    // In checkout mode only status 1 items toggle. Tapping any other item leaves
                    // its isSelect unchanged and only clears select-all.
                    if (goodsBean.status == 1) {
                        if (goodsBean.isSelect) {
                            goodsBean.isSelect = false;
                            checkbox.setSelected(false);
                        } else {
                            goodsBean.isSelect = true;
                        }
                    } else {
                        checkbox.setSelected(false);
                    }
                }
                mAdapter.notifyItemChanged(position);
                updateFootView();
                break;
        }
    }

    //--------------------------------------------------更新底部数据------------------------------------------------------------
    private void updateFootView() {
        // Counts the selected items and sums num times vipPrice over them. For example, num 2 at
        // 9.5 plus num 1 at 3 gives count 2 and a total of 22.00. Both fields are strings parsed
        // on each call.
        int count = 0;
        double price = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect) {
                count++;
                double price_shoplist=Double.valueOf(mList.get(i).vipPrice);
                price =price + Integer.valueOf(mList.get(i).num)*price_shoplist;
            }
        }
        // The count is shown in both modes; in delete mode the total is still computed, but
        // tvPrice is hidden.
        if (isDelete) {
            tvAccounts.setText("删除(" + count + ")");
        } else {
            tvAccounts.setText("结算(" + count + ")");
        }
        tvPrice.setText("\uffe5" + new DecimalFormat("0.00").format(price));
    }

    @Override
    @OnClick({R.id.iv_left, R.id.tv_manage, R.id.tv_accounts, R.id.rl_all_select})
    public void onClick(View view) {
        // Handles the four bound views and also the dialog's two buttons, which showDeleteDialog
        // points at this listener.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_all_select:
                // Select-all state is kept in the checkbox's selected flag, not its checked state.
                // Clicking the row flips that flag and applies it to every item.
                if (checkbox.isSelected()) {
                    checkbox.setSelected(false);
                    deleteAllSelect();
                } else {
                    checkbox.setSelected(true);
                    showAllSelect();
                }
                break;
            case R.id.tv_manage:
                // Every selection is dropped on a mode switch, because delete mode allows
                // selections that checkout mode does not.
                deleteAllSelect();
                checkbox.setSelected(false);
                if (isDelete) {
                    tvManage.setText("管理");
                    tvAccounts.setText("结算");
                    tvPrice.setVisibility(View.VISIBLE);
                    isDelete = false;
                } else {
                    isDelete = true;
                    tvManage.setText("完成");
                    tvAccounts.setText("删除");
                    tvPrice.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_accounts:
                // Rebuilds s and carId by scanning from the end of the list, so the ids come out
                // in reverse display order. For example, selected rows 0 and 2 give id2,id0 with a
                // trailing comma.
                mSelectList.clear();
                s = "";
                carId = "";
                for (int i = mList.size() - 1; i >= 0; i--) {
                    ShopCartBean.DataBean goodsBean = mList.get(i);
                    if (goodsBean.isSelect) {
                        mSelectList.add(goodsBean);
                        s = s + goodsBean.productId + ",";
                        carId = carId + goodsBean.carId + ",";
                    }
                }
                if (isDelete) {
                    if(!TextUtils.isEmpty(s)){
                        // Cuts off the trailing comma. This id is only logged; the confirm button
                        // rebuilds it from s.
                        String id = s.substring(0, s.length() - 1);
                        LogUtils.e(TAG,id);
                        showDeleteDialog();
                    }else {
                        ToastUtils.showShort(this,"还没选中商品");
                    }
                } else {
                    if(!TextUtils.isEmpty(s)){
                        String id = s.substring(0, s.length() - 1);
                        LogUtils.e(TAG,"id="+id);
                        // Checkout passes the comma-joined ids and the number 1 to the
                        // confirmation screen.
                        ShpQueRenDdActivity.startActivity(this,id,1);
                    }else {
                        ToastUtils.showShort(this,"还没选中商品");
                    }
                }
                break;
            case R.id.tv_save:
               // Uses s as the last tv_accounts click left it; the dialog only opens when s was
               // not empty.
               delRequest(s.substring(0, s.length() - 1));
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }
    }
    /**
     * Builds a new dialog on each call and sends both button clicks back into onClick.
     */
    private void showDeleteDialog(){
        dialog = new CustomDialog2(this, R.layout.dialog_delete_shuoming, R.style.custom_dialog);
        dialog.show();
        dialog.setCancelable(true);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_save = dialog.findViewById(R.id.tv_save);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    private void showAllSelect() {
        // The footer is updated even for an empty list, so it shows count 0. As with a single
        // pick, checkout mode selects only status 1 items.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isSelect = isDelete || mList.get(i).status == 1;
            }
            mAdapter.notifyDataSetChanged();
        }
        updateFootView();
    }

    /**
     * Only unselects items; nothing is removed from mList or sent to the server.
     */
    private void deleteAllSelect() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isSelect = false;
            }
            mAdapter.notifyDataSetChanged();
        }
        updateFootView();
    }

    /**
     * Posts the comma-joined product ids as ids. On status 200 it does not touch mList itself.
     * Instead it posts MessageEvent code 1, which onMessageEvent turns into a reload on the main
     * thread, and it leaves delete mode. Any other status changes nothing.
     */
    private void delRequest(String scids) {
        OkGo.<String>post("http://shop.example/api/sc/del")
                .params("ids", scids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(TAG, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                EventBus.getDefault().post(new MessageEvent<>(1,""));
                                checkbox.setSelected(false);
                                tvManage.setText("管理");
                                tvAccounts.setText("结算");
                                tvPrice.setVisibility(View.VISIBLE);
                                isDelete = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Clears first because initData appends; the adapter is told at once, so no shown row
        // points past the emptied list.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        initData();
    }
    /**
     * True while a quantity request is in flight. onItemClick sets it and the onFinish in
     * addDelshop clears it.
     */
    public boolean isCLick = false;
    /**
     * Sends a quantity change of +1 or -1 for one product. On status 200 the local bean's num
     * moves by the same amount, for example 3 with -1 becomes 2, and that row and the footer are
     * redrawn. position is the one captured when the row was tapped.
     */
    private void addDelshop(String id, final int num, final int position, final ShopCartBean.DataBean bean) {
        OkGo.<String>post("http://shop.example/api/sc/usc")
                .params("productId", id)
                .params("num", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            LogUtils.e(TAG, "S=" + response.body().toString());
                            if (jsonObject.optString("status").equals("200")) {
                                bean.num = (Integer.valueOf(bean.num) + num)+"";
                                mAdapter.notifyItemChanged(position);
                                updateFootView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared after success or failure alike, so later quantity taps work
                        // again.
                        isCLick = false;
                    }
                });

    }

}
