/*
 * Runs a search screen that lists stored search history and server-supplied hot keywords, and
 * switches to a paged, pull-to-refresh result list once a term is searched. initView builds the
 * three lists before initData fills the history list from the SearchHistory table and fetches hot
 * keywords. Every search path goes through searchRequest, which stores the term, swaps the visible
 * panels and calls onRefresh. onRefresh and onLoadMoreRequested both call getData, whose callbacks
 * use the shared page, searchContent and isLoadErr fields to replace, extend or drop results. The
 * first hot keyword is cached in preferences and becomes the input hint on a later launch.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galtavel.yueji.R;
import com.galtavel.yueji.bean.HotBean;
import com.galtavel.yueji.bean.SearchArticleBean;
import com.galtavel.yueji.db.SearchHistory;
import com.galtavel.yueji.ui.adapter.HotAdapter;
import com.galtavel.yueji.ui.adapter.SearchAdapter;
import com.galtavel.yueji.ui.adapter.SearchVideoAdapter;
import com.galtavel.yueji.ui.base.BaseActivity;
import com.galtavel.yueji.utils.JSONUtil;
import com.galtavel.yueji.utils.LogUtils;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener{


    @Bind(R.id.tv_title)
    EditText tvTitle;
    @Bind(R.id.ll_sousu)
    LinearLayout llSousu;
    @Bind(R.id.tv_cancel)
    ImageView tCancel;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_hot)
    TextView tvHot;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.ll_hot)
    LinearLayout llHot;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_del_key)
    ImageView ivDelKey;
    @Bind(R.id.iv_del_all)
    ImageView ivDelAll;

    @Bind(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @Bind(R.id.ll_search_finish)
    LinearLayout llSearchFinish;

    @Bind(R.id.swp)
    SwipeRefreshLayout swp;

    List<SearchHistory> historyList;
    private List<SearchHistory> mList;
    private List<HotBean.DataBean> mList2;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mLayoutManager2;
    private SearchAdapter searchAdapter;
    private HotAdapter hotAdapter;
    private int mPosition = 0;
    private String sid;

    private String url, searchContent;
    private int page = 1;
    private boolean isLoadErr = false;
    private String tag = "SearchActivity";
    private List<Fragment> fragments;


    TextView textView;
    private View emptyView;
    private List<SearchArticleBean.DataBean> videos;
    private SearchVideoAdapter searchArticleAdapter;
    private String preVcontent, preAcontent;
    private String hot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        settitleColor(R.color.zhuti);
        // This is read before initView so the hint can use it; it holds the keyword cached by an
        // earlier getHotRequest, because this screen's request has not run yet.
        hot = PreferenceUtils.getString("HOT", "");
        initView();
        initData();
    }

    /**
     * The most history rows kept in the database when the screen opens; initData deletes any older
     * ones beyond this.
     */
    private int count = 6;

    /**
     * Loads stored history into mList, first pruning the table to count rows. Example with nine
     * rows r1..r9 in findAll order: reversing gives r9..r1, indices 6 to 8 hold r3, r2 and r1, and
     * those are deleted. The re-read then returns r4..r9, and the final reversal puts r9 first for
     * display. With six or fewer rows nothing is deleted and the list is only reversed.
     */
    private void initData() {
        historyList = DataSupport.findAll(SearchHistory.class);
        if (historyList.size() != 0) {
            if (historyList.size() > count) {
                Collections.reverse(historyList);
                for (int i = count; i < historyList.size(); i++) {
                    DataSupport.delete(SearchHistory.class, historyList.get(i).getId());
                }
                historyList.clear();
                historyList = DataSupport.findAll(SearchHistory.class);
            }
            Collections.reverse(historyList);
            for (int i = 0; i < historyList.size(); i++) {
                mList.add(historyList.get(i));
            }


        }
        searchAdapter.notifyDataSetChanged();
        getHotRequest();
    }

    /**
     * Fetches hot keywords and appends them to mList2 when the status is 200; any other status
     * shows the server's msg. A parse failure, including a null status, lands in the catch and
     * shows the generic error toast instead.
     */
    private void getHotRequest() {
        OkGo.<String>get("http://api.example/api/search/get")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.e(tag, "s=" + response.body().toString());
                            HotBean hotBean = JSONUtil.fromJson(response.body().toString(), HotBean.class);
                            if (hotBean.status.equals("200")) {
                                mList2.addAll(hotBean.data);
                                hotAdapter.notifyDataSetChanged();
                                if (mList2.size() > 0) {
                                    // Only the first keyword is cached; onCreate reads it back
                                    // under the same HOT key to build the input hint.
                                    PreferenceUtils.putString("HOT", mList2.get(0).keyword);
                                }
                            } else {
                                ToastUtils.showShort(SearchActivity.this, hotBean.msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(SearchActivity.this, getString(R.string.error_message));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort(SearchActivity.this, getString(R.string.error_network));
                    }
                });
    }


    /**
     * This must run before initData, because it creates mList, mList2, videos and every adapter
     * that later code fills. History and hot keywords each use a two-column grid, and the history
     * list has change animations turned off.
     */
    private void initView() {
        // 搜索历史
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<SearchHistory>();
        searchAdapter = new SearchAdapter(R.layout.item_search_history, mList);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
        searchAdapter.setOnItemChildClickListener(this);


        // 热词
        mList2 = new ArrayList<HotBean.DataBean>();
        mLayoutManager2 = new GridLayoutManager(recyclerView2.getContext(), 2);
        recyclerView2.setLayoutManager(mLayoutManager2);
        hotAdapter = new HotAdapter(R.layout.item_search_hot, mList2);
        recyclerView2.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this);
        if (!TextUtils.isEmpty(hot)) {
            tvTitle.setHint("大家都在搜:"+hot);
        }

        // The keyboard's search action re-reads history from the database so that searchRequest's
        // duplicate check sees the current rows. Returning true consumes the action; any other
        // action falls through to default handling.
        tvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    historyList.clear();
                    historyList = DataSupport.findAll(SearchHistory.class);
                    String s = tvTitle.getText().toString();
                    searchRequest(s);
                    return true;
                }
                return false;
            }
        });

        videos = new ArrayList<>();
        // searchContent is still null at this point; getData hands the adapter the current term
        // through setSearchContent on each first page.
        searchArticleAdapter = new SearchVideoAdapter(R.layout.item_search_article, videos, searchContent);
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        swp.setOnRefreshListener(this);
        swp.setColorScheme(R.color.zhuti, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, R.color.zhuti);
        searchArticleAdapter.setOnLoadMoreListener(this, recyclerView3);
        searchArticleAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        searchArticleAdapter.setOnItemClickListener(this);
        recyclerView3.setAdapter(searchArticleAdapter);
        // Inflated against recyclerView3's parent only to get layout params, and not attached;
        // getData sets it as the empty view when a first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_content_search, (ViewGroup) recyclerView3.getParent(), false);
        textView = emptyView.findViewById(R.id.tv_hint);
        textView.setText("无搜索文章内容");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Acts only for the history adapter, the one registered for child clicks. The row is deleted
     * by its database id and then removed from the adapter at the same position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SearchAdapter) {
            DataSupport.delete(SearchHistory.class, searchAdapter.getData().get(position).getId());
            searchAdapter.remove(position);
        }
    }

    /**
     * One handler serves all three adapters and tells them apart by type. History and hot items
     * start a new search with their text, and a result item opens its article unless articleId is
     * empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //搜索历史返回
        if (adapter instanceof SearchAdapter) {
            searchRequest(searchAdapter.getData().get(position).getContent());
        } else if (adapter instanceof HotAdapter) {//热词反馈
            searchRequest(hotAdapter.getData().get(position).keyword);
        } else if (adapter instanceof SearchVideoAdapter) {
            SearchArticleBean.DataBean dataBean = searchArticleAdapter.getData().get(position);
            if (!TextUtils.isEmpty(dataBean.articleId)) {
                WenZActivity.startActivity(this, dataBean.articleId);
            }
        }
    }

    /**
     * Single entry point for running a search; an empty term only shows a toast. The term is saved
     * as a new row after any rows in historyList with the same content are deleted, so each term
     * is stored once. historyList holds whatever was last loaded: the search action and the button
     * reload it first, but history and hot clicks do not.
     */
    private void searchRequest(String s) {
        if (!TextUtils.isEmpty(s)) {
            showLoading();
            //搜索词储存
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setContent(s);
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).content.equals(s)) {
                    DataSupport.delete(SearchHistory.class, historyList.get(i).id);
                }
            }
            searchHistory.save();

            // Puts the chosen term into the input, so a history or hot click shows what is being
            // searched; getData reads searchContent, so it must be set before onRefresh.
            tvTitle.setText(s);
            searchContent = s;
            // Hides the history and hot panels and shows the results; iv_del_key reverses this.
            llSearchFinish.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.GONE);
            llHot.setVisibility(View.GONE);
            onRefresh();
        } else {
            ToastUtils.showShort(SearchActivity.this, "请输入搜索词");
        }
    }


    @OnClick({R.id.tv_cancel, R.id.iv_del_key, R.id.tv_search, R.id.iv_del_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_del_key:
                // Clears the term and returns to the history and hot panels; searchContent and the
                // loaded results are kept.
                tvTitle.setText("");
                llHistory.setVisibility(View.VISIBLE);
                llHot.setVisibility(View.VISIBLE);
                llSearchFinish.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // History is reloaded so searchRequest compares against the current rows. An empty
                // term does nothing here, so searchRequest's toast is never reached from this
                // button.
                historyList.clear();
                historyList = DataSupport.findAll(SearchHistory.class);
                String s = tvTitle.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    searchRequest(s);
                }
                break;
            case R.id.iv_del_all:
                // Empties the table and both in-memory lists, then redraws the now empty history
                // grid.
                DataSupport.deleteAll(SearchHistory.class);
                mList.clear();
                historyList.clear();
                searchAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Requests one page of ten results for searchContent at the current page. A first page
     * replaces the list, a later page appends to it, and a later page with fewer than ten items
     * ends load-more.
     */
    public void getData() {
        LogUtils.e(tag, " searchContent=" + searchContent);
        // The page and keyword this request asks for; a reply to an older request is dropped.
        final int mPage = page;
        final String mContent = searchContent;
        OkGo.<String>get("http://api.example/api/ac/search")
                .params("title", searchContent)
                .params("page", page)
                .params("pageSize", 10)
                .tag(searchContent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "搜索成功=" + response.body().toString());
                        // Example: a page 2 request is still in flight when a new search resets
                        // page to 1. Its reply carries mPage 2, fails this check and is ignored,
                        // including the loading dismissal below.
                        if (mPage != page || !TextUtils.equals(mContent, searchContent)) {
                            return;
                        }
                        try {
                            SearchArticleBean searchArticleBean = JSONUtil.fromJson(response.body().toString(), SearchArticleBean.class);

                            if (searchArticleBean.status.equals("200")) {
                                // An empty first page still replaces the old results before the
                                // empty view is set, so a previous search's items do not remain on
                                // screen.
                                if (page == 1) {
                                    if (searchArticleBean.data.size() == 0) {
                                        searchArticleAdapter.setNewData(searchArticleBean.data);
                                        searchArticleAdapter.setEmptyView(emptyView);
                                    } else {
                                        searchArticleAdapter.setNewData(searchArticleBean.data);
                                        searchArticleAdapter.loadMoreComplete();
                                    }
                                    searchArticleAdapter.setSearchContent(searchContent);

                                } else {
                                    searchArticleAdapter.addData(searchArticleBean.data);
                                    // Fewer than pageSize items means no more pages. For example,
                                    // page 3 returning 4 items ends load-more, while exactly 10
                                    // keeps it open even if the next page turns out to be empty.
                                    if (searchArticleBean.data.size() < 10) {
                                        searchArticleAdapter.loadMoreEnd();
                                    } else {
                                        searchArticleAdapter.loadMoreComplete();
                                    }
                                }
                                isLoadErr = false;
                            } else {
                                // A non-200 first page leaves the old list as it is. On a later
                                // page the flag makes onLoadMoreRequested retry the same page
                                // instead of skipping it.
                                if (page != 1) {
                                    isLoadErr = true;
                                    searchArticleAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(SearchActivity.this, getString(R.string.error_message));
                        }
                        if (dialog!=null){
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is handled like a non-200 reply: only later pages set
                        // the error flag and show the load-more failure.
                        if (page != 1) {
                            isLoadErr = true;
                            searchArticleAdapter.loadMoreFail();
                        }
                        if (dialog!=null){
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        searchArticleAdapter.setEnableLoadMore(true);
                        if (page == 1 && swp != null) {
                            swp.setRefreshing(false);
                            searchArticleAdapter.disableLoadMoreIfNotFullPage();
                        }
                        Save();
                    }
                });
    }

    /**
     * Posts the current searchContent to the save endpoint; the reply is only logged.
     */
    public void Save() {
        OkGo.<String>post("http://api.example/api/search/save")
                .params("keyword", searchContent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e(tag, "s=" + response.body().toString());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isLoadErr) {
            page++;
        }
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchArticleAdapter.setEnableLoadMore(false);
        getData();
    }
}
