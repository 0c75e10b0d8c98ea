/*
 * Drives the free-product claim flow screen by screen against the in-process server:
 * ShangPinXqActivity, then TiJiaoDdActivity, then QueRenDdActivity, then PayActivity. The helpers
 * chain. claimPage() logs in, opens the detail and taps tv_lq. confirm() goes on from there
 * through tv_tjdd, and paySheet() goes on through tv_qrdd and builds the sheet from the intent
 * that tap started. Each helper returns only after a view shows server data, so callers can assert
 * at once. Outcomes are read back from server.store(): collects, stages, orders, payments, users'
 * score and scorelogs.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galtavel.yueji.ui.activity.GouMaiVipActivity;
import com.galtavel.yueji.ui.activity.GuizeActivity;
import com.galtavel.yueji.ui.activity.MineShouHuoActivity;
import com.galtavel.yueji.ui.activity.PayActivity;
import com.galtavel.yueji.ui.activity.QueRenDdActivity;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.activity.TiJiaoDdActivity;
import com.galtavel.yueji.ui.activity.YaoQinJlActivity;
import com.galtavel.yueji.ui.activity.YaoQingMaActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A free product: its detail, the claim page, the order confirm and the postage pay sheet. */
public class FreeProductTest extends AppTestBase {

    /**
     * Built from an intent carrying the ID extra, with setup() taking the activity to resumed; it
     * is static so other test classes can open a detail screen too. It returns once rl_bottom is
     * visible, which these tests treat as the product having loaded.
     */
    static ShangPinXqActivity detail(String productId) throws Exception {
        ShangPinXqActivity detail = Robolectric.buildActivity(ShangPinXqActivity.class,
                new Intent().putExtra("ID", productId)).setup().get();
        waitFor(() -> detail.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The list row of the detail screen at that adapter position. */
    private static View row(ShangPinXqActivity detail, int position) throws Exception {
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null until that position has been laid out, so it
        // is polled before itemView is read.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TiJiaoDdActivity claimPage(String phone, String productId) throws Exception {
        login(phone);
        ShangPinXqActivity detail = detail(productId);
        click(detail.findViewById(R.id.tv_lq));
        TiJiaoDdActivity claim = next(detail, TiJiaoDdActivity.class);
        // The claim page counts as ready once tv_yhdjf starts with the 积分： prefix, e.g. 积分：1200
        // for user 1.
        waitFor(() -> text(claim.findViewById(R.id.tv_yhdjf)).startsWith("积分："));
        return claim;
    }

    private QueRenDdActivity confirm(String phone, String productId) throws Exception {
        TiJiaoDdActivity claim = claimPage(phone, productId);
        click(claim.findViewById(R.id.tv_tjdd));
        QueRenDdActivity confirm = next(claim, QueRenDdActivity.class);
        // tv_dqjf reads "0" until the user's points arrive; for user 1 that is 1200.
        waitFor(() -> !text(confirm.findViewById(R.id.tv_dqjf)).equals("0"));
        return confirm;
    }

    @Test
    public void detailShowsTheProduct() throws Exception {
        login("13800000001");
        ShangPinXqActivity detail = detail("702");
        View head = row(detail, 0);
        assertEquals("烟酰胺亮肤面膜 5片装", text(head.findViewById(R.id.tv_title)));
        assertEquals("原价￥129", text(head.findViewById(R.id.tv_yj)));
        assertEquals("已抢56件", text(head.findViewById(R.id.tv_yq)));
        assertEquals("专享￥0", text(head.findViewById(R.id.tv_zx)));
        assertEquals("剩余44件", text(head.findViewById(R.id.tv_sy)));
        // Three adapter items: the head at position 0, the invite row at 1 used below, and one
        // more.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static int icon(ShangPinXqActivity detail) {
        // Robolectric's shadow records which resource the drawable was made from, so the icon is
        // compared by R.drawable id.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_sc)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void collectAndUncollect() throws Exception {
        login("13800000001");
        ShangPinXqActivity detail = detail("702");
        assertEquals(R.drawable.dsc, icon(detail));
        click(detail.findViewById(R.id.iv_sc));
        waitFor(() -> icon(detail) == R.drawable.dysc);
        // A product collect is stored with type 2, the type FavouritesTest filters products by.
        assertEquals(2, server.store().find("collects", "targetId", "702").get("type").getAsInt());
        // A fresh detail instance is built so the collected icon has to come from the server's
        // state.
        ShangPinXqActivity again = detail("702");
        assertEquals(R.drawable.dysc, icon(again));
        click(again.findViewById(R.id.iv_sc));
        waitFor(() -> icon(again) == R.drawable.dsc);
        // Uncollecting removes the collect row entirely, so find returns null.
        assertNull(server.store().find("collects", "targetId", "702"));
    }

    @Test
    public void inviteRowOpensTheRecordAndTheCodeEntry() throws Exception {
        login("13800000001");
        ShangPinXqActivity detail = detail("702");
        View invite = row(detail, 1);
        click(invite.findViewById(R.id.iv_more));
        assertEquals("702", next(detail, YaoQinJlActivity.class).getIntent().getStringExtra("ID"));
        click(invite.findViewById(R.id.tv_yqm));
        assertEquals("702", next(detail, YaoQingMaActivity.class).getIntent().getStringExtra("SPID"));
    }

    @Test
    public void claimPageShowsFriendsBatchesAndPoints() throws Exception {
        TiJiaoDdActivity claim = claimPage("13800000001", "702");
        // User 1 starts with one invited friend for 702; fiveFriendsLetTheClaimGoOnWithoutPoints
        // adds four more to reach five.
        assertEquals(1, ((RecyclerView) claim.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("2027-02-20", text(claim.findViewById(R.id.tv_lqsj2)));
        assertEquals("2027-06-20", text(claim.findViewById(R.id.tv_lqsj6)));
        assertEquals("积分：1200", text(claim.findViewById(R.id.tv_yhdjf)));
        assertEquals("累计满1000积分免费获得", text(claim.findViewById(R.id.tv_jftj)));
        assertEquals("看一个视频换10积分", text(claim.findViewById(R.id.tv_kyg)));
        assertEquals(View.GONE, claim.findViewById(R.id.iv_gmhy_wc).getVisibility());
        assertEquals(View.VISIBLE, claim.findViewById(R.id.iv_spjf_mz).getVisibility());
    }

    @Test
    public void withoutInvitationsVipOrPointsTheClaimDoesNotGoOn() throws Exception {
        TiJiaoDdActivity claim = claimPage("13800000002", "701");
        click(claim.findViewById(R.id.tv_tjdd));
        // No started activity shows that the tap stayed on the claim page.
        assertNull(shadowOf(claim).getNextStartedActivity());
        // The flag is changed after the page loaded, so a new TiJiaoDdActivity is built from the
        // same intent; iv_gmhy_wc turning visible shows it picked up the change.
        server.store().find("users", "userId", "2").addProperty("isVip", true);
        TiJiaoDdActivity again = Robolectric.buildActivity(TiJiaoDdActivity.class, claim.getIntent()).setup().get();
        waitFor(() -> again.findViewById(R.id.iv_gmhy_wc).getVisibility() == View.VISIBLE);
        click(again.findViewById(R.id.tv_tjdd));
        next(again, QueRenDdActivity.class);
    }

    @Test
    public void claimPageOpensVipInvitesAndRules() throws Exception {
        TiJiaoDdActivity claim = claimPage("13800000001", "702");
        // All three taps run on one claim page; next() takes each started activity in turn.
        click(claim.findViewById(R.id.tv_gm));
        next(claim, GouMaiVipActivity.class);
        click(claim.findViewById(R.id.iv_more));
        assertEquals("702", next(claim, YaoQinJlActivity.class).getIntent().getStringExtra("ID"));
        click(claim.findViewById(R.id.rl_jf));
        next(claim, GuizeActivity.class);
    }

    @Test
    public void confirmShowsProductPostagePointsAndDefaultAddress() throws Exception {
        QueRenDdActivity confirm = confirm("13800000001", "702");
        assertEquals("烟酰胺亮肤面膜 5片装", text(confirm.findViewById(R.id.tv_title)));
        assertEquals("原价￥129", text(confirm.findViewById(R.id.tv_xl)));
        assertEquals("￥12", text(confirm.findViewById(R.id.tv_kdfy)));
        // 1000 points are to be spent of the 1200 held; the paid claim below expects 1200 - 1000 =
        // 200 left.
        assertEquals("1000", text(confirm.findViewById(R.id.tv_jfkc)));
        assertEquals("1200", text(confirm.findViewById(R.id.tv_dqjf)));
        assertEquals("广东省广州市天河区体育西路1号", text(confirm.findViewById(R.id.tv_dz)));
    }

    @Test
    public void anotherAddressIsPickedFromTheList() throws Exception {
        QueRenDdActivity confirm = confirm("13800000001", "702");
        // rl_youdi starts the address list for a result. The two activities are built separately,
        // so the picker's result code and intent are handed back to confirm by hand with
        // receiveResult.
        click(confirm.findViewById(R.id.rl_youdi));
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(MineShouHuoActivity.class.getName(), pick.getComponent().getClassName());
        MineShouHuoActivity picker = Robolectric.buildActivity(MineShouHuoActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // More than one child is needed because the address at child index 1 is the one picked.
        waitFor(() -> list.getChildCount() > 1);
        click(list.getChildAt(1).findViewById(R.id.ll_dz));
        shadowOf(confirm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("上海市上海市浦东新区世纪大道2号", text(confirm.findViewById(R.id.tv_dz)));
    }

    @Test
    public void withoutDefaultAddressAPickedOneShowsItsCard() throws Exception {
        // Setting status "0" on address 11 before the confirm page opens leaves user 1 with no
        // default, so tv_xzdz shows in place of the card.
        server.store().find("addresses", "addressId", "11").addProperty("status", "0");
        QueRenDdActivity confirm = confirm("13800000001", "702");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_xzdz).getVisibility());
        click(confirm.findViewById(R.id.tv_xzdz));
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        MineShouHuoActivity picker = Robolectric.buildActivity(MineShouHuoActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 1);
        click(list.getChildAt(0).findViewById(R.id.ll_dz));
        shadowOf(confirm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_youdi).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_xzdz).getVisibility());
    }

    @Test
    public void confirmWithoutAddressIsRefused() throws Exception {
        login("13900000009");
        // This user is made VIP in the store and the confirm page is opened straight from an
        // intent with ID 702, skipping the claim page.
        server.store().find("users", "mobile", "13900000009").addProperty("isVip", true);
        QueRenDdActivity confirm = Robolectric.buildActivity(QueRenDdActivity.class,
                new Intent().putExtra("ID", "702")).setup().get();
        // Waiting for the title as well means the tv_qrdd tap comes after the product has loaded,
        // not merely after tv_xzdz appears.
        waitFor(() -> confirm.findViewById(R.id.tv_xzdz).getVisibility() == View.VISIBLE
                && !text(confirm.findViewById(R.id.tv_title)).isEmpty());
        click(confirm.findViewById(R.id.tv_qrdd));
        assertEquals("收货信息不能为空", lastToast());
    }

    private PayActivity paySheet() throws Exception {
        return paySheet("702");
    }

    private PayActivity paySheet(String productId) throws Exception {
        QueRenDdActivity confirm = confirm("13800000001", productId);
        click(confirm.findViewById(R.id.tv_qrdd));
        // The intent that tv_qrdd started for a result is checked for its productId and zipCode
        // extras, then used to build PayActivity directly.
        Intent sheet = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(productId, sheet.getStringExtra("productId"));
        assertEquals("000000", sheet.getStringExtra("zipCode"));
        return Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
    }

    @Test
    public void withoutWeChatThePostageIsNotPaid() throws Exception {
        PayActivity pay = paySheet();
        // Without either client installed, both choices only toast and no method is selected, so
        // tv_save then asks for one.
        click(pay.findViewById(R.id.rl_wx));
        assertEquals("请安装微信客户端", lastToast());
        click(pay.findViewById(R.id.rl_alipay));
        assertEquals("请安装支付宝客户端", lastToast());
        click(pay.findViewById(R.id.tv_save));
        assertEquals("选择支付方式", lastToast());
        // No stages rows for 702 show that no claim reached the server.
        assertTrue(server.store().where("stages", "productId", "702").isEmpty());
        click(pay.findViewById(R.id.tv_cancel));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withWeChatTheClaimIsPlacedWithItsBatchesAndPointsSpent() throws Exception {
        PayActivity pay = paySheet();
        // The WeChat package is registered before rl_wx is tapped, so this time the choice is
        // accepted.
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        click(pay.findViewById(R.id.tv_save));
        waitFor(() -> server.store().find("payments", "state", "pending") != null);
        List<JsonObject> stages = server.store().where("stages", "productId", "702");
        // One claim writes six stages rows for 702; the first one's orderNo leads to the order.
        assertEquals(6, stages.size());
        JsonObject order = server.store().find("orders", "orderNo", stages.get(0).get("orderNo").getAsString());
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(1000, order.get("pointsUsed").getAsInt());
        // 1200 held minus the 1000 pointsUsed leaves 200, and a scorelogs row with score "-1000",
        // matched as a string, records the spend.
        assertEquals(200, server.store().find("users", "userId", "1").get("score").getAsInt());
        assertFalse(server.store().where("scorelogs", "score", "-1000").isEmpty());
    }

    @Test
    public void aSecondPayTapWhileTheClaimIsSentIsIgnored() throws Exception {
        PayActivity pay = paySheet();
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        tapTwiceBeforeAnyReply(pay.findViewById(R.id.tv_save));
        settle();
        // Exactly one pending payment after settle(), and no already-claimed toast, show the
        // second tap sent nothing.
        assertEquals(1, server.store().where("payments", "state", "pending").size());
        assertNotEquals("您已领取过该商品", lastToast());
        // Once the first claim is placed, a later tap does reach the server and is refused as
        // already claimed.
        StoreTest.tap(pay.findViewById(R.id.tv_save));
        waitForToast("您已领取过该商品");
    }

    @Test
    public void withWeChatAClaimAlreadyMadeIsRefused() throws Exception {
        // User 1 has already claimed 701 in the seed data, so the server refuses and the score
        // stays at 1200.
        PayActivity pay = paySheet("701");
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        click(pay.findViewById(R.id.tv_save));
        waitForToast("您已领取过该商品");
        assertEquals(1200, server.store().find("users", "userId", "1").get("score").getAsInt());
    }

    @Test
    public void fiveFriendsLetTheClaimGoOnWithoutPoints() throws Exception {
        // Users 3 to 6 each get an invitation from user 1 for 702; with the one already seeded,
        // that makes five.
        for (int i = 3; i <= 6; i++) {
            JsonObject friend = new JsonObject();
            friend.addProperty("userId", "" + i);
            friend.addProperty("nickname", "好友" + i);
            friend.addProperty("avatarUrl", "/files/avatar2.png");
            server.store().insert("users", friend);
            JsonObject help = new JsonObject();
            help.addProperty("inviterId", "1");
            help.addProperty("inviteeId", "" + i);
            help.addProperty("productId", "702");
            help.addProperty("invitationTime", System.currentTimeMillis());
            server.store().insert("invitations", help);
        }
        TiJiaoDdActivity claim = claimPage("13800000001", "702");
        assertEquals(5, ((RecyclerView) claim.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, claim.findViewById(R.id.iv_yqhy_wc).getVisibility());
        // paySheet runs the whole chain again from login, so the confirm page is reached with the
        // five invitations in place.
        PayActivity pay = paySheet("702");
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        click(pay.findViewById(R.id.tv_save));
        waitFor(() -> server.store().find("payments", "state", "pending") != null);
        String orderNo = server.store().find("stages", "productId", "702").get("orderNo").getAsString();
        // With five friends the order records pointsUsed 0 and user 1 keeps all 1200 points,
        // unlike the 1000 spent in the points-only claim.
        assertEquals(0, server.store().find("orders", "orderNo", orderNo).get("pointsUsed").getAsInt());
        assertEquals(1200, server.store().find("users", "userId", "1").get("score").getAsInt());
    }
}
