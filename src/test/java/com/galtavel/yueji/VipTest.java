/*
 * Covers buying VIP through the offer screen and the VIP pay sheet for user 1. payFromOffer logs
 * in, waits for the offer's price to load, and taps buy to open the pay sheet. The tests then
 * check pay-method selection, the payment row left on the server, and the guard against a second
 * tap. A purchase only opens a pending payment; the user's VIP flag stays false.
 */
package com.galtavel.yueji;

import com.galtavel.yueji.ui.activity.GouMaiVipActivity;
import com.galtavel.yueji.ui.activity.PayVipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VipTest extends AppTestBase {

    private PayVipActivity payFromOffer() throws Exception {
        login("13800000001");
        GouMaiVipActivity offer = Robolectric.buildActivity(GouMaiVipActivity.class).setup().get();
        // The buy button is tapped only after the ￥99 price has loaded from the server.
        waitFor(() -> text(offer.findViewById(R.id.tv_jg)).equals("￥99"));
        click(offer.findViewById(R.id.tv_ljgm));
        return next(offer, PayVipActivity.class);
    }

    @Test
    public void withoutWeChatTheVipPaymentDoesNotStart() throws Exception {
        PayVipActivity pay = payFromOffer();
        click(pay.findViewById(R.id.rl_wx));
        assertEquals("请安装微信客户端", lastToast());
        click(pay.findViewById(R.id.rl_alipay));
        assertEquals("请安装支付宝客户端", lastToast());
        click(pay.findViewById(R.id.tv_save));
        assertEquals("选择支付方式", lastToast());
        // With no client installed, no payment row reaches the server.
        assertTrue(server.store().table("payments").isEmpty());
    }

    @Test
    public void withWeChatBuyingVipLeavesAPendingPayment() throws Exception {
        PayVipActivity pay = payFromOffer();
        // The client is installed after the pay sheet opens but before a method is tapped, which
        // is when the check runs.
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        assertTrue(pay.findViewById(R.id.iv_wx_cb).isSelected());
        click(pay.findViewById(R.id.tv_save));
        waitFor(pay::isFinishing);
        // A successful start closes the sheet without any toast.
        assertEquals(null, lastToast());
        // The first test shows the seeded table holds no payments, so the first row is this
        // purchase.
        JsonObject payment = server.store().table("payments").get(0);
        assertEquals("VIP", payment.get("target").getAsString());
        assertEquals("pending", payment.get("state").getAsString());
        // The user stays non-VIP until the pending payment completes.
        assertFalse(server.store().find("users", "userId", "1").get("isVip").getAsBoolean());
    }

    @Test
    public void aSecondPayTapWhileTheVipOrderIsSentIsIgnored() throws Exception {
        PayVipActivity pay = payFromOffer();
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        tapTwiceBeforeAnyReply(pay.findViewById(R.id.tv_save));
        settle();
        // Two taps before any reply still create exactly one payment row.
        assertEquals(1, server.store().table("payments").size());
    }

    @Test
    public void cancelClosesThePaySheet() throws Exception {
        PayVipActivity pay = payFromOffer();
        click(pay.findViewById(R.id.tv_cancel));
        assertTrue(pay.isFinishing());
    }
}
