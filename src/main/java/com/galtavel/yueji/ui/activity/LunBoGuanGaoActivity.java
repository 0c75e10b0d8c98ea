/*
 * Shows a full-screen image banner for the image URLs passed in through startActivity. onCreate
 * binds the views, then initview reads the lists from the intent and installs an adapter that
 * loads each image with Glide. initData turns auto-play on only when there is more than one image,
 * then hands the images to the banner. The close icon finishes the activity.
 */
package com.galtavel.yueji.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.galtavel.yueji.R;
import com.galtavel.yueji.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LunBoGuanGaoActivity extends Activity implements BGABanner.Delegate {

    @Bind(R.id.banner_guide_content)
    BGABanner mContentBanner;
    @Bind(R.id.iv_quxiao)
    ImageView ivQuxiao;
    private static String BANBEN_KEY = "banbenkey";
    private String tag = "LunBoGuanGaoActivity";
    private ArrayList<String> mImageList = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private List<String> titlelist = new ArrayList<>();
    private List<Integer> typeList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__lunbo_guanggao);
        ButterKnife.bind(this);
        initview();
        initData();
    }

    /**
     * The extra keys used here must match the ones initview reads back.
     */
    public static void startActivity(Context context, ArrayList<String> mImageList, ArrayList<String> urllist, ArrayList<String> titlelist, ArrayList<Integer> typeList) {
        context.startActivity(new Intent(context, LunBoGuanGaoActivity.class).putStringArrayListExtra("mImageList", mImageList).putStringArrayListExtra("urlList", urllist).putStringArrayListExtra("titlelist", titlelist).putIntegerArrayListExtra("typeList",typeList));
    }

    private void initview() {
        mContentBanner.setDelegate(this);
        mContentBanner.setAutoPlayAble(false);
        // Replaces the empty initial lists; initData calls size() on mImageList, so callers must
        // supply that extra.
        mImageList = getIntent().getStringArrayListExtra("mImageList");
        typeList = getIntent().getIntegerArrayListExtra("typeList");
        urlList = getIntent().getStringArrayListExtra("urlList");
        titlelist = getIntent().getStringArrayListExtra("titlelist");
        mContentBanner.setAdapter(new BGABanner.Adapter() {
            // model is one entry of mImageList; thumbnail(0.1f) first shows a copy at a tenth of
            // the size, and dontAnimate skips the fade-in.
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                Glide.with(banner.getContext())
                        .load(model)
                        .dontAnimate()
                        .thumbnail(0.1f)
                        .into((ImageView) view);
            }
        });
    }

    private void initData() {
        // 只有一张图时不自动轮播
        if (mImageList.size() == 1) {
            mContentBanner.setAutoPlayAble(false);
        } else {
            mContentBanner.setAutoPlayAble(true);
        }
        // Passing null as the second argument leaves the pages without tip text.
        mContentBanner.setData(mImageList, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(tag, "onResume()");
    }


    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
    }


    /**
     * Bound to the close icon, so tapping it ends the screen.
     */
    @OnClick(R.id.iv_quxiao)
    public void onViewClicked() {
        finish();
    }
}
