/*
 * Drives the mask helper and mask plan screens through the UI of seed user 1 and checks them
 * against the stub server's store and the saved preferences. helper() logs in and finds the home
 * tab only on its first call in a test, then opens a fresh helper from that same tab on each call.
 * A second helper in one test therefore shows what the server and preferences hold after the first
 * one's changes. plan() goes one step further from a helper. The static withText and shows search
 * laid-out views by exact text and by calendar day.
 */
package com.galtavel.yueji;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineCsActivity;
import com.galtavel.yueji.ui.activity.MineJhActivity;
import com.galtavel.yueji.ui.activity.MmZsActivity;
import com.galtavel.yueji.ui.fragement.ShouYeFragment;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mask helper (calendar, timer, next time) and the mask plan, reached from the home tab. */
public class MasksTest extends AppTestBase {
    /**
     * Null until the first helper() call in a test; later calls skip the login and reuse this
     * screen and its home tab.
     */
    private MainActivity main;
    private View home;

    /** The home tab of the main screen, once its first load (default plan, calendar) is done. */
    static View home(MainActivity main) throws Exception {
        // Returns the view of the first ShouYeFragment attached to the main screen, after polling
        // until its status line gets the prefix that a finished load writes.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShouYeFragment) {
                View v = f.getView();
                waitFor(() -> text(v.findViewById(R.id.tv_sm)).startsWith("本月超过"));
                return v;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Logs in (first time only) and opens the mask helper from the home tab. */
    private MmZsActivity helper() throws Exception {
        // Logging in again would build a second main screen, so only the first call does it.
        if (main == null) {
            main = login("13800000001");
            home = home(main);
        }
        // next(main, …) takes the screen that this tap started from the main screen.
        click(home.findViewById(R.id.tv_zs));
        MmZsActivity a = next(main, MmZsActivity.class);
        // The helper loads its own data, so assertions wait until its status line is filled as
        // well.
        waitFor(() -> text(a.findViewById(R.id.tv_sm)).startsWith("本月超过"));
        return a;
    }

    private MineJhActivity plan() throws Exception {
        MmZsActivity a = helper();
        click(a.findViewById(R.id.ll_jh));
        return next(a, MineJhActivity.class);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals s exactly, or null.
     * Dialog buttons are found this way by searching the window's decor view.
     */
    static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(text(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the calendar cell of that day (of the shown month) shows the marker. */
    static boolean shows(android.app.Activity a, String day, int marker) {
        // Only cells the grid has laid out are searched, so a day without a bound cell gives
        // false, as an unmarked day does. The first cell whose day label matches decides.
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            if (text(c.findViewById(R.id.tv_rq)).equals(day)) {
                return c.findViewById(marker).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    private static String today() {
        // Uses the default time zone; "dd" pads the day to two digits, e.g. the 5th gives "05",
        // which is compared with the cell label as is.
        return new SimpleDateFormat("dd").format(new Date());
    }

    @Test
    public void helperShowsCountRankingAndNextTime() throws Exception {
        MmZsActivity a = helper();
        assertEquals("敷面膜小助手", text(a.findViewById(R.id.tv_titlebar)));
        assertEquals("累计共敷面膜(片)", text(a.findViewById(R.id.tv_mm)));
        // The count comes from user 1's seeded records; it becomes 3 once the timer adds one.
        assertEquals("2", text(a.findViewById(R.id.tv_ps)));
        assertEquals("本月超过0%用户", text(a.findViewById(R.id.tv_sm)));
        // the home tab's default plan: every 4 days after the last record, at 21:00
        assertEquals("下次敷面膜时间：2025-01-13 21:00", text(a.findViewById(R.id.tv_jhsj)));
    }

    @Test
    public void helperRefusedWithoutLogin() throws Exception {
        // Built directly with no login beforehand, so the helper has no user to load.
        Robolectric.buildActivity(MmZsActivity.class).setup();
        waitForToast("请先登录");
    }

    @Test
    public void startTimerRecordsMaskAndMarksToday() throws Exception {
        MmZsActivity a = helper();
        // Starting the timer switches the label to minutes left. The value must read 15:00, or
        // 14:xx if a second has already passed.
        click(a.findViewById(R.id.iv_js));
        assertEquals("敷面膜时间剩余(分)", text(a.findViewById(R.id.tv_mm)));
        assertTrue(text(a.findViewById(R.id.tv_ps)).matches("1[45]:\\d\\d"));
        assertTrue(PreferenceUtils.getBoolean("MISJS", false));
        // The record is written by an asynchronous request, so the test polls until user 1 has 3
        // records instead of 2.
        waitFor(() -> server.store().where("maskrecords", "userId", "1").size() == 3);
        MmZsActivity again = helper();
        assertTrue(shows(again, today(), R.id.iv_xiaolian));
        // Integer percentage of the other users, e.g. 4 users give 3 * 100 / 4 = 75.
        int users = server.store().table("users").size();
        assertEquals("本月超过" + (users - 1) * 100 / users + "%用户", text(again.findViewById(R.id.tv_sm)));
    }

    @Test
    public void stopTimerAfterConfirm() throws Exception {
        MmZsActivity a = helper();
        click(a.findViewById(R.id.iv_js));
        // A second tap while the timer runs asks for confirmation instead of stopping at once.
        click(a.findViewById(R.id.iv_js));
        View root = a.getWindow().getDecorView();
        assertTrue(withText(root, "是否结束计时？") != null);
        click(withText(root, "确定"));
        // The defaults are the opposite of the expected values, so a missing key fails these
        // checks.
        assertFalse(PreferenceUtils.getBoolean("MISJS", true));
        assertEquals(0, PreferenceUtils.getLong("MMJS", -1));
        // Stopping early still counts the mask, so the total goes from 2 to 3.
        waitFor(() -> text(a.findViewById(R.id.tv_ps)).equals("3"));
        assertEquals("累计共敷面膜(片)", text(a.findViewById(R.id.tv_mm)));
    }

    @Test
    public void confirmAfterTheCountdownRanOutLeavesTheTimerStopped() throws Exception {
        // Stored before the helper opens so that its timer reads it. With 1, the countdown has
        // ended by the time the two-second idle below is over.
        PreferenceUtils.putInt("FMMSC", 1);
        MmZsActivity a = helper();
        click(a.findViewById(R.id.iv_js));
        click(a.findViewById(R.id.iv_js));
        View root = a.getWindow().getDecorView();
        // Advances the main looper clock so the timer's callbacks run while the confirmation
        // dialog is still open.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(PreferenceUtils.getBoolean("MISJS", true));
        // Confirming a stop after the run-out must leave the timer off and still show the total.
        click(withText(root, "确定"));
        waitFor(() -> text(a.findViewById(R.id.tv_ps)).equals("3"));
        assertEquals("累计共敷面膜(片)", text(a.findViewById(R.id.tv_mm)));
    }

    @Test
    public void stepMonthBackAndForward() throws Exception {
        MmZsActivity a = helper();
        // Tracks the month the screen should show, starting from now. One step back and two
        // forward end one month after the current one.
        Calendar c = Calendar.getInstance();
        click(a.findViewById(R.id.iv_jian));
        c.add(Calendar.MONTH, -1);
        // Calendar.MONTH is zero-based, hence the + 1 in the header text.
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(a.findViewById(R.id.tv_date)));
        click(a.findViewById(R.id.iv_jia));
        click(a.findViewById(R.id.iv_jia));
        c.add(Calendar.MONTH, 2);
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月", text(a.findViewById(R.id.tv_date)));
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Leading blanks are the weekday of the 1st minus 1, with Sunday as 1. A 30-day month
        // starting on a Wednesday (DAY_OF_WEEK 4) needs 3 + 30 = 33 cells.
        int cells = c.get(Calendar.DAY_OF_WEEK) - 1 + c.getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(cells, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void helperOpensPlanAndSkinTest() throws Exception {
        MmZsActivity a = helper();
        click(a.findViewById(R.id.ll_jh));
        next(a, MineJhActivity.class);
        click(a.findViewById(R.id.ll_cs));
        next(a, MineCsActivity.class);
    }

    @Test
    public void planIntervalStopsAtOne() throws Exception {
        MineJhActivity jh = plan();
        // The default interval is 4 days. Four taps down go 3, 2, 1, 1, so the value stays at 1;
        // two taps up then give 3.
        assertEquals("4", text(jh.findViewById(R.id.tv_ts)));
        for (int i = 0; i < 4; i++) click(jh.findViewById(R.id.iv_jian));
        assertEquals("1", text(jh.findViewById(R.id.tv_ts)));
        click(jh.findViewById(R.id.iv_jia));
        click(jh.findViewById(R.id.iv_jia));
        assertEquals("3", text(jh.findViewById(R.id.tv_ts)));
    }

    @Test
    public void savePlanShowsInHelper() throws Exception {
        MineJhActivity jh = plan();
        // Two taps raise the interval from 4 to 6.
        click(jh.findViewById(R.id.iv_jia));
        click(jh.findViewById(R.id.iv_jia));
        TimePicker picker = jh.findViewById(R.id.time_picker);
        picker.setCurrentHour(9);
        picker.setCurrentMinute(5);
        click(jh.findViewById(R.id.tv_qd));
        // The plan screen closes itself only once the server has accepted the plan.
        waitFor(jh::isFinishing);
        assertEquals("已设置成功", lastToast());
        JsonObject plan = server.store().find("maskplans", "userId", "1");
        // The server stores hour and minute without padding, so 09:05 becomes "9:5".
        assertEquals("9:5", plan.get("sclock").getAsString());
        assertEquals(6, plan.get("maskInterval").getAsInt());
        assertEquals(6, PreferenceUtils.getInt("FuMianMoTianShu", -1));
        MmZsActivity a = helper();
        // The default gave 2025-01-13, four days after a last record on 2025-01-09. With 6 days
        // the next time is 2025-01-15.
        assertEquals("下次敷面膜时间：2025-01-15 09:05", text(a.findViewById(R.id.tv_jhsj)));
        // the plan starts today: today is a planned day
        assertTrue(shows(a, today(), R.id.iv_quan));
    }

    @Test
    public void savePlanRefusedWithoutLogin() throws Exception {
        // Without a login, saving must neither close the screen nor store the interval.
        MineJhActivity jh = Robolectric.buildActivity(MineJhActivity.class).setup().get();
        click(jh.findViewById(R.id.tv_qd));
        waitForToast("请先登录");
        assertFalse(jh.isFinishing());
        assertEquals(-1, PreferenceUtils.getInt("FuMianMoTianShu", -1));
    }
}
