/*
 * Drives the rules screen under Robolectric against the test server. The tests check the loaded
 * settings text, the ad-watch flow that credits points, the click-count cooldown kept in
 * preferences, and the invite and VIP buttons. Each test seeds any preference state it needs
 * before building the screen through the shared helper, so the screen reads that state during
 * setup.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.view.View;

import com.galtavel.yueji.ui.activity.GouMaiVipActivity;
import com.galtavel.yueji.ui.activity.GuangGaoActivity;
import com.galtavel.yueji.ui.activity.GuizeActivity;
import com.galtavel.yueji.ui.activity.YaoQinJlActivity;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends AppTestBase {

    /**
     * Logs in, then builds the screen with the product id passed as the SPID extra, which may be
     * null. The wait on the first description text holds until the remote settings have arrived,
     * since they load after setup returns.
     */
    private GuizeActivity rules(String spid) throws Exception {
        login("13800000001");
        GuizeActivity rules = Robolectric.buildActivity(GuizeActivity.class, new Intent().putExtra("SPID", spid)).setup().get();
        waitFor(() -> !text(rules.findViewById(R.id.tv_jfms)).isEmpty());
        return rules;
    }

    @Test
    public void rulesShowTheSettings() throws Exception {
        GuizeActivity rules = rules("701");
        assertTrue(text(rules.findViewById(R.id.tv_jfms)).contains("累计到1000积分"));
        assertTrue(text(rules.findViewById(R.id.tv_yqms)).contains("邀请5个您的好友"));
        assertTrue(text(rules.findViewById(R.id.tv_vipms)).contains("支付99元"));
        assertEquals(View.VISIBLE, rules.findViewById(R.id.iv_djbs).getVisibility());
    }

    @Test
    public void watchingTheAdCreditsPointsAndStartsTheCooldown() throws Exception {
        // Three earlier clicks are stored, so this watch raises the counter to 4, the same value
        // the cooldown test below starts from.
        PreferenceUtils.putInt("CLICK", 3);
        GuizeActivity rules = rules("701");
        click(rules.findViewById(R.id.ll_djss));
        GuangGaoActivity ad = next(rules, GuangGaoActivity.class);
        waitFor(ad::isFinishing);
        JsonObject user = server.store().find("users", "userId", "1");
        // The single +10 credit checked below lifts the user's score to 1210, so it stood at 1200
        // before the ad.
        assertEquals(1210, user.get("score").getAsInt());
        JsonObject log = server.store().where("scorelogs", "userId", "1").get(0);
        assertEquals("+10", log.get("score").getAsString());
        assertEquals(4, PreferenceUtils.getInt("CLICK", 0));
        assertEquals(View.GONE, rules.findViewById(R.id.iv_djbs).getVisibility());
        assertTrue(text(rules.findViewById(R.id.tv_jfdh)).startsWith("快点我试试吧 0"));
    }

    @Test
    public void duringTheCooldownTheAdDoesNotOpen() throws Exception {
        // A counter of 4 with the click time set to now puts the screen inside its cooldown from
        // the start.
        PreferenceUtils.putInt("CLICK", 4);
        PreferenceUtils.putLong("CLICKTIME", System.currentTimeMillis());
        GuizeActivity rules = rules("701");
        assertEquals(View.GONE, rules.findViewById(R.id.iv_djbs).getVisibility());
        click(rules.findViewById(R.id.ll_djss));
        // No intent is queued, so the click was ignored rather than opening the ad.
        assertNull(shadowOf(rules).getNextStartedActivity());
    }

    @Test
    public void inviteOpensTheRecordOfTheProduct() throws Exception {
        GuizeActivity rules = rules("701");
        click(rules.findViewById(R.id.tv_yqhy));
        assertEquals("701", next(rules, YaoQinJlActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void inviteWithoutAProductIsRefused() throws Exception {
        // A null id reaches the screen as an absent SPID extra.
        GuizeActivity rules = rules(null);
        click(rules.findViewById(R.id.tv_yqhy));
        assertEquals("暂无可分享商品", lastToast());
    }

    @Test
    public void vipOpensTheOffer() throws Exception {
        GuizeActivity rules = rules("701");
        click(rules.findViewById(R.id.tv_hqvip));
        next(rules, GouMaiVipActivity.class);
    }
}
