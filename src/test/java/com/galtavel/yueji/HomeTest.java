/*
 * Robolectric tests for the home tab of MainActivity, run against a test server whose store the
 * tests both seed and inspect. Each test starts with home(), which logs in one fixed number, keeps
 * the activity and its ShouYeFragment in fields, and waits until the free-mask list has rows.
 * Tests then click views and compare texts, preferences, started-activity intents and store rows.
 * The record count of user "1" reads 2 after login, and tests that add one record expect 3.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavel.yueji.ui.activity.CjActivity;
import com.galtavel.yueji.ui.activity.GuizeActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MmZsActivity;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.activity.YaoQinJlActivity;
import com.galtavel.yueji.ui.fragement.ShouYeFragment;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: calendar, mask timer, free-mask list, banner and lucky-draw entry. */
public class HomeTest extends AppTestBase {
    /**
     * Set by home() and used afterwards for strings, for the decor view that holds dialogs, and
     * for the intents the activity started.
     */
    private MainActivity main;
    /**
     * Null if no ShouYeFragment is attached; the refresh tests call onRefresh on it directly
     * instead of through a swipe.
     */
    private ShouYeFragment home;

    /** Logs in and waits for the home tab's first load (default plan saved, calendar and free masks loaded). */
    private View home() throws Exception {
        main = login("13800000001");
        View v = MasksTest.home(main);
        // Scans every attached fragment, so the last ShouYeFragment found wins; home keeps its old
        // value if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouYeFragment) home = (ShouYeFragment) f;
        }
        // Waiting for the free-mask RecyclerView to have children makes the first load a
        // precondition of every test, so row 0 can be read without further waiting.
        waitFor(() -> ((RecyclerView) v.findViewById(R.id.recyclerView2)).getChildCount() > 0);
        return v;
    }

    @Test
    public void firstUseSavesDefaultPlanAndShowsCalendar() throws Exception {
        View v = home();
        // The number used in home() belongs to userId "1" in the store. On first use the plan row
        // holds 21:00 and an interval of 4, and the same 4 is kept in preferences, where -1 would
        // mean it was never saved.
        JsonObject plan = server.store().find("maskplans", "userId", "1");
        assertEquals("21:00", plan.get("sclock").getAsString());
        assertEquals(4, plan.get("maskInterval").getAsInt());
        assertEquals(4, PreferenceUtils.getInt("FuMianMoTianShu", -1));
        assertEquals("护肤小助手", text(v.findViewById(R.id.tv_mm)));
        assertEquals("累计共敷(片)\n2", text(v.findViewById(R.id.tv_ps)));
        assertEquals("本月超过0%用户", text(v.findViewById(R.id.tv_sm)));
        // the plan starts today
        assertTrue(MasksTest.shows(main, new SimpleDateFormat("dd").format(new Date()), R.id.iv_quan));
    }

    @Test
    public void failedReloadReadsCacheWithoutError() throws Exception {
        View v = home();
        // An AtomicBoolean is used because the route handler and the waitFor condition may run on
        // different threads.
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        server.route("/api/mp/get", req -> {
            asked.set(true);
            // Throwing in the handler makes the reload fail, so the screen has to fall back to
            // what it already loaded.
            throw new IllegalStateException("server down (expected by this test)");
        });
        home.onRefresh();
        // The wait needs both the handler to have run and OkHttp's dispatcher to have no running
        // calls, so the failed call is over before idle() and the checks.
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> asked.get() && d.runningCallsCount() == 0);
        idle();
        // No network-error toast may appear, and the count must still read 2 from the earlier
        // load.
        assertNotEquals(main.getString(R.string.error_network), lastToast());
        assertEquals("累计共敷(片)\n2", text(v.findViewById(R.id.tv_ps)));
    }

    @Test
    public void refreshShowsNewRecords() throws Exception {
        View v = home();
        // A third mask record for user "1". Only its presence matters, so the refresh must fetch
        // it and move the count from 2 to 3.
        JsonObject record = new JsonObject();
        record.addProperty("userId", "1");
        record.addProperty("date", "2025-02-01");
        record.addProperty("time", 1738364400000L);
        server.store().insert("maskrecords", record);
        home.onRefresh();
        waitFor(() -> text(v.findViewById(R.id.tv_ps)).equals("累计共敷(片)\n3"));
    }

    @Test
    public void timerStartsAndStopsAfterConfirm() throws Exception {
        View v = home();
        // Tapping the timer icon replaces the count with the countdown. The pattern accepts 14 or
        // 15 minutes because a tick may pass before the text is read.
        click(v.findViewById(R.id.iv_js));
        assertTrue(text(v.findViewById(R.id.tv_ps)).matches("敷面膜时间\n1[45]:\\d\\d"));
        // Starting the timer also stores a mask record, which is why the count later reads 3.
        waitFor(() -> server.store().where("maskrecords", "userId", "1").size() == 3);
        // A second tap while the timer runs asks for confirmation in a dialog. The dialog is found
        // by its text in the window's decor view, not in the fragment's view.
        click(v.findViewById(R.id.iv_js));
        View root = main.getWindow().getDecorView();
        assertTrue(MasksTest.withText(root, "是否结束计时？") != null);
        click(MasksTest.withText(root, "确定"));
        // With a default of true, this check fails if the key is missing, so the key must have
        // been written as false.
        assertFalse(PreferenceUtils.getBoolean("MISJS", true));
        waitFor(() -> text(v.findViewById(R.id.tv_ps)).equals("累计共敷(片)\n3"));
    }

    @Test
    public void stepMonthBackAndForward() throws Exception {
        View v = home();
        // Tracks the expected month alongside the screen. Calendar.MONTH is zero-based, hence the
        // +1, and add rolls the year over, so one step forward from December expects the next
        // year's 1月.
        Calendar c = Calendar.getInstance();
        click(v.findViewById(R.id.iv_jia));
        c.add(Calendar.MONTH, 1);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(v.findViewById(R.id.tv_date)));
        // Two steps back from next month land on last month, which c reaches by taking 2 off the
        // month it already advanced.
        click(v.findViewById(R.id.iv_jian));
        click(v.findViewById(R.id.iv_jian));
        c.add(Calendar.MONTH, -2);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(v.findViewById(R.id.tv_date)));
    }

    @Test
    public void helperOpens() throws Exception {
        View v = home();
        click(v.findViewById(R.id.tv_zs));
        next(main, MmZsActivity.class);
    }

    @Test
    public void bannerOpensRulesWithFirstFreeProduct() throws Exception {
        View v = home();
        click(v.findViewById(R.id.iv_banner));
        // getNextStartedActivity takes the intent off the queue, so a later check in the same test
        // would see a newer start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuizeActivity.class.getName(), intent.getComponent().getClassName());
        // The banner passes the productId of the first free product in the store under SPID.
        assertEquals(server.store().where("products", "kind", "free").get(0).get("productId").getAsString(),
                intent.getStringExtra("SPID"));
    }

    @Test
    public void luckyDrawLogsInAgainAndOpensWheel() throws Exception {
        View v = home();
        click(v.findViewById(R.id.iv_ban));
        // The start does not happen at once, so the test waits with peek, which leaves the intent
        // queued for the check below.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CjActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void luckyDrawRefusedForUnknownUser() throws Exception {
        View v = home();
        // With user "1" removed from the store, the tap ends in the toast 用户不存在 and no screen may
        // be started.
        server.store().remove("users", server.store().find("users", "userId", "1"));
        click(v.findViewById(R.id.iv_ban));
        waitForToast("用户不存在");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void freeMasksListedAndOpenDetailAndInvite() throws Exception {
        View v = home();
        RecyclerView list = v.findViewById(R.id.recyclerView2);
        // The adapter holds one item per free product in the store, and row 0 shows the first of
        // them with its title and sale count.
        assertEquals(server.store().where("products", "kind", "free").size(), list.getAdapter().getItemCount());
        JsonObject first = server.store().where("products", "kind", "free").get(0);
        String id = first.get("productId").getAsString();
        View row = list.getChildAt(0);
        assertEquals(first.get("title").getAsString(), text(row.findViewById(R.id.tv_js)));
        assertEquals(first.get("sale").getAsString() + "人已领取", text(row.findViewById(R.id.tv_lqr)));
        // The two buttons of one row each start a screen that carries the row's productId under
        // ID: ShangPinXqActivity for tv_mflq and YaoQinJlActivity for tv_fxhy.
        click(row.findViewById(R.id.tv_mflq));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShangPinXqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("ID"));
        click(row.findViewById(R.id.tv_fxhy));
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(YaoQinJlActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals(id, invite.getStringExtra("ID"));
    }

    @Test
    public void confirmAfterTheCountdownRanOutOnlyClosesTheDialog() throws Exception {
        View v = home();
        // FMMSC is set to 2 before the timer starts. The test then opens the confirm dialog and
        // moves the main looper three seconds, relying on the countdown to have run out before
        // confirm is tapped.
        PreferenceUtils.putInt("FMMSC", 2);
        click(v.findViewById(R.id.iv_js));
        click(v.findViewById(R.id.iv_js));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(MasksTest.withText(main.getWindow().getDecorView(), "确定"));
        // Once the countdown has ended, confirm only closes the dialog and MISJS stays false.
        assertFalse(PreferenceUtils.getBoolean("MISJS", true));
    }

    @Test
    public void countdownStopsWithTheScreen() throws Exception {
        // The activity from login is finished so that the controller below drives the lifecycle of
        // the one MainActivity in use.
        login("13800000001").finish();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(MasksTest.home(c.get()).findViewById(R.id.iv_js));
        // The countdown is left running while the screen is paused, stopped and destroyed. Moving
        // the clock two seconds afterwards runs any ticks still scheduled, and the test passes as
        // long as nothing throws.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
    }
}
