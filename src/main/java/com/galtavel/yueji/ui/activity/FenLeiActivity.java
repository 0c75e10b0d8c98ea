/*
 * Shows shop categories as swipeable tabs, one FenLeiFragment per category. The category id passed
 * in the "ID" extra is sent to the server, and the returned classifications fill mlist.
 * initFragment then builds titles, fragment arguments and the adapter from mlist, and opens the
 * tab whose classifyId equals that id.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.galtavel.yueji.bean.ScflBean;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.fragement.FenLeiFragment;
import com.galtavel.yueji.ui.widget.TabPagerIndicator;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FenLeiActivity extends BaseActivity {

    private String tag = "FenLeiActivity";

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.pagerIndicator)
    TabPagerIndicator mPagerIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;


    private List<ScflBean.DataBean.ClassifysBean> mlist = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabAdapter mAdapter;
    /**
     * Stays 0 when no category matches mId, so the first tab opens.
     */
    private int index;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenlei);
        ButterKnife.bind(this);

        initview();
    }


    /**
     * Puts the category id under the "ID" extra that initview reads back.
     */
    public static void startActivity(Context context, String s) {
        context.startActivity(new Intent(context, FenLeiActivity.class).putExtra("ID", s));
    }


    private void initview() {
        tvTitlebar.setText("商城分类");//标题
        mId = getIntent().getStringExtra("ID");
        mPagerIndicator.setTextSize(15);//设置文字大小
        mPagerIndicator.setTabPaddingLeftRight(29);
        // Keeps up to nine pages on each side of the current one alive, so switching tabs does not
        // rebuild fragments.
        mViewPager.setOffscreenPageLimit(9);

        getTitleData();

    }

    private void setChangelView() {
        initColumnData();
        initFragment();
    }

    private void initColumnData() {
        LogUtils.i(tag, " mlist=" + mlist.size());
    }

    /**
     * @Description:设置tab标题
     */
    private void initFragment() {
        // Both lists are cleared first, so running this again does not duplicate tabs.
        titles.clear();
        fragments.clear();
        for (int i = 0; i < mlist.size(); i++) {
            titles.add(mlist.get(i).title);
            int Id = mlist.get(i).classifyId;
            LogUtils.i(tag, "Id=" + Id);

            // Each fragment gets its position as "tag", its classifyId as "SpID" and its tab
            // title.
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            bundle.putInt("SpID", Id);//商品ID
            bundle.putString("title", titles.get(i));

            FenLeiFragment df = new FenLeiFragment();
            df.setArguments(bundle);
            fragments.add(df);

            // The match is on the string form, so mId "12" picks the entry with classifyId 12. If
            // several match, the last one wins.
            if (mId.equals(mlist.get(i).classifyId + "")) {
                index = i;
                LogUtils.e(tag, "index=" + index);
            }

        }

        mAdapter = new TabAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mPagerIndicator.setViewPager(mViewPager);
        // The tab is selected after the indicator is attached, so the indicator shows the same
        // position.
        mViewPager.setCurrentItem(index);
        mAdapter.notifyDataSetChanged();

        // Page changes are only logged.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(tag, " position2---" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    //获取标题数据
    private void getTitleData() {
        // Labels the request with the activity's tag string.
        OkGo.<String>get("http://app-server.example/api/tbk/gcp")//商品分类查询
                .params("classifyId", mId)
                .params("client", "android")
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject ob = new JSONObject(response.body().toString());
                            LogUtils.e(tag, "S=" + response.body().toString());
                            if (ob.optString("status").equals("200")) {
                                ScflBean b = JSONUtil.fromJson(response.body().toString(), ScflBean.class);

                                // The list is replaced rather than appended, and the tabs are
                                // rebuilt only when the status is "200".
                                mlist.clear();
                                mlist.addAll(b.data.classifys);//分类信息
                                setChangelView();
                            }
                        } catch (Exception e) {
                            // Bad JSON or missing fields end here and show an error toast instead
                            // of tabs.
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_network));
                    }
                });
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

}
