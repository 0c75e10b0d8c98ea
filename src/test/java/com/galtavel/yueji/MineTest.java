/*
 * Tests the Mine tab of the main screen: showing the cached user at once and refreshing it from
 * the stub server, the entries that open other screens, and the logout that follows an unusable
 * profile reply. The tests edit the store's rows in place before building a new main screen, then
 * poll with waitFor until the asynchronous replies reach the views.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galtavel.yueji.ui.activity.JifenActivity;
import com.galtavel.yueji.ui.activity.LoginActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineDdActivity;
import com.galtavel.yueji.ui.activity.MineFhActivity;
import com.galtavel.yueji.ui.activity.MineScActivity;
import com.galtavel.yueji.ui.activity.MineShouHuoActivity;
import com.galtavel.yueji.ui.activity.MineWenZhangActivity;
import com.galtavel.yueji.ui.activity.MineYqJdActivity;
import com.galtavel.yueji.ui.activity.PersonActivity;
import com.galtavel.yueji.ui.activity.ShezhiActivity;
import com.galtavel.yueji.ui.activity.YaoQingMaActivity;
import com.galtavel.yueji.ui.fragement.MineFragment;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    /**
     * Returns the Mine tab's view right away, without waiting for its load; callers poll for the
     * texts they need.
     */
    static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void showsCachedUserAtOnceThenRefreshesOnEveryResume() throws Exception {
        // The first login's screen is closed once the tab has logged its profile update, so the
        // cached user holds the seeded score of 1200.
        login("13800000001").finish();
        waitFor(() -> ShadowLog.getLogsForTag("MineFragment").stream().anyMatch(l -> l.msg.equals("用户信息更新")));
        JsonObject row = server.store().find("users", "userId", "1");
        // row is the store's own object, so this edit changes what the server answers next.
        row.addProperty("score", 1500);
        ActivityController<MainActivity> c;
        synchronized (server.store()) { // the server answers nothing while the test holds its store
            c = Robolectric.buildActivity(MainActivity.class).setup();
            // While the store is held, the tab can only show the cached score, 1200.
            assertEquals("积分 1200", text(mine(c.get()).findViewById(R.id.tv_gz)));
        }
        View mine = mine(c.get());
        // After the store is released, the refresh replaces it with 1500.
        waitFor(() -> text(mine.findViewById(R.id.tv_gz)).equals("积分 1500"));
        assertEquals("小悦", text(mine.findViewById(R.id.tv_name)));
        // Expected counts are read from the store, so they follow whatever the seed contains.
        assertEquals("文章 " + server.store().where("articles", "userId", "1").size(), text(mine.findViewById(R.id.tv_wz)));
        assertEquals("关注 " + server.store().where("follows", "followerId", "1").size(), text(mine.findViewById(R.id.tv_gzs)));
        assertEquals("| 粉丝 " + server.store().where("follows", "followeeId", "1").size(), text(mine.findViewById(R.id.tv_fss)));
        assertTrue(text(mine.findViewById(R.id.tv_hzs)).startsWith("| 获赞 "));
        // The refresh also updates the application's user object, not only the views.
        assertEquals("1500", MyApp.getInstance().getUser_2().score);
        // With an empty nickname, the name falls back to the phone number on the next resume's
        // refresh.
        row.addProperty("nickname", "");
        c.pause().resume();
        waitFor(() -> text(mine.findViewById(R.id.tv_name)).equals("13800000001"));
        waitFor(() -> ((android.widget.ImageView) mine.findViewById(R.id.iv_head)).getDrawable() != null);
    }

    @Test
    public void everyEntryOpensItsScreenAndTasksStayHidden() throws Exception {
        MainActivity main = login("13800000001");
        View mine = mine(main);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_wdrw).getVisibility());
        // Each pair is a view id of the tab and the screen its tap must start.
        Object[][] entries = {{R.id.iv_head, PersonActivity.class}, {R.id.tv_name, PersonActivity.class},
                {R.id.tv_txyqm, YaoQingMaActivity.class}, {R.id.tv_yqjd, MineYqJdActivity.class},
                {R.id.tv_wdjf, JifenActivity.class}, {R.id.tv_wddd, MineDdActivity.class},
                {R.id.tv_fhtx, MineFhActivity.class}, {R.id.tv_shdz, MineShouHuoActivity.class},
                {R.id.tv_wdwz, MineWenZhangActivity.class}, {R.id.tv_wdsc, MineScActivity.class},
                {R.id.tv_xtsz, ShezhiActivity.class}};
        for (Object[] e : entries) {
            click(mine.findViewById((Integer) e[0]));
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            // Only the collection screen is checked for an extra; it gets "0" as its ID.
            if (e[1] == MineScActivity.class) assertEquals("0", started.getStringExtra("ID"));
        }
        assertTrue(MyApp.getActivityList().contains(main));
    }

    @Test
    public void unreadableProfileReplyLogsOut() throws Exception {
        login("13800000001").finish();
        // Without user 1's row, the server's profile reply can no longer be read as a user.
        server.store().remove("users", server.store().find("users", "userId", "1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing); // the home tab's own refusal may toast after it
        // showedToast searches every toast shown, so a later toast from the home tab does not hide
        // this one.
        assertTrue(ShadowToast.showedToast("用户信息失效，请重新登录"));
        // The logout clears the cached user and the login flag, then starts the login screen.
        assertNull(MyApp.getInstance().getUser_2());
        assertFalse(PreferenceUtils.getBoolean("LOGIN", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
