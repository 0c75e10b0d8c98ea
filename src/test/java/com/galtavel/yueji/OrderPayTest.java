/*
 * Checks the pay sheet, the WeChat pay entry, the pay result screen and the stage batch screen,
 * each built directly from an Intent. install() adds a package to Robolectric's package manager so
 * that the pay sheet sees WeChat or Alipay as present. registered() puts a plain Activity into
 * MyApp's list so a test can see result screens close it. Paid records the MessageEvents posted on
 * the default EventBus while it is registered.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.galtavel.yueji.bean.MessageEvent;
import com.galtavel.yueji.ui.activity.ChakanPici2Activity;
import com.galtavel.yueji.ui.activity.LijiPayActivity;
import com.galtavel.yueji.ui.activity.MineDdActivity;
import com.galtavel.yueji.ui.activity.PaySuccessActivity;
import com.galtavel.yueji.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an unpaid order (WeChat is not installed here unless a test installs it), the pay result screens, and the
 * batch dates of one delivery stage. The entries of these screens are the order screens (OrdersTest) or belong to
 * other issues, so they are built with the Intents those screens send.
 */
public class OrderPayTest extends AppTestBase {

    /**
     * The screen reads the order number and TYPE from its extras; the detail screen sends "0" and
     * the list sends "1".
     */
    private static LijiPayActivity paySheet(String orderNo, String type) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), LijiPayActivity.class)
                .putExtra("orderNo", orderNo).putExtra("TYPE", type);
        return Robolectric.buildActivity(LijiPayActivity.class, it).setup().get();
    }

    private static void install(String packageName) {
        // Only the package name and one signature are set, which is enough for the package manager
        // to report the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature("3082")}; // not WeChat's own: its SDK hands it nothing
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Another screen that registered itself to be closed by the result screen. */
    private static Activity registered() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Added to the same activity list that the result screens close.
        MyApp.getInstance().addActivity(a);
        return a;
    }

    @Test
    public void withoutWeChatThePaySheetCannotPay() throws Exception {
        login("13800000001");
        // YJ20200320501 is an unpaid seed order. Without either app, each method only shows a
        // toast, and saving with no method chosen asks for one.
        LijiPayActivity sheet = paySheet("YJ20200320501", "0");
        click(sheet.findViewById(R.id.rl_wx));
        assertEquals("请安装微信客户端", lastToast());
        click(sheet.findViewById(R.id.rl_alipay));
        assertEquals("请安装支付宝客户端", lastToast());
        click(sheet.findViewById(R.id.tv_save));
        assertEquals("选择支付方式", lastToast());
        // No payment row means the server was never asked to pay.
        assertTrue(server.store().table("payments").isEmpty());
        click(sheet.findViewById(R.id.tv_cancel));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void withWeChatPresentTheOrderGetsPrepayDataAndStaysUnpaid() throws Exception {
        login("13800000001");
        // With WeChat present, the WeChat row can be selected and saving reaches the server.
        install("com.tencent.mm");
        LijiPayActivity sheet = paySheet("YJ20200320501", "0");
        click(sheet.findViewById(R.id.rl_wx));
        assertTrue(sheet.findViewById(R.id.iv_wx_cb).isSelected());
        click(sheet.findViewById(R.id.tv_save));
        settle();
        JsonObject payment = server.store().find("payments", "target", "YJ20200320501");
        // The payment stays pending and the order keeps status 1, because no result ever comes
        // back from WeChat.
        assertEquals("pending", payment.get("state").getAsString());
        assertEquals(1, server.store().find("orders", "orderNo", "YJ20200320501").get("status").getAsInt());
        assertEquals(null, lastToast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void payingAnOrderNoLongerUnpaidIsRefused() throws Exception {
        login("13800000001");
        install("com.tencent.mm");
        install("com.eg.android.AlipayGphone");
        // YJ20200315502 is already paid, so choosing WeChat below gets an HTTP 400 from the
        // server.
        LijiPayActivity sheet = paySheet("YJ20200315502", "0");
        click(sheet.findViewById(R.id.rl_alipay));
        // Alipay is found installed, but choosing it still gets the "not open" toast.
        click(sheet.findViewById(R.id.tv_save));
        assertEquals("暂未开放", lastToast());
        click(sheet.findViewById(R.id.rl_wx));
        click(sheet.findViewById(R.id.tv_save));
        settle();
        assertEquals("支付失败，错误码400", lastToast());
        // The refused request leaves no payment row behind.
        assertTrue(server.store().table("payments").isEmpty());
    }

    /**
     * code stays -1 until an event arrives, and count shows how many events were posted.
     */
    public static class Paid {
        int code = -1;
        int count;

        @Subscribe
        public void on(MessageEvent<?> event) {
            code = event.getCode();
            count++;
        }
    }

    @Test
    public void weChatPaidResultShowsSuccessAndLeadsToMyOrders() throws Exception {
        login("13800000001");
        Activity orderScreen = registered();
        Paid paid = new Paid();
        EventBus.getDefault().register(paid);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // Calls the SDK callback directly; in the WeChat SDK, errCode 0 means the payment
        // succeeded.
        result.onResp(resp);
        // Unregistering before the asserts keeps this subscriber off the default bus for later
        // tests.
        EventBus.getDefault().unregister(paid);
        assertEquals("支付成功", text(result.findViewById(R.id.tv_type)));
        // A successful payment posts an event with code 1 and closes the registered screen.
        assertEquals(1, paid.code);
        assertTrue(orderScreen.isFinishing());
        click(result.findViewById(R.id.tv_find_order));
        assertEquals(MineDdActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void weChatPaidIntentIsHandledOnce() throws Exception {
        Bundle result = new Bundle();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The result travels as the extras of a delivered message; the other extras fill in the
        // message fields the SDK reads from the intent.
        resp.toBundle(result);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(result)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "pay").putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("pay", 1, "com.tencent.mm"));
        Paid paid = new Paid();
        EventBus.getDefault().register(paid);
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, it).setup().get();
        EventBus.getDefault().unregister(paid);
        assertEquals("支付成功", text(screen.findViewById(R.id.tv_type)));
        // count must be 1, so the screen's start handles the delivered result exactly once.
        assertEquals(1, paid.count);
    }

    @Test
    public void weChatCancelledResultShowsFailure() throws Exception {
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's code for a payment the user cancelled.
        resp.errCode = -2;
        result.onResp(resp);
        assertEquals("支付失败", text(result.findViewById(R.id.tv_title)));
        click(result.findViewById(R.id.iv_back));
        assertTrue(result.isFinishing());
    }

    @Test
    public void payResultScreenShowsFailureOrSuccessAndLeadsToMyOrders() throws Exception {
        Activity orderScreen = registered();
        // type 0 shows the failure; a screen built without the extra shows success.
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("type", 0);
        PaySuccessActivity fail = Robolectric.buildActivity(PaySuccessActivity.class, failed).setup().get();
        assertEquals("支付失败", text(fail.findViewById(R.id.tv_type)));
        // The result screen closes the registered screen whether the payment failed or succeeded.
        assertTrue(orderScreen.isFinishing());
        click(fail.findViewById(R.id.iv_back));
        assertTrue(fail.isFinishing());
        PaySuccessActivity ok = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        assertEquals("支付成功", text(ok.findViewById(R.id.tv_title)));
        click(ok.findViewById(R.id.tv_find_order));
        assertEquals(MineDdActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ok.isFinishing());
    }

    @Test
    public void stageBatchesHighlightTheGivenBatch() throws Exception {
        login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the batches of stage 5005 for product 701 with batch 5 as the given one, whose
        // date must take the theme colour.
        ChakanPici2Activity.startActivity(from, "5005", "701", 5);
        ChakanPici2Activity batches = next(from, ChakanPici2Activity.class);
        settle();
        assertEquals("2020-05-10", text(batches.findViewById(R.id.tv_lqsj5)));
        int zhuti = batches.getResources().getColor(R.color.zhuti);
        assertEquals(zhuti, ((TextView) batches.findViewById(R.id.tv_lqsj5)).getCurrentTextColor());
        assertFalse(zhuti == ((TextView) batches.findViewById(R.id.tv_lqsj1)).getCurrentTextColor());
        // An unknown stage id gets the "batch does not exist" toast.
        ChakanPici2Activity.startActivity(from, "9999", "701", 1);
        next(from, ChakanPici2Activity.class);
        settle();
        assertEquals("批次不存在", lastToast());
    }
}
