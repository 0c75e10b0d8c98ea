/*
 * Shows the user's points screen: two tabs with one fragment each, a help dialog, and a label that
 * a fragment fills in. onCreate binds the views before initview, which needs them. initview builds
 * the titles and fragments, hands both to a TabAdapter and links the tab strip to the pager.
 * JifenFragment reports back through the CallBackValue interface, whose SendMessageValue writes
 * the string it receives into tvJfsz.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.fragement.JifenFragment;
import com.galtavel.yueji.ui.fragement.JifenThFragment;
import com.galtavel.yueji.ui.widget.CustomDialog2;

import java.util.ArrayList;
import java.util.List;

public class JifenActivity extends BaseActivity implements JifenFragment.CallBackValue {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_jfsm)
    ImageView ivJfsm;
    @Bind(R.id.tv_jfsz)
    TextView tvJfsz;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private String tag = "JifenActivity";


    private int mPage = 1;
    private CustomDialog2 dialog;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen);
        ButterKnife.bind(this);
        initview();

    }

    public void initview() {
        tvTitlebar.setText("我的积分");
        // Titles and fragments share index order: entry 0 pairs 积分记录 with JifenFragment, and entry
        // 1 pairs 兑换记录 with JifenThFragment.
        List<String> titles = new ArrayList<>();
        titles.add("积分记录");
        titles.add("兑换记录");

        tabs.addTab(tabs.newTab().setText(titles.get(0)));
        tabs.addTab(tabs.newTab().setText(titles.get(1)));

        fragments = new ArrayList<>();
        fragments.add(new JifenFragment());
        fragments.add(new JifenThFragment());


        TabAdapter mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        // Links pager swipes and tab taps in both directions; the same titles list is passed to
        // the adapter.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabsFromPagerAdapter(mAdapter);
    }


    @OnClick({R.id.iv_left, R.id.iv_jfsm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_jfsm:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Builds a new dialog on each tap and replaces the field, so the close button wired below
        // dismisses the dialog just shown.
        dialog = new CustomDialog2(this, R.layout.dialog_jfsm, R.style.custom_dialog);
        dialog.setCancelable(true);
        dialog.show();
        // Looked up on the dialog, not the activity, because tv_zd belongs to dialog_jfsm.
        TextView tv_zd = dialog.findViewById(R.id.tv_zd);
        tv_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void SendMessageValue(String strValue) {
        tvJfsz.setText(strValue);
    }
}
