/*
 * Covers the store tab of the main screen and the screens it opens, running them under Robolectric
 * against the test server's seeded data. Helpers locate the tab's fragment, wait for its list to
 * fill, scroll rows into view and read the intents a screen queued, so a test can follow a click
 * without building the next screen. The Taobao web page is driven by calling its client callbacks
 * directly to simulate page starts, errors and titles. Each Taobao link is expected to end in the
 * same toast.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galtavel.yueji.ui.activity.FenLeiActivity;
import com.galtavel.yueji.ui.activity.LunBoGuanGaoActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.ShoppShangPinXqActivity;
import com.galtavel.yueji.ui.activity.WebTBActivity;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.activity.ZtActivity;
import com.galtavel.yueji.ui.adapter.LygAdapter;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.fragement.ShoppFragment;
import com.galtavel.yueji.ui.widget.TabPagerIndicator;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The affiliate store front (商城 tab): banners, categories, specials, topics; the Taobao web view and the ad popup. */
public class ShopFrontTest extends AppTestBase {
    /**
     * Every Taobao link is checked against this text through lastToast, so the link under test
     * must be the last thing to show a toast.
     */
    private static final String TAOBAO_MISSING = "未安装淘宝app,请先安装!";

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    /** The row view at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling, then idling, lets the layout pass run. Without it,
        // findViewHolderForAdapterPosition returns null for a position that was never laid out,
        // and reading itemView fails.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ShoppFragment storeTab(MainActivity main) {
        // Finds the fragment by type among those held by the main screen's fragment manager, and
        // fails the test with an AssertionError when none is there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppFragment) return (ShoppFragment) f;
        }
        throw new AssertionError("no 商城 tab");
    }

    /** The 商城 tab's list, loaded: banner head, category row and the three seeded specials. */
    private static RecyclerView storeFront(MainActivity main) throws Exception {
        RecyclerView rows = list(storeTab(main).getView());
        // Waiting on the adapter count holds until the store data has loaded. The idle after it
        // lets the rows lay out so their children can be read.
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        idle();
        return rows;
    }

    /** The intent the screen started last, which must be for that class (the screen is not built). */
    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the intents in the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of the category page at index. */
    private static View page(FenLeiActivity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        // Returns the root view of the fragment behind the pager page. That view exists only once
        // the pager has created the page.
        return ((TabAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The category screen opened from the category at index on the 商城 tab, with its five tabs. */
    private FenLeiActivity openCategory(int index) throws Exception {
        MainActivity main = login("13800000001");
        // Row 1 of the store list holds the category strip, and the tap goes to the clickable
        // layout inside the item at index.
        RecyclerView categories = (RecyclerView) row(storeFront(main), 1).findViewById(R.id.rl_fl);
        click(categories.getChildAt(index).findViewById(R.id.ll_sp));
        FenLeiActivity screen = next(main, FenLeiActivity.class);
        // The indicator's first child is the strip of tab views. Waiting for five of them ensures
        // the category list has arrived.
        ViewGroup tabs = (ViewGroup) ((TabPagerIndicator) screen.findViewById(R.id.pagerIndicator)).getChildAt(0);
        waitFor(() -> tabs.getChildCount() == 5);
        return screen;
    }

    @Test
    public void storeFrontShowsBannersCategoriesAndSpecialsAndRefreshes() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView rows = storeFront(main);
        ViewGroup banner = (ViewGroup) row(rows, 0).findViewById(R.id.banner_guide_content);
        // The banner pager is the first child of the banner view and holds three pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView categories = (RecyclerView) row(rows, 1).findViewById(R.id.rl_fl);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("面膜", text(categories.getChildAt(0).findViewById(R.id.tv_title)));
        View special = row(rows, 2);
        RecyclerView products = (RecyclerView) special.findViewById(R.id.rl_fl);
        assertEquals(3, products.getAdapter().getItemCount());
        View first = products.getChildAt(0);
        assertEquals("蚕丝补水面膜", text(first.findViewById(R.id.tv_title)));
        // The store-front row shows the original price and sold count on two lines. The category
        // page and the topic page format the same numbers with two spaces and with one space.
        assertEquals("原价￥59\n已售1037件", text(first.findViewById(R.id.tv_jg)));
        assertEquals("￥39", text(first.findViewById(R.id.tv_vip_jg)));
        // Row 4 is the last of the five loaded rows, and its rl_zwsp view is shown.
        assertEquals(View.VISIBLE, row(rows, 4).findViewById(R.id.rl_zwsp).getVisibility());
        // Copying an existing special under a new id adds one special on the server, so the
        // refresh should raise the row count from 5 to 6.
        JsonObject added = server.store().find("tbkspecials", "specialId", "9152").deepCopy();
        added.addProperty("specialId", "9154");
        server.store().insert("tbkspecials", added);
        storeTab(main).onRefresh();
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
    }

    @Test
    public void bannersOpenAProductAnArticleOrTaobao() throws Exception {
        MainActivity main = login("13800000001");
        ViewGroup banner = (ViewGroup) row(storeFront(main), 0).findViewById(R.id.banner_guide_content);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Page 0 opens product 901 and page 1 opens article 601, and each check consumes the
        // intent it queued.
        click(pages.getChildAt(0));
        assertEquals("901", started(main, ShoppShangPinXqActivity.class).getStringExtra("ID"));
        click(pages.getChildAt(1));
        assertEquals("601", started(main, WenZActivity.class).getStringExtra("ID"));
        // After jumping to page 2 without animation and idling, the click goes to the pager's last
        // child.
        pages.setCurrentItem(2, false);
        idle();
        click(pages.getChildAt(pages.getChildCount() - 1));
        assertEquals(TAOBAO_MISSING, lastToast());
    }

    @Test
    public void specialProductOpensTaobao() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView products = (RecyclerView) row(storeFront(main), 2).findViewById(R.id.rl_fl);
        click(products.getChildAt(0).findViewById(R.id.ll_sp));
        assertEquals(TAOBAO_MISSING, lastToast());
    }

    @Test
    public void categoryOpensOnTheTappedCategoryAmongAllTabs() throws Exception {
        FenLeiActivity screen = openCategory(1);
        ViewGroup tabs = (ViewGroup) ((TabPagerIndicator) screen.findViewById(R.id.pagerIndicator)).getChildAt(0);
        assertEquals("面膜", text(tabs.getChildAt(0)));
        assertEquals("护肤", text(tabs.getChildAt(1)));
        // Tapping category 1 opens the pager on page 1, so the tapped category selects the same
        // index among all tabs.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView products = list(page(screen, 1));
        waitFor(() -> products.getAdapter().getItemCount() == 3);
        idle();
        View row = products.getChildAt(0);
        assertEquals("保湿爽肤水", text(row.findViewById(R.id.tv_title)));
        assertEquals("原价￥59  已售1148件", text(row.findViewById(R.id.tv_jj)));
        assertEquals("￥39", text(row.findViewById(R.id.tv_vip_jg)));
    }

    @Test
    public void anotherTabListsItsProductsAndOpensThemInTaobao() throws Exception {
        FenLeiActivity screen = openCategory(0);
        ViewGroup tabs = (ViewGroup) ((TabPagerIndicator) screen.findViewById(R.id.pagerIndicator)).getChildAt(0);
        // Clicking tab 2 switches the pager to page 2, whose products load on their own.
        click(tabs.getChildAt(2));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView products = list(page(screen, 2));
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("持久口红", text(products.getChildAt(0).findViewById(R.id.tv_title)));
        click(products.getChildAt(0));
        assertEquals(TAOBAO_MISSING, lastToast());
    }

    @Test
    public void categoryWithoutProductsShowsTheEmptyState() throws Exception {
        // Index 4 is the category without products, so its page shows the rl_qs view once loading
        // ends.
        FenLeiActivity screen = openCategory(4);
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        View empty = page(screen, 4).findViewById(R.id.rl_qs);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void specialHeaderOpensItsTopicWithItsProductsThatOpenTaobao() throws Exception {
        MainActivity main = login("13800000001");
        // The header image of the first special opens its topic screen with that special's id,
        // 9151.
        click(row(storeFront(main), 2).findViewById(R.id.iv_head));
        ZtActivity screen = next(main, ZtActivity.class);
        assertEquals("9151", screen.getIntent().getStringExtra("ID"));
        RecyclerView products = list(screen.getWindow().getDecorView());
        // Four rows: position 0 is the header with iv_head, followed by the products.
        waitFor(() -> products.getAdapter().getItemCount() == 4);
        idle();
        assertEquals("专题列表", text(screen.findViewById(R.id.tv_titlebar)));
        assertTrue(products.getChildAt(0).findViewById(R.id.iv_head) != null);
        View first = products.getChildAt(1);
        assertEquals("蚕丝补水面膜", text(first.findViewById(R.id.tv_title)));
        assertEquals("原价￥59 已售1037件", text(first.findViewById(R.id.tv_jg)));
        assertEquals("￥39", text(first.findViewById(R.id.tv_vip_jg)));
        click(first.findViewById(R.id.ll_sp));
        assertEquals(TAOBAO_MISSING, lastToast());
    }

    @Test
    public void specialBoundAfterANewerSpecialRowWasMadeShowsItsOwnProducts() throws Exception {
        RecyclerView rows = storeFront(login("13800000001"));
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Two holders of the special row type are created before the first is bound. The check
        // confirms that binding the older holder still fills its own nested list with the three
        // products at position 2.
        RecyclerView.ViewHolder first = adapter.createViewHolder(rows, LygAdapter.ITEMTYPE_TWO);
        adapter.createViewHolder(rows, LygAdapter.ITEMTYPE_TWO);
        adapter.bindViewHolder(first, 2);
        assertEquals(3, ((RecyclerView) first.itemView.findViewById(R.id.rl_fl)).getAdapter().getItemCount());
    }

    @Test
    public void unknownTopicIsRefused() throws Exception {
        MainActivity main = login("13800000001");
        // Topic id 1 is not among the seeded topics, so loading it ends in a toast.
        ZtActivity.startActivity(main, "1");
        ZtActivity screen = next(main, ZtActivity.class);
        waitForToast("专题不存在");
        // The single remaining row matches the header seen at position 0 on a found topic, so no
        // products were added.
        assertEquals(1, list(screen.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void taobaoPageShowsItsTitleAndUrlAndRefusesLinksWithoutTaobao() throws Exception {
        MainActivity main = login("13800000001");
        String url = server.base() + "/files/pic1.png";
        WebTBActivity.startActivity(main, url, "淘宝好货");
        WebTBActivity screen = next(main, WebTBActivity.class);
        WebView web = (WebView) screen.findViewById(R.id.webViewId);
        assertEquals("淘宝好货", text(screen.findViewById(R.id.tv_title)));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Returning true means the client handles the tbopen link itself instead of the web view
        // loading it. The idle lets the toast appear, and the last loaded url stays the page's own
        // url.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tbopen://m.taobao.com/x"));
        idle();
        assertEquals(TAOBAO_MISSING, lastToast());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** The Taobao page opened from the main screen on pic2, its load of the given url failed. */
    private WebTBActivity failedTaobaoPage(String failing) throws Exception {
        MainActivity main = login("13800000001");
        WebTBActivity.startActivity(main, server.base() + "/files/pic2.png", "淘宝");
        WebTBActivity screen = next(main, WebTBActivity.class);
        WebView web = (WebView) screen.findViewById(R.id.webViewId);
        // Robolectric web views load nothing, so the error and the finish for the failing url are
        // delivered by calling the client's callbacks directly.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", failing);
        shadowOf(web).getWebViewClient().onPageFinished(web, failing);
        return screen;
    }

    @Test
    public void taobaoPageReloadsAfterAnErrorAndGoesBackThenCloses() throws Exception {
        String failing = server.base() + "/files/pic3.png";
        WebTBActivity screen = failedTaobaoPage(failing);
        WebView web = (WebView) screen.findViewById(R.id.webViewId);
        View error = screen.findViewById(R.id.lla_cxlj);
        assertEquals(View.VISIBLE, error.getVisibility());
        click(error);
        assertEquals(failing, shadowOf(web).getLastLoadedUrl());
        // With back history reported, the back arrow steps the web view back once instead of
        // closing the screen, and the close button becomes visible.
        shadowOf(web).setCanGoBack(true);
        click(screen.findViewById(R.id.iv_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_finsh).getVisibility());
        click(screen.findViewById(R.id.iv_finsh));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void taobaoPageShowsTheNextPageAfterAFailedOne() throws Exception {
        WebTBActivity screen = failedTaobaoPage(server.base() + "/files/pic2.png");
        WebView web = (WebView) screen.findViewById(R.id.webViewId);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        String next = server.base() + "/files/pic3.png";
        // A new page starting after the failed one resets the error state, so when it finishes the
        // web view is visible again and the error view is gone.
        client.onPageStarted(web, next, null);
        client.onPageFinished(web, next);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lla_cxlj).getVisibility());
    }

    @Test
    public void taobaoPageWithAnErrorTitleReloadsThatPage() throws Exception {
        WebTBActivity screen = failedTaobaoPage(server.base() + "/files/pic2.png");
        WebView web = (WebView) screen.findViewById(R.id.webViewId);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        String page = server.base() + "/files/pic3.png";
        web.loadUrl(page);
        client.onPageStarted(web, page, null);
        // A received title of Error 404 between start and finish makes the page count as failed,
        // so the error view shows and tapping it reloads that same url.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Error 404");
        client.onPageFinished(web, page);
        View error = screen.findViewById(R.id.lla_cxlj);
        assertEquals(View.VISIBLE, error.getVisibility());
        click(error);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void adPopupShowsItsPicturesAndCloses() throws Exception {
        MainActivity main = login("13800000001");
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(server.base() + "/files/pic1.png",
                server.base() + "/files/pic2.png"));
        // The three lists after the pictures are given one entry per picture, with empty strings
        // and zeros.
        LunBoGuanGaoActivity.startActivity(main, pictures, new ArrayList<>(Arrays.asList("", "")),
                new ArrayList<>(Arrays.asList("", "")), new ArrayList<>(Arrays.asList(0, 0)));
        LunBoGuanGaoActivity screen = next(main, LunBoGuanGaoActivity.class);
        ViewGroup banner = (ViewGroup) screen.findViewById(R.id.banner_guide_content);
        // The banner has two pages, one for each picture passed.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        click(screen.findViewById(R.id.iv_quxiao));
        assertTrue(screen.isFinishing());
    }
}
