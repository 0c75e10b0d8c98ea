/*
 * Robolectric tests that drive the app screen by screen. Each test calls start to log in with a
 * fixed phone number and keep the main screen, then taps views and checks that each tap opens the
 * expected activity. go returns the screen it opened, so calls nest: an inner go opens a screen
 * and an outer go taps a view on it. row waits for a list row to exist and lays it out before
 * returning its view, and tab finds a tab's page among the main screen's fragments. start must run
 * before tab, which reads the main field that start sets.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galtavel.yueji.bean.DdBean;
import com.galtavel.yueji.ui.activity.*;
import com.galtavel.yueji.ui.adapter.TabAdapter;
import com.galtavel.yueji.ui.fragement.*;
import com.lzy.okgo.OkGo;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The whole app as a person uses it: log in, every tab, and each screen reached through the app's own links. */
public class WholeAppTest extends AppTestBase {
    /**
     * Set only by start; tab reads its fragments, so tab fails on null in any test that skips
     * start.
     */
    private MainActivity main;

    /** Waits until no request is running and every reply has been handled. */
    /** Taps the view and returns the screen it opens, created and settled. */
    private static <T extends Activity> T go(Activity from, View tap, Class<T> to) throws Exception {
        click(tap);
        T screen = next(from, to);
        settle();
        return screen;
    }

    /**
     * Looks the id up on the screen being left, then taps it as the View overload does.
     */
    private static <T extends Activity> T go(Activity from, int id, Class<T> to) throws Exception {
        return go(from, from.findViewById(id), to);
    }

    /** The laid-out row at that position of the screen's (or page's) list. */
    private static View row(View root, int position) throws Exception {
        // Screens and tab pages alike keep their list under the id recyclerView, searched from the
        // given root down.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        return row(list, position);
    }

    private static View row(RecyclerView list, int position) throws Exception {
        // Waits until the adapter exists and holds more than position items, so position 1 needs a
        // count of at least 2. The scroll and settle that follow lay the row out, because
        // findViewHolderForAdapterPosition finds only holders attached to the list and gives null
        // for a row never laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches the whole window, so it gets whichever recyclerView findViewById meets first on
     * that screen.
     */
    private static View row(Activity screen, int position) throws Exception {
        return row(screen.getWindow().getDecorView(), position);
    }

    /**
     * Returns the view of the first fragment of that type in getFragments order; if no tab of that
     * type is attached, the test fails with the class name.
     */
    private View tab(Class<? extends Fragment> type) throws Exception {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private void start() throws Exception {
        // Every test logs in as the same phone number, so all of them see the same user's data.
        main = login("13800000001");
        settle();
    }

    @Test
    public void everyTabShows() throws Exception {
        start();
        TabLayout tabs = main.findViewById(R.id.pagerIndicator);
        ViewPager pager = main.findViewById(R.id.viewpager);
        String[] titles = {"首页", "圈子", "推荐", "商城", "我的"};
        // The titles must match in count as well as text, so a tab added or removed fails here
        // before any is selected.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // Selecting tab i must move the pager to page i and make that page's fragment view
            // visible, which checks that tabs and pages are linked in the same order.
            tabs.getTabAt(i).select();
            settle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((TabAdapter) pager.getAdapter()).getItem(i).getView().isShown());
        }
    }

    @Test
    public void mineReachesProfileSettingsAddressesPointsAndArticles() throws Exception {
        start();
        View mine = tab(MineFragment.class);
        go(main, mine.findViewById(R.id.iv_head), PersonActivity.class); // its BinPhActivity opens only for a user with no phone
        ShezhiActivity settings = go(main, mine.findViewById(R.id.tv_xtsz), ShezhiActivity.class);
        go(settings, R.id.rl_grzl, PersonActivity.class);
        go(settings, R.id.rl_about, GuanYuActivity.class);
        go(settings, R.id.rl_yhxy, YonghuXyActivity.class);
        go(settings, R.id.rl_ysxy, YonghuYsxyActivity.class);
        // The inner go opens the address list from the mine tab; the outer go taps that list's add
        // button and expects the new-address screen.
        go(go(main, mine.findViewById(R.id.tv_shdz), MineShouHuoActivity.class), R.id.tv_zjdz, XinZengActivity.class);
        go(main, mine.findViewById(R.id.tv_wdjf), JifenActivity.class);
        go(main, mine.findViewById(R.id.tv_txyqm), YaoQingMaActivity.class);
        MineWenZhangActivity articles = go(main, mine.findViewById(R.id.tv_wdwz), MineWenZhangActivity.class);
        go(articles, row(articles, 0).findViewById(R.id.ll_xq), WenZActivity.class);
    }

    @Test
    public void mineReachesOrdersAndTheirDetails() throws Exception {
        start();
        MineDdActivity orders = go(main, tab(MineFragment.class).findViewById(R.id.tv_wddd), MineDdActivity.class);
        // The orders screen's first fragment is taken as the list holding every order.
        View all = orders.getSupportFragmentManager().getFragments().get(0).getView();
        // nos[i] and details[i] pair up: the order with number nos[i] must open the detail screen
        // details.get(i).
        String[] nos = {"YJ20200320501", "YJ20200315502", "YJ20200310503", "YJ20200220504", "YJ20200210505"};
        List<Class<? extends Activity>> details = Arrays.asList(DdXqDfkActivity.class, DdXqDfhActivity.class,
                DdXqDshActivity.class, DdXqJywcActivity.class, DdXqGbActivity.class);
        // Called only to wait until the list has rows, so getData below reads loaded data.
        row(all, 0);
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter()).getData();
        Activity unpaid = null;
        // Runs from the last pair to the first: i=4 opens DdXqGbActivity for the order ending 505,
        // and the loop ends at i=0, leaving unpaid as the DdXqDfkActivity of the order ending 501,
        // whose pay button is tapped below.
        for (int i = nos.length - 1; i >= 0; i--) {
            int at = -1;
            // Finds the row by order number rather than by list order; if two rows match, the
            // later one wins.
            for (int j = 0; j < data.size(); j++) if (((DdBean.DataBean) data.get(j)).orderNo.equals(nos[i])) at = j;
            unpaid = go(orders, row(all, at), details.get(i));
        }
        go(unpaid, R.id.tv_ljfk, LijiPayActivity.class);
    }

    @Test
    public void mineReachesFreeProductsClaimsRemindersAndFavourites() throws Exception {
        start();
        View mine = tab(MineFragment.class);
        MineYqJdActivity invites = go(main, mine.findViewById(R.id.tv_yqjd), MineYqJdActivity.class);
        go(invites, row(invites, 0).findViewById(R.id.ll_yaoqin), YaoQinJlActivity.class);
        ShangPinXqActivity product = go(invites, row(invites, 0).findViewById(R.id.ll_xq), ShangPinXqActivity.class);
        click(product.findViewById(R.id.iv_sc)); // collect it: it shows among my favourites
        settle();
        TiJiaoDdActivity claim = go(product, R.id.tv_lq, TiJiaoDdActivity.class);
        // The claim screen has three ways out, each checked one level deeper: buying VIP through
        // to its payment, the rules through to the ad screen, and submitting through to payment.
        go(go(claim, R.id.tv_gm, GouMaiVipActivity.class), R.id.tv_ljgm, PayVipActivity.class);
        go(go(claim, R.id.rl_jf, GuizeActivity.class), R.id.ll_djss, GuangGaoActivity.class);
        go(go(claim, R.id.tv_tjdd, QueRenDdActivity.class), R.id.tv_qrdd, PayActivity.class);
        MineFhActivity reminders = go(main, mine.findViewById(R.id.tv_fhtx), MineFhActivity.class);
        go(reminders, row(reminders, 0).findViewById(R.id.tv_ckpc), ChakanPici2Activity.class);
        MineScActivity favourites = go(main, mine.findViewById(R.id.tv_wdsc), MineScActivity.class);
        View products = favourites.getSupportFragmentManager().getFragments().get(0).getView();
        // The product's ID extra must equal the one opened from the first favourite row, so the
        // product collected above is the one listed first.
        assertEquals(product.getIntent().getStringExtra("ID"),
                go(favourites, row(products, 0), ShangPinXqActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void circleReachesSearchPostingAuthorsAndArticles() throws Exception {
        start();
        View circle = tab(QuanziFragment.class);
        go(main, circle.findViewById(R.id.tv_ss), SearchActivity.class);
        go(main, circle.findViewById(R.id.iv_fatie), FatieActivity.class);
        Person2Activity author = go(main, row(circle, 0), Person2Activity.class);
        // The author screen's list has the id mrecyclerView, not recyclerView, so the RecyclerView
        // overload of row is used.
        go(author, row((RecyclerView) author.findViewById(R.id.mrecyclerView), 0).findViewById(R.id.ll_xq), WenZActivity.class);
    }

    @Test
    public void homeReachesMasksSkinTestRulesAndTheWheel() throws Exception {
        start();
        View home = tab(ShouYeFragment.class);
        MmZsActivity masks = go(main, home.findViewById(R.id.tv_zs), MmZsActivity.class);
        go(masks, R.id.ll_jh, MineJhActivity.class);
        FuZhiCsActivity quiz = go(go(masks, R.id.ll_cs, MineCsActivity.class), R.id.tv_cs, FuZhiCsActivity.class);
        // The quiz screen's next button is tapped six times with no new screen expected; the
        // seventh tap, made through go, must open the result screen.
        for (int i = 1; i < 7; i++) click(quiz.findViewById(R.id.tv_xyt));
        go(quiz, R.id.tv_xyt, FuZhiJgActivity.class);
        go(main, home.findViewById(R.id.iv_banner), GuizeActivity.class);
        click(home.findViewById(R.id.iv_ban)); // logs in to the wheel first
        // The wheel does not open straight from the click, so this waits until the main screen has
        // started some activity before next reads it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CjActivity wheel = next(main, CjActivity.class);
        settle();
        go(wheel, R.id.tv_spxq, CjspxqActivity.class);
    }

    @Test
    public void shopTabsReachProductsCartCheckoutAndCategories() throws Exception {
        start();
        View store = tab(ShoppTjFragment.class);
        go(main, store.findViewById(R.id.iv_gwc), ShopCartActivity.class);
        ShoppShangPinXqActivity product = go(main, row(store, 1).findViewById(R.id.ll_sp), ShoppShangPinXqActivity.class);
        go(product, R.id.iv_xgwc, ShopCartActivity.class);
        go(go(product, R.id.tv_ljgm, ShpQueRenDdActivity.class), R.id.tv_qrdd, ShopPayActivity.class);
        View front = tab(ShoppFragment.class);
        go(main, row(front, 1).findViewById(R.id.ll_sp), FenLeiActivity.class);
    }

    @Test
    public void leavingTheMainScreenWhileItsTabsLoadKeepsTheUser() throws Exception {
        // The first main screen is finished at once; the test then leaves a new MainActivity
        // before any reply and checks that MyApp still holds the logged-in user.
        login("13800000001").finish();
        leaveBeforeAnyReply(MainActivity.class);
        assertTrue(MyApp.getInstance().getUser_2() != null);
    }
}
