/*
 * Builds a page with a search hint, a horizontal strip of users and a row of tabs whose pages come
 * from server data. When the activity is created, the views are set up and one request fetches the
 * first page of data. Its success callback fills the user strip and creates one child page and one
 * tab for each category. The lists and the adapter made during setup are shared with that callback
 * and with item clicks, so setup must come first. Clicks on bound views go to one handler that
 * opens the search or posting screen, and taps on a user open a profile.
 */
package com.galtavel.yueji.ui.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.QzsyBean;
import com.galtavel.yueji.ui.activity.FatieActivity;
import com.galtavel.yueji.ui.activity.Person2Activity;
import com.galtavel.yueji.ui.activity.SearchActivity;
import com.galtavel.yueji.ui.adapter.QzlbFenAdapter;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.base.BaseLazyFragment;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;
import com.galtavel.yueji.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * des: 圈子页面
 */

public class QuanziFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @Bind(R.id.tv_ss)
    TextView tvSs;

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.fs_viewPager)
    ViewPager viewpager;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.iv_lb)
    ImageView ivLb;
    @Bind(R.id.rl_db)
    RelativeLayout rlDb;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    private View view;

    /**
     * Serves as both the log tag and the request tag, and onDestroyView cancels requests by this
     * tag.
     */
    private String tag = "QuanziFragment";
    private QzlbFenAdapter mAdapter;
    /**
     * Backs the user strip, and onItemClick indexes it by adapter position, so it must stay the
     * same list that is handed to setNewData.
     */
    private List<QzsyBean.DataBean.UserBean> mImagelist = new ArrayList<>();
    private List<QzsyBean.DataBean.ClassifyBean> mTitlelist = new ArrayList<>();
    private List mList;
    private List fragments;
    private String hotContent = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_quanzi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs before the request so that mAdapter and fragments already exist when the
        // callback writes into them.
        initview();
        initViewData();
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void initview() {
        hotContent = PreferenceUtils.getString("HOT", "面膜");
        tvSs.setText("大家都在搜:" + hotContent);
        mTitlelist = new ArrayList<>();
        fragments = new LinkedList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置滑动方向为横向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new QzlbFenAdapter(R.layout.item_fragment_qz_lb, mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request is cancelled, since its callback reads the bound fields. This then
        // clears the bound view fields once the view is gone, so the fragment holds no stale view
        // references.
        OkGo.getInstance().cancelTag(tag);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_title2, R.id.tv_ss, R.id.iv_lb, R.id.iv_fatie})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, because every bound click target shares this one
        // handler.
        switch (view.getId()) {
            case R.id.tv_ss:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.iv_fatie:
                UIUtils.startActivity(getActivity(), FatieActivity.class);

                break;
        }
    }

    private void initViewData() {
        // Requests the first page of ten items with no category id. The tag lets onDestroyView
        // cancel the request if the view goes away before the reply arrives.
        OkGo.<String>get("http://mask.example/api/ac/get2")
                .params("page", 1)
                .params("pageSize", 10)
                .params("articleClassifyId", (String) null)
                .tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // optString returns an empty string when status is missing, so such a
                            // reply, like any status other than 200, leaves the screen unchanged.
                            if (jsonObject.optString("status").equals("200")) {
                                QzsyBean qzsyBean = JSONUtil.fromJson(response.body().toString(), QzsyBean.class);
                                // Emptied first, so a view created again shows the users once
                                // rather than appending them to the old ones.
                                mImagelist.clear();
                                mImagelist.addAll(qzsyBean.data.user);
                                mAdapter.setNewData(mImagelist);

                                mTitlelist.addAll(qzsyBean.data.classify);
                                List<String> titles = new ArrayList<>();
                                // Each category becomes one child page and one tab. For categories
                                // with ids 3 and 7, the loop makes two ZuiXinzxFragment pages
                                // whose type arguments are 3 and 7. titles holds their two titles
                                // in the same order, so titles.get(i) is the title just added.
                                for (int i = 0; i < qzsyBean.data.classify.size(); i++) {
                                    LogUtils.i(tag, "Id=" + i);
                                    ZuiXinzxFragment fragment;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", qzsyBean.data.classify.get(i).articleClassifyId);
                                    fragment = new ZuiXinzxFragment();
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                    titles.add(qzsyBean.data.classify.get(i).title);
                                    tabs.addTab(tabs.newTab().setText(titles.get(i)));
                                }
                                // The child fragment manager is used because the pages live inside
                                // this fragment. setupWithViewPager then links tab selection with
                                // page swipes and rebuilds the tab row from the adapter's page
                                // titles.
                                TabAdapter adapter = new TabAdapter(getChildFragmentManager(), fragments, titles);
                                viewpager.setAdapter(adapter);
                                tabs.setupWithViewPager(viewpager);

                            }
                        } catch (Exception e) {
                            // Any parse failure, including a reply without data, is only logged,
                            // and the strip and tabs stay as they were.
                            LogUtils.e(tag, getString(R.string.error_message));

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or server error only shows a short toast, and no retry is
                        // made.
                        ToastUtils.showShort(getActivity(), getString(R.string.error_network));

                    }

                });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position maps straight to mImagelist because the adapter was given that list, so a tap
        // opens the profile for that user's userId.
        Person2Activity.startActivity(getActivity(), mImagelist.get(position).userId);
    }
}
