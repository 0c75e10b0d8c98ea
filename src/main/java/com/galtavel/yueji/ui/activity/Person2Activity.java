/*
 * Shows another user's profile and a paged list of that user's articles, both loaded for the uid
 * passed in the Intent. onCreate binds the views and sets up the list adapter. It then starts two
 * independent requests: initData for the profile header and initViewData for article page 1. Later
 * pages are fetched through the adapter's load-more callback, with mpage and isLoadErr as shared
 * paging state, and tapping an article opens it in WenZActivity. The profile reply sets the follow
 * label's initial state, and after that the label is only toggled locally.
 */
package com.galtavel.yueji.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.MyApp;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.GerenBean;
import com.galtavel.yueji.bean.WenZhangBean;
import com.galtavel.yueji.ui.adapter.MineWzAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.ui.widget.GlideCircleTransform;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Person2Activity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int GUANZHU_CODE = 10001;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_wz)
    TextView tvWz;
    @Bind(R.id.tv_gz)
    TextView tvGz;
    @Bind(R.id.tv_gzs)
    TextView tvGzs;
    @Bind(R.id.tv_fss)
    TextView tvFss;
    @Bind(R.id.tv_hzs)
    TextView tvHzs;
    @Bind(R.id.mrecyclerView)
    RecyclerView mRecyclerView;
    private String tag = "Person2Activity";
    private String uid;
    /**
     * Mirrors the follow label. It is set from the profile reply's isFollow and then flipped on
     * each tap of tv_gz.
     */
    private boolean isGuanZhu = false;
    private List<WenZhangBean.DataBean> mList;
    private MineWzAdapter mAdapter;
    /**
     * Page number of the latest article request; on page 1 the reply replaces the list instead of
     * appending to it.
     */
    private int mpage = 1;
    /**
     * Set after a later page fails, so the next load-more retries the same mpage instead of
     * skipping past it.
     */
    private boolean isLoadErr = false;
    private int mpageSize = 10;

    public static void startActivity(Context context, String uid) {
        context.startActivity(new Intent(context, Person2Activity.class)
                .putExtra("uid", uid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person2);
        // Binding must come after setContentView and before initView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initView();
        // The profile and article requests run at the same time; neither waits for the other, and
        // their replies may arrive in either order.
        initData();

        initViewData();
    }

    private void initView() {
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter renders item_mine_wenzhang2 rows, is filled later from the replies, and
        // reports child-view taps and load-more requests back to this activity.
        mAdapter = new MineWzAdapter(R.layout.item_mine_wenzhang2, mList);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mList = new ArrayList<>();
        mpage = 1;
        // Load-more stays off until the first article reply's onFinish turns it on, so the adapter
        // cannot ask for page 2 before page 1 has come back.
        mAdapter.setEnableLoadMore(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_gz, R.id.tv_gzs, R.id.tv_fss, R.id.tv_hzs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gz:
                // Only the label and the flag change here. No request is sent, so this tap does
                // not update the server's follow state.
                if (isGuanZhu) {
                    isGuanZhu = false;
                    tvGz.setText("关注");
                } else {
                    isGuanZhu = true;
                    tvGz.setText("已关注");
                }
                break;
        }
    }

    private void initData() {
        OkGo.<String>get("https://app.example/api/user/gui")
                .params("userId", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            // A status other than "200" leaves the header untouched and shows no
                            // message; a parse error is only logged.
                            if (js.optString("status").equals("200")) {
                                GerenBean bean = JSONUtil.fromJson(response.body().toString(), GerenBean.class);
                                Glide.with(Person2Activity.this)
                                        .load(bean.data.user.avatarUrl)
                                        .transform(new GlideCircleTransform(Person2Activity.this))
                                        .into(ivHead);
                                tvName.setText(bean.data.user.nickname);
                                tvWz.setText("文章 " + bean.data.user.releaseNum);
                                tvGzs.setText("关注 " + bean.data.user.followNum);
                                tvFss.setText("| 粉丝 " + bean.data.user.fansNum);
                                tvHzs.setText("| 获赞 " + bean.data.user.likeNum);
                                // The server's isFollow sets the starting state of both the label
                                // and isGuanZhu, overriding any tap made before the reply arrived.
                                if (bean.data.isFollow) {
                                    isGuanZhu = true;
                                    tvGz.setText("已关注");
                                } else {
                                    isGuanZhu = false;
                                    tvGz.setText("关注");
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e(tag, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(Person2Activity.this, getString(R.string.error_network));
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_xq:
                // Reads the article from the adapter's own data, which is the list that the
                // replies fill through setNewData and addData.
                WenZActivity.startActivity(this, mAdapter.getData().get(position).articleId);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: page 2 fails, so isLoadErr becomes true and mpage stays 2. The next call skips
        // the increment and asks for page 2 again, and a success then clears the flag.
        if (!isLoadErr) {
            mpage++;
        }
        initViewData();
    }

    private void initViewData() {
        // Each call sends the current mpage, a page size of 10 and the shown user's uid.
        OkGo.<String>get("https://app.example/api/ac/gua")
                .tag(tag)
                .params("page", mpage)
                .params("pageSize", 10)
                .params("userId", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "S=" + response.body().toString());
                        try {
                            JSONObject js = new JSONObject(response.body().toString());
                            if (js.optString("status").equals("200")) {
                                WenZhangBean bean = JSONUtil.fromJson(response.body().toString(), WenZhangBean.class);
                                LogUtils.e(tag, "mpage=" + mpage);
                                // On page 1 an empty list leaves the adapter as it was, and a
                                // non-empty list replaces its data.
                                if (mpage == 1) {
                                    if (bean.data.size() > 0) {
                                        mAdapter.setNewData(bean.data);
                                        mAdapter.loadMoreComplete();
                                    }

                                } else {
                                    // The end of the list is detected only by an empty page. With
                                    // 23 articles, pages 1 to 3 return 10, 10 and 3 items and
                                    // complete normally. Page 4 returns none, so loadMoreEnd stops
                                    // further requests.
                                    mAdapter.addData(bean.data);
                                    if (bean.data.size() > 0) {
                                        mAdapter.loadMoreComplete();
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                                isLoadErr = false;
                            } else if (mpage != 1) {
                                isLoadErr = true;
                                mAdapter.loadMoreFail();
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(MyApp.getContext(), getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed first page only shows a network toast. A failed later page
                        // keeps mpage as it is, so the retry asks for the same page.
                        if (mpage != 1) {
                            isLoadErr = true;
                            mAdapter.loadMoreFail();
                        } else {
                            ToastUtils.showShort(Person2Activity.this, getString(R.string.error_network));
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so load-more becomes available
                        // after the first reply whatever its outcome, and it is switched on again
                        // after each later reply.
                        mAdapter.setEnableLoadMore(true);
                        if (mpage == 1) {


                        }

                    }
                });

    }
}
