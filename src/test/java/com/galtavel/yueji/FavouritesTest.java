/*
 * Tests the favourites screen, MineScActivity, and its two pages ScShpFragment and ScWenzFragment
 * against the in-process server, whose store each test seeds and reads. open() reaches the screen
 * the way a user does, page() finds a page's root view by fragment class, and row() and rows()
 * read that page's RecyclerView. Tests change server.store() before opening or between taps, then
 * poll with waitFor until the views or the store reach the expected state. collects() reads the
 * store directly, so a removal is checked where it lands and not only on screen.
 */
package com.galtavel.yueji;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineScActivity;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.fragement.ScShpFragment;
import com.galtavel.yueji.ui.fragement.ScWenzFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FavouritesTest extends AppTestBase {

    /** Mine tab → 我的收藏, as the user gets there. */
    private MineScActivity open(String phone) throws Exception {
        MainActivity main = login(phone);
        click(MineTest.mine(main).findViewById(R.id.tv_wdsc));
        return next(main, MineScActivity.class);
    }

    /**
     * Returns the view of the first attached fragment that is an instance of type; throwing
     * AssertionError makes a missing page fail at this lookup instead of as a later
     * NullPointerException.
     */
    private static View page(MineScActivity sc, Class<? extends Fragment> type) {
        for (Fragment f : sc.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerView);
    }

    private static View row(View page, int position) throws Exception {
        // Hands this page's list to CircleTest's row lookup, passing position through unchanged,
        // as in row(page, 10) below.
        return CircleTest.row(list(page), position);
    }

    private static int rows(View page) {
        // Yields 0 while the list has no adapter yet, so conditions such as rows(page) > 1 can be
        // polled from the moment the page exists.
        return list(page).getAdapter() == null ? 0 : list(page).getAdapter().getItemCount();
    }

    private List<JsonObject> collects(String userId, String type) {
        // Keeps one user's collects of one type. type is stored as a number (addProperty("type",
        // 2) below) but compared through Gson's getAsString, so passing "2" matches a numeric 2;
        // "2" rows point at products and "1" rows at articles.
        List<JsonObject> mine = server.store().where("collects", "userId", userId);
        mine.removeIf(c -> !c.get("type").getAsString().equals(type));
        return mine;
    }

    @Test
    public void productsShowPagedAndTabsSwitch() throws Exception {
        for (int i = 1; i <= 7; i++) { // seven more, older: eleven in all
            JsonObject p = new JsonObject();
            p.addProperty("productId", "79" + i);
            p.addProperty("title", "面膜" + i);
            p.addProperty("imgSrc", "/files/pic1.png");
            server.store().table("products").add(p);
            JsonObject c = new JsonObject();
            c.addProperty("userId", "2");
            c.addProperty("type", 2);
            c.addProperty("targetId", "79" + i);
            // Subtracting i gives the seven distinct, decreasing collect times: i = 1 gives
            // 1699999999999 and i = 7 gives 1699999999993.
            c.addProperty("collectTime", 1700000000000L - i);
            server.store().table("collects").add(c);
        }
        MineScActivity sc = open("13800000002");
        assertEquals("我的收藏", text(sc.findViewById(R.id.tv_titlebar)));
        View page = page(sc, ScShpFragment.class);
        // Counted after seeding, so total covers the seven rows just added plus any user 2 already
        // had; the paging check compares the adapter against it.
        int total = collects("2", "2").size();
        waitFor(() -> rows(page) >= 10);
        JsonObject p701 = server.store().find("products", "productId", "701");
        // Row 0 is expected to be product 701 from the base seed, not one of the 79x rows added
        // above; title, price and sale come from the store rather than being written out.
        assertEquals(p701.get("title").getAsString(), text(row(page, 0).findViewById(R.id.tv_title)));
        assertEquals("原价￥" + p701.get("price").getAsString() + "已抢" + p701.get("sale").getAsString() + "件",
                text(row(page, 0).findViewById(R.id.tv_xl)));
        row(page, 10); // the footer comes into view: load more
        // Checks the adapter's whole data list, not the laid-out children, so it passes only once
        // the load-more batch has been appended and the size matches the store.
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list(page).getAdapter()).getData().size() == total);
        TabLayout tabs = sc.findViewById(R.id.pagerIndicator);
        assertEquals("文章", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Idling the main looper lets the ViewPager settle on the selected tab before
        // getCurrentItem is read.
        idle();
        assertEquals(1, ((ViewPager) sc.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void emptyListsSayNothingCollected() throws Exception {
        MineScActivity sc = open("13900000009");
        View products = page(sc, ScShpFragment.class);
        View articles = page(sc, ScWenzFragment.class);
        // The two pages load on their own, so the wait covers both empty views before either
        // message is read.
        waitFor(() -> products.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE
                && articles.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
        assertEquals("暂无收藏商品", text(products.findViewById(R.id.tv_wz)));
        assertEquals("暂无收藏文章", text(articles.findViewById(R.id.tv_wz)));
    }

    @Test
    public void manageModeSelectsAllAndLeaves() throws Exception {
        View page = page(open("13800000002"), ScShpFragment.class);
        waitFor(() -> rows(page) > 1);
        // Before tv_gl is tapped the row checkboxes are INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(page, 0).findViewById(R.id.cb_sc).getVisibility());
        click(page.findViewById(R.id.tv_gl));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_qx).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_gl).getVisibility());
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.cb_sc).getVisibility());
        // Two rows are checked after tv_qx because the wait above only guaranteed more than one.
        click(page.findViewById(R.id.tv_qx));
        assertTrue(((CheckBox) page.findViewById(R.id.cb_sc)).isChecked());
        assertTrue(((CheckBox) row(page, 0).findViewById(R.id.cb_sc)).isChecked());
        assertTrue(((CheckBox) row(page, 1).findViewById(R.id.cb_sc)).isChecked());
        click(page.findViewById(R.id.tv_wc));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_gl).getVisibility());
        assertEquals(View.INVISIBLE, row(page, 0).findViewById(R.id.cb_sc).getVisibility());
    }

    @Test
    public void removesTickedProductsAndShowsRefusals() throws Exception {
        View page = page(open("13800000002"), ScShpFragment.class);
        waitFor(() -> rows(page) > 1);
        settle(); // the next page that the short list asked for comes back before the removal reloads it
        int before = collects("2", "2").size();
        click(page.findViewById(R.id.tv_gl));
        // With nothing ticked, the tap on tv_dl only toasts and the store is left alone, so before
        // still holds below.
        click(page.findViewById(R.id.tv_dl));
        assertEquals("请选择要删除收藏的文章", lastToast());
        String first = text(row(page, 0).findViewById(R.id.tv_title));
        click(row(page, 0).findViewById(R.id.cb_sc));
        click(page.findViewById(R.id.tv_dl));
        // A drop of exactly one shows only the ticked row was sent; the next assertion pins it to
        // product 701.
        waitFor(() -> collects("2", "2").size() == before - 1);
        assertTrue(server.store().where("collects", "targetId", "701").stream()
                .noneMatch(c -> c.get("userId").getAsString().equals("2") && c.get("type").getAsString().equals("2")));
        // The list reloads after a removal; row 0 changing title shows the reload has been drawn
        // before the next row is ticked.
        waitFor(() -> !text(row(page, 0).findViewById(R.id.tv_title)).equals(first));
        click(row(page, 0).findViewById(R.id.cb_sc)); // 902, uncollected meanwhile elsewhere: the server refuses
        // The collect is removed after 902 was ticked but before the delete tap, so it stays on
        // screen and the request still carries it.
        server.store().table("collects").removeIf(c -> c.get("targetId").getAsString().equals("902"));
        click(page.findViewById(R.id.tv_dl));
        waitForToast("还没有收藏");
    }

    @Test
    public void opensCollectedProduct() throws Exception {
        MineScActivity sc = open("13800000002");
        View page = page(sc, ScShpFragment.class);
        waitFor(() -> rows(page) > 0);
        click(row(page, 0));
        ShangPinXqActivity detail = next(sc, ShangPinXqActivity.class);
        assertEquals("701", detail.getIntent().getStringExtra("ID"));
    }

    @Test
    public void articlesListRemoveAndOpen() throws Exception {
        MineScActivity sc = open("13800000002");
        View page = page(sc, ScWenzFragment.class);
        waitFor(() -> rows(page) > 1);
        assertEquals("周末的护肤小仪式", text(row(page, 0).findViewById(R.id.tv_title)));
        // The expected time is formatted here from a fixed instant in the JVM's default zone, so
        // the string follows the zone the run uses.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1765962000000L)), text(row(page, 0).findViewById(R.id.tv_sj)));
        // Opening an article leaves sc and this page in place; the removal below runs on that same
        // page.
        click(row(page, 1));
        WenZActivity article = next(sc, WenZActivity.class);
        int before = collects("2", "1").size();
        click(page.findViewById(R.id.tv_gl));
        click(row(page, 0).findViewById(R.id.cb_sc));
        click(page.findViewById(R.id.tv_dl));
        waitFor(() -> collects("2", "1").size() == before - 1);
    }

    @Test
    public void removingEveryItemEmptiesTheList() throws Exception {
        MineScActivity sc = open("13800000002");
        // The same select-all-and-delete path runs on each page in turn, with each iteration's
        // page captured by its own lambdas.
        for (Class<? extends Fragment> type : Arrays.asList(ScShpFragment.class, ScWenzFragment.class)) {
            View page = page(sc, type);
            waitFor(() -> rows(page) > 1);
            click(page.findViewById(R.id.tv_gl));
            click(page.findViewById(R.id.tv_qx));
            click(page.findViewById(R.id.tv_dl));
            waitFor(() -> page.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
            // After everything is removed, ll_qs is back and the adapter reports no rows.
            assertEquals(0, rows(page));
        }
    }

    @Test
    public void leavingWhileTheListsLoadIsQuiet() throws Exception {
        // Logs in first so leaveBeforeAnyReply starts MineScActivity as a signed-in user.
        login("13800000002");
        leaveBeforeAnyReply(MineScActivity.class);
    }
}
