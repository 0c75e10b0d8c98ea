/*
 * Robolectric tests for the lucky-draw wheel CjActivity and the prize claim that follows it, run
 * against the test server's store. odds() rigs the server's draw before a spin, openWheel() opens
 * the wheel from the home tab, and spin() or turnUntil() move the main looper until the points
 * text settles. Results are checked in the users, luckys, scorelogs and orders tables and on the
 * claim screen QueRenZJActivity. The claim screen's address comes from MineShouHuoActivity through
 * pickAddress().
 */
package com.galtavel.yueji;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.galtavel.yueji.ui.activity.CjActivity;
import com.galtavel.yueji.ui.activity.CjspxqActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineDdActivity;
import com.galtavel.yueji.ui.activity.MineShouHuoActivity;
import com.galtavel.yueji.ui.adapter.DdAdapter;
import com.galtavel.yueji.ui.fragement.DdFragment;
import com.galtavel.yueji.ui.activity.QueRenZJActivity;
import com.galtavel.yueji.ui.widget.RotatePan;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LuckyWheelTest extends AppTestBase {

    /** Makes the server draw only this prize code. */
    void odds(int prize) {
        // Builds six weights, one per prize code, with 1 only at the chosen code: odds(4) gives
        // [0,0,0,0,1,0]. They replace the odds of the first luckyconfig row, so the next draw can
        // only return that code.
        JsonArray odds = new JsonArray();
        for (int i = 0; i < 6; i++) odds.add(i == prize ? 1 : 0);
        server.store().table("luckyconfig").get(0).add("odds", odds);
    }

    CjActivity openWheel() throws Exception {
        MainActivity main = login("13800000001");
        click(MasksTest.home(main).findViewById(R.id.iv_ban));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CjActivity a = next(main, CjActivity.class);
        // The wheel is ready once the points line shows the 1200 points user "1" starts with.
        waitFor(() -> text(a.findViewById(R.id.tv_jf)).contains("1200"));
        return a;
    }

    /** Taps GO and lets the wheel turn (the animation needs the clock to move) until the screen shows the points. */
    void spin(CjActivity a, String points) throws Exception {
        click(a.findViewById(R.id.go));
        turnUntil(a, points);
    }

    void turnUntil(CjActivity a, String points) throws Exception {
        // Each poll moves the main looper 200 ms so the spin animation advances. The check is an
        // exact match, so the text has to reach the short post-spin form given in points.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return text(a.findViewById(R.id.tv_jf)).equals(points);
        });
    }

    int score() {
        // Reads the score of user "1" straight from the store, not from the screen.
        return server.store().find("users", "userId", "1").get("score").getAsInt();
    }

    JsonObject lastDraw() {
        // Takes the last row of luckys as the newest draw.
        List<JsonObject> draws = server.store().table("luckys");
        return draws.get(draws.size() - 1);
    }

    @Test
    public void wheelShowsRulesPointsAndWinners() throws Exception {
        CjActivity a = openWheel();
        assertEquals("免费送口罩", text(a.findViewById(R.id.tv_title)));
        assertEquals("我的积分：1200\n1000积分可兑换口罩", text(a.findViewById(R.id.tv_jf)));
        assertTrue(text(a.findViewById(R.id.tv_gz)).startsWith("规则说明：\n1. 每次点击“抽奖”"));
        ViewFlipper marquee = a.findViewById(R.id.marqueeView);
        // The marquee holds one child per recent winner, two here.
        assertEquals(2, marquee.getChildCount());
        assertEquals("小美 抽中了 日本进口Premium抗菌口罩成人", text(marquee.getChildAt(0)));
    }

    @Test
    public void pointsPrizeTurnsToItsSlotAndIsCreditedOnTheServer() throws Exception {
        CjActivity a = openWheel();
        odds(4);
        spin(a, "积分：1210");
        assertEquals("恭喜获得10积分", lastToast());
        RotatePan pan = (RotatePan) ((ViewGroup) a.findViewById(R.id.luckpan_layout)).getChildAt(0);
        // Prize code 4 stops the wheel at 240 degrees modulo 360. The server credits 10 points,
        // logged as +10, and the draw row keeps code 4.
        assertEquals(240f, pan.getRotation() % 360, 0.01f); // slot 2 ("10积分") at the top
        assertEquals(1210, score());
        assertEquals(4, lastDraw().get("prize").getAsInt());
        List<JsonObject> logs = server.store().where("scorelogs", "userId", "1");
        assertEquals("+10", logs.get(logs.size() - 1).get("score").getAsString());
    }

    @Test
    public void noPrizeKeepsThePoints() throws Exception {
        CjActivity a = openWheel();
        odds(0);
        // Code 0 wins nothing, so the score stays at 1200.
        spin(a, "积分：1200");
        assertEquals("很遗憾，未中奖", lastToast());
        assertEquals(1200, score());
    }

    @Test
    public void secondTapBeforeTheDrawEndsDrawsNoSecondPrize() throws Exception {
        CjActivity a = openWheel();
        odds(4);
        // Two taps before the server answers may cause only one draw: one more luckys row and 1210
        // points, not 1220.
        int draws = server.store().table("luckys").size();
        tapTwiceBeforeAnyReply(a.findViewById(R.id.go));
        turnUntil(a, "积分：1210");
        settle();
        assertEquals(draws + 1, server.store().table("luckys").size());
        assertEquals(1210, score());
    }

    @Test
    public void physicalPrizeOpensTheClaimScreen() throws Exception {
        CjActivity a = openWheel();
        odds(2);
        spin(a, "积分：1200");
        // A physical prize opens the claim screen with the draw's luckyId as orderStageId and a
        // price of ￥0, and the score does not change.
        QueRenZJActivity claim = next(a, QueRenZJActivity.class);
        assertEquals("N95口罩", text(claim.findViewById(R.id.tv_title)));
        assertEquals("￥0", text(claim.findViewById(R.id.tv_ddzj)));
        assertEquals(lastDraw().get("luckyId").getAsString(), claim.getIntent().getStringExtra("orderStageId"));
        assertEquals(1200, score());
    }

    @Test
    public void winningRecordsPrizeDetailsAndBack() throws Exception {
        CjActivity a = openWheel();
        // With no wins yet, the records button only shows a toast. The details screen closes with
        // iv_left and the wheel with iv_back.
        click(a.findViewById(R.id.tv_ckzj));
        assertEquals("你暂无中奖记录", lastToast());
        click(a.findViewById(R.id.tv_spxq));
        CjspxqActivity details = next(a, CjspxqActivity.class);
        assertEquals("奖品详情", text(details.findViewById(R.id.tv_titlebar)));
        click(details.findViewById(R.id.iv_left));
        assertTrue(details.isFinishing());
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutSessionTheServerRefusesTheWheel() throws Exception {
        // Without a login the server refuses with 请先登录 and the screen shows 0 points. Toasts are
        // reset so the second wait sees a new toast from the GO tap, and that tap adds no draw
        // row.
        CjActivity a = Robolectric.buildActivity(CjActivity.class).setup().get();
        waitForToast("请先登录");
        assertEquals("我的积分：0", text(a.findViewById(R.id.tv_jf)));
        int draws = server.store().table("luckys").size();
        ShadowToast.reset();
        click(a.findViewById(R.id.go));
        waitForToast("请先登录");
        assertEquals(draws, server.store().table("luckys").size());
    }

    /** Wins the Premium mask and opens its claim screen. */
    QueRenZJActivity claimScreen() throws Exception {
        CjActivity a = openWheel();
        odds(1);
        spin(a, "积分：1200");
        return next(a, QueRenZJActivity.class);
    }

    /** Picks the address at that row of my addresses for the claim screen. */
    static void pickAddress(QueRenZJActivity claim, int row) throws Exception {
        // tv_xzdz starts MineShouHuoActivity for a result. The picker is built from that same
        // intent, a row is tapped, and the picker's result code and intent are handed back to the
        // claim screen through receiveResult.
        click(claim.findViewById(R.id.tv_xzdz));
        ShadowActivity.IntentForResult pick = shadowOf(claim).getNextStartedActivityForResult();
        assertEquals(MineShouHuoActivity.class.getName(), pick.intent.getComponent().getClassName());
        MineShouHuoActivity picker = Robolectric.buildActivity(MineShouHuoActivity.class, pick.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // A row's view holder exists only once the list has bound that position, so the test waits
        // for it before tapping.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_dz));
        shadowOf(claim).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void claimNeedsAnAddressPickedFromMyAddresses() throws Exception {
        QueRenZJActivity claim = claimScreen();
        assertEquals("日本进口Premium抗菌口罩成人", text(claim.findViewById(R.id.tv_title)));
        // Submitting before an address is picked is refused with 收货信息不能为空.
        click(claim.findViewById(R.id.tv_qrdd));
        assertEquals("收货信息不能为空", lastToast());
        // Row 1 of my addresses fills the name, mobile and address lines and makes rl_youdi
        // visible.
        pickAddress(claim, 1);
        assertEquals("小悦  13800000001", text(claim.findViewById(R.id.tv_xx)));
        assertEquals("上海市上海市浦东新区世纪大道2号", text(claim.findViewById(R.id.tv_dz)));
        assertEquals(View.VISIBLE, claim.findViewById(R.id.rl_youdi).getVisibility());
    }

    @Test
    public void claimedPrizeBecomesAnOrderInMyOrders() throws Exception {
        QueRenZJActivity claim = claimScreen();
        // The luckyId is read before submitting so that the resulting order can be found by it.
        String luckyId = lastDraw().get("luckyId").getAsString();
        pickAddress(claim, 0);
        click(claim.findViewById(R.id.tv_qrdd));
        waitForToast("提交成功");
        assertTrue(claim.isFinishing());
        // Claiming marks the draw as claimed and creates an order with status 2 and the address of
        // row 0, without spending points.
        assertTrue(lastDraw().get("claimed").getAsBoolean());
        JsonObject order = server.store().find("orders", "luckyId", luckyId);
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("广东省广州市天河区体育西路1号", order.get("address").getAsString());
        assertEquals(1200, score());

        // MineDdActivity holds one DdFragment per type argument. The one with type 0 holds the
        // list checked here, and its first item must be the new order with the won product.
        MineDdActivity orders = Robolectric.buildActivity(MineDdActivity.class).setup().get();
        idle();
        Fragment all = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof DdFragment && f.getArguments().getInt("type") == 0) all = f;
        }
        DdAdapter list = (DdAdapter) ((RecyclerView) all.getView().findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getData().size() > 0);
        assertEquals(order.get("orderNo").getAsString(), list.getData().get(0).orderNo);
        assertEquals("日本进口Premium抗菌口罩成人", list.getData().get(0).product.get(0).title);
    }

    @Test
    public void aSecondSubmitTapWhileTheClaimIsSentIsIgnored() throws Exception {
        QueRenZJActivity claim = claimScreen();
        int orders = server.store().table("orders").size();
        pickAddress(claim, 0);
        // A first submit on a draw already marked claimed is refused. The mark is then undone, so
        // the refusal must leave the button usable for the taps below.
        lastDraw().addProperty("claimed", true);
        StoreTest.tap(claim.findViewById(R.id.tv_qrdd));
        waitForToast("该奖品已领取");
        lastDraw().addProperty("claimed", false);
        ShadowToast.reset();
        // Two taps before the reply must create exactly one order and show only one toast.
        tapTwiceBeforeAnyReply(claim.findViewById(R.id.tv_qrdd));
        settle();
        assertEquals(orders + 1, server.store().table("orders").size());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void anAlreadyClaimedPrizeIsRefused() throws Exception {
        QueRenZJActivity claim = claimScreen();
        // The draw is marked claimed before submitting, so the server refuses it, the screen stays
        // open and no order is added.
        lastDraw().addProperty("claimed", true);
        int orders = server.store().table("orders").size();
        pickAddress(claim, 0);
        click(claim.findViewById(R.id.tv_qrdd));
        waitForToast("该奖品已领取");
        assertFalse(claim.isFinishing());
        assertEquals(orders, server.store().table("orders").size());
    }
}
