/*
 * Exercises the points screens under Robolectric against the test server. Each test logs in a
 * seeded user, reaches JifenActivity from the mine page or builds a screen directly, then waits
 * for the asynchronous list to fill before reading row texts. The rows helper reads the texts of
 * one view id from the children a RecyclerView has laid out, and page reaches the list inside a
 * ViewPager tab through TabAdapter. Account 13800000001 has records and 13800000002 has none. Some
 * tests change the server store or its routes before the screen opens.
 */
package com.galtavel.yueji;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.yueji.ui.activity.JifenActivity;
import com.galtavel.yueji.ui.activity.JifenDuiHuanActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineRenWuActivity;
import com.galtavel.yueji.ui.activity.ShoppShangPinXqActivity;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.fragement.JifenFragment;
import com.galtavel.yueji.ui.fragement.JifenThFragment;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PointsTest extends AppTestBase {

    /** The texts of one id in the shown rows of the list. */
    static List<String> rows(RecyclerView list, int id) {
        // Only children that are laid out are read, not the whole adapter data, so callers wait
        // for the count they expect before asserting.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without this id, such as an empty view or a footer, give null and are
            // skipped, so they never add an entry.
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) texts.add(text(v));
        }
        return texts;
    }

    /**
     * Goes through the real navigation: login, then a click on tv_wdjf on the mine page, then the
     * activity that click started.
     */
    private JifenActivity openPoints(String phone) throws Exception {
        MainActivity main = login(phone);
        click(MineTest.mine(main).findViewById(R.id.tv_wdjf));
        return next(main, JifenActivity.class);
    }

    private static RecyclerView page(JifenActivity a, int index) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The tab fragment's view must already exist, because getView is called on it directly.
        return ((TabAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.mrecyclerView);
    }

    @Test
    public void pointsHistoryShowsTheTotalAndEarnedRowsNewestFirst() throws Exception {
        JifenActivity a = openPoints("13800000001");
        RecyclerView earned = page(a, 0);
        // The rows arrive from the server after the screen opens, so the test waits for both rows
        // before checking the total and the order.
        waitFor(() -> rows(earned, R.id.tv_xmming).size() == 2);
        assertEquals("1200", text(a.findViewById(R.id.tv_jfsz)));
        assertEquals("[幸运大转盘, 观看视频]", rows(earned, R.id.tv_xmming).toString());
        // The values line up with the titles above, so the newest row comes first in both lists.
        assertEquals("[+20, +10]", rows(earned, R.id.tv_shuzhi).toString());
    }

    @Test
    public void exchangeTabListsSpentPointsAndStoresTheTotal() throws Exception {
        JifenActivity a = openPoints("13800000001");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView spent = page(a, 1);
        waitFor(() -> rows(spent, R.id.tv_xmming).size() == 1);
        assertEquals("[积分兑换口罩]", rows(spent, R.id.tv_xmming).toString());
        TextView value = spent.getChildAt(0).findViewById(R.id.tv_shuzhi);
        assertEquals("-1000", text(value));
        // A spent row's value is drawn in font3, which is checked against the resource rather than
        // a fixed number.
        assertEquals(a.getResources().getColor(R.color.font3), value.getCurrentTextColor());
        // Loading the spent tab also stores the points total in preferences under MENDIAN_JIFEN.
        assertEquals("1200", PreferenceUtils.getString("MENDIAN_JIFEN", ""));
    }

    @Test
    public void noRecordsShowTheEmptyView() throws Exception {
        JifenActivity a = openPoints("13800000002");
        // Waiting for this account's own total first makes sure the reply has arrived before the
        // list is checked.
        waitFor(() -> "300".equals(text(a.findViewById(R.id.tv_jfsz))));
        RecyclerView earned = page(a, 0);
        waitFor(() -> earned.getChildCount() == 1);
        // With no records the only child is the empty view, and its first child holds the message.
        assertEquals("暂无积分记录", text(((ViewGroup) earned.getChildAt(0)).getChildAt(0)));
    }

    @Test
    public void rulesDialogOpensAndCloses() throws Exception {
        JifenActivity a = openPoints("13800000001");
        click(a.findViewById(R.id.iv_jfsm));
        // The dialog shown by the iv_jfsm click is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_zd));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void taskListStartsEmptyWithItsPlaceholder() {
        // Built without a login, so the list has no data and the ll_qs placeholder must be
        // visible.
        MineRenWuActivity a = Robolectric.buildActivity(MineRenWuActivity.class).setup().get();
        assertEquals("我的任务", text(a.findViewById(R.id.tv_titlebar)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_qs).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void taskRowActionsCancelAndOpen() {
        // The list never has rows (and a row would load an outside picture), so the row's two
        // actions are handed to the screen's child-click listener as the adapter would.
        MineRenWuActivity a = Robolectric.buildActivity(MineRenWuActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        // A detached row inflated from the item layout supplies views with the real ids, which the
        // listener switches on.
        View row = a.getLayoutInflater().inflate(R.layout.item_activity_renwu, null);
        a.onItemChildClick(adapter, row.findViewById(R.id.tv_qx), 0);
        assertEquals("取消", lastToast());
        a.onItemChildClick(adapter, row.findViewById(R.id.ll_xq), 0);
        assertEquals("详情", lastToast());
    }

    @Test
    public void exchangeScreenListsProductsAndOpensOne() throws Exception {
        // Nothing opens this screen, so it is started as the manifest declares it.
        login("13800000001");
        JifenDuiHuanActivity a = Robolectric.buildActivity(JifenDuiHuanActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("玻尿酸补水面膜 10片装", rows(list, R.id.tv_title).get(0));
        assertEquals("￥129", rows(list, R.id.tv_sj).get(0));
        click(list.getChildAt(0).findViewById(R.id.ll_xq));
        // The row's ll_xq opens the product detail screen with the product id 901 in the ID extra.
        assertEquals("901", next(a, ShoppShangPinXqActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void exchangeScreenLoadsTheNextPageAtTheBottom() throws Exception {
        // Eight copies of product 901, with ids 980 to 987, are added before the screen loads, so
        // the list can fill more than one page.
        for (int i = 0; i < 8; i++) {
            JsonObject p = server.store().find("products", "productId", "901").deepCopy();
            p.addProperty("productId", "98" + i);
            server.store().insert("products", p);
        }
        login("13800000001");
        JifenDuiHuanActivity a = Robolectric.buildActivity(JifenDuiHuanActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds ten products, and the test expects thirteen once scrolling to the
        // end brings the next page.
        waitFor(() -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 13);
    }

    @Test
    public void historyLoadsTheNextPageAtItsEnd() throws Exception {
        server.route("/api/score/get", req -> { // a server that pages: ten rows on each of pages 1 and 2
            JsonArray list = new JsonArray();
            // From page 3 on, the page test fails at once, so the list comes back empty and
            // loading more stops after twenty rows.
            for (int i = 0; i < 10 && req.intParam("page", 1) <= 2; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("title", "第" + req.intParam("page", 1) + "页");
                row.addProperty("score", "+1");
                row.addProperty("createTime", 1700000000000L);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userCcore", "1200");
            data.add("scoreDetail", list);
            return data;
        });
        JifenActivity a = openPoints("13800000001");
        // Both tabs ask the same route, so each tab must page the same way.
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView history = page(a, tab);
            // A count above ten is the ten rows of page 1 plus the footer, which is position 10.
            waitFor(() -> history.getAdapter().getItemCount() > 10);
            history.scrollToPosition(10); // the footer comes into view: load more
            waitFor(() -> ((BaseQuickAdapter) history.getAdapter()).getData().size() == 20);
        }
    }

    @Test
    public void clearingTheHistoryEmptiesTheShownList() throws Exception {
        JifenActivity a = openPoints("13800000001");
        ViewPager pager = a.findViewById(R.id.viewpager);
        ((JifenFragment) ((TabAdapter) pager.getAdapter()).getItem(0)).deletJifen();
        ((JifenThFragment) ((TabAdapter) pager.getAdapter()).getItem(1)).deletJifen();
        assertEquals(0, page(a, 0).getAdapter().getItemCount());
        assertEquals(0, page(a, 1).getAdapter().getItemCount());
    }

    @Test
    public void pagesLeftWhileLoadingLoadAgainWhenBack() throws Exception {
        JifenActivity a = openPoints("13800000001");
        // The first load must finish before the pages are copied, or a pending reply would be
        // mistaken for the reload.
        settle();
        FragmentManager fm = a.getSupportFragmentManager();
        // Copied so that the loops below go over one fixed set of fragments while the transactions
        // change the manager.
        List<Fragment> pages = new ArrayList<>(fm.getFragments());
        synchronized (server.store()) { // the server answers nothing while the test holds its store
            // Each fragment in the manager is cast to OnRefreshListener, so a fragment without it
            // would throw here.
            for (Fragment f : pages) ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
            // Detached while their refresh is still held back, so the replies come back to pages
            // that are not attached.
            for (Fragment f : pages) fm.beginTransaction().detach(f).commitNow();
        }
        // Lets the held replies finish while the pages are detached.
        settle();
        for (Fragment f : pages) fm.beginTransaction().attach(f).commitNow();
        RecyclerView earned = page(a, 0);
        // After reattaching, the earned tab has to load again and show its two rows.
        waitFor(() -> rows(earned, R.id.tv_xmming).size() == 2);
    }
}
