/*
 * Tests my orders: MineDdActivity holds one DdFragment per tab, told apart by its "type" argument.
 * The tests use 0 for all, 1 for unpaid, 2 for to ship and 3 for shipped. Tests tap views inside
 * laid-out rows or detail screens, then compare the lists with the stub server's store. Store rows
 * are live JsonObjects, so a property set before a refresh or a request changes the server's next
 * answer. row() scrolls an order into view, clickIn() taps inside it and settles, and open()
 * follows a row tap to its detail screen, which next(orders, …) finds.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavel.yueji.bean.DdBean;
import com.galtavel.yueji.ui.activity.ChakanPiciActivity;
import com.galtavel.yueji.ui.activity.DdXqDfhActivity;
import com.galtavel.yueji.ui.activity.DdXqDfkActivity;
import com.galtavel.yueji.ui.activity.DdXqDshActivity;
import com.galtavel.yueji.ui.activity.DdXqGbActivity;
import com.galtavel.yueji.ui.activity.DdXqJywcActivity;
import com.galtavel.yueji.ui.activity.LijiPayActivity;
import com.galtavel.yueji.ui.activity.MineDdActivity;
import com.galtavel.yueji.ui.activity.WebActivity;
import com.galtavel.yueji.ui.adapter.DdAdapter;
import com.galtavel.yueji.ui.fragement.DdFragment;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the tabs, the list's row actions and the five detail screens (seed: stubs/server/data/orders.json). */
public class OrdersTest extends AppTestBase {
    /**
     * Set by tab(), or directly when a test logs in as another user; fragment() and open() read
     * it.
     */
    private MineDdActivity orders;

    /** Logs in as the seed user and opens my orders (its entry, the Mine tab, belongs to another issue). */
    private DdFragment tab(int type) throws Exception {
        // Each call logs in and builds a new MineDdActivity; a test calls it once and later
        // reaches other tabs through fragment().
        login("13800000001");
        orders = Robolectric.buildActivity(MineDdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineDdActivity.class)).setup().get();
        return fragment(type);
    }

    private DdFragment fragment(int type) throws Exception {
        // Settles first so the tabs are attached and their first pages are loaded. Each fragment
        // must carry arguments, or getInt fails on null.
        settle();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) return (DdFragment) f;
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView list(DdFragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads the adapter's data, so the list includes orders whose rows are not laid out.
     */
    private static List<String> orderNos(DdFragment f) {
        List<String> nos = new ArrayList<>();
        for (DdBean.DataBean o : ((DdAdapter) list(f).getAdapter()).getData()) nos.add(o.orderNo);
        return nos;
    }

    /** The row of that order, laid out. */
    private static View row(DdFragment f, String orderNo) throws Exception {
        RecyclerView rv = list(f);
        // Scrolls so the row gets bound, then looks up the index again after settling, in case the
        // list reloaded.
        int pos = orderNos(f).indexOf(orderNo);
        rv.scrollToPosition(pos);
        settle();
        return rv.findViewHolderForAdapterPosition(orderNos(f).indexOf(orderNo)).itemView;
    }

    private static void clickIn(DdFragment f, String orderNo, int id) throws Exception {
        click(row(f, orderNo).findViewById(id));
        // Settles so the request the tap sent has been answered before the caller asserts.
        settle();
    }

    private static JsonObject order(AppTestBase t, String orderNo) {
        return t.server.store().find("orders", "orderNo", orderNo);
    }

    /** The detail screen a tap on the row opens. */
    private <T extends Activity> T open(DdFragment f, String orderNo, Class<T> type) throws Exception {
        // A tap on the whole row, not on a button, opens the detail screen of that order's status.
        click(row(f, orderNo));
        T screen = next(orders, type);
        settle();
        return screen;
    }

    private static String time(long ms) {
        // The detail screens' times must show in this pattern in the default time zone, so the
        // expected text is built the same way.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    @Test
    public void tabsShowOrdersByStatus() throws Exception {
        DdFragment all = tab(0);
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.pagerIndicator);
        assertEquals("待收货", tabs.getTabAt(3).getText().toString());
        assertEquals("我的订单", text(orders.findViewById(R.id.tv_titlebar)));
        // The first page holds 10 orders; loading more adds an eleventh.
        assertEquals(10, orderNos(all).size());
        assertEquals(Arrays.asList("YJ20200410509", "YJ20200320501"), orderNos(fragment(1)));
        assertEquals(Arrays.asList("YJ20200315502", "YJ20200310508"), orderNos(fragment(2)));
        assertEquals(Arrays.asList("YJ20200310503", "YJ20200210507"), orderNos(fragment(3)));
        View free = row(fragment(2), "YJ20200310508");
        assertEquals("待发货", text(free.findViewById(R.id.tv_sj)));
        assertEquals("第3次发货", text(free.findViewById(R.id.tv_fhcs)));
        assertEquals("专享￥0", text(free.findViewById(R.id.tv_vip)));
        assertEquals(View.VISIBLE, free.findViewById(R.id.rl_dfh).getVisibility());
        View store = row(fragment(1), "YJ20200320501");
        // 177.0 for goods plus 10.0 postage gives the order total of 187.0; the detail screen
        // shows the same three amounts.
        assertEquals("共3件商品 合计：￥177.0", text(store.findViewById(R.id.tv_je)));
        assertEquals("订单总价 合计：￥187.0", text(store.findViewById(R.id.tv_ddhj)));
        // Three items sit on two product lines, so the row shows two children.
        assertEquals(2, ((android.view.ViewGroup) store.findViewById(R.id.ll_item)).getChildCount());
    }

    @Test
    public void listLoadsMoreAndRefreshes() throws Exception {
        DdFragment all = tab(0);
        // Scrolling to the last row triggers loading the next page.
        list(all).scrollToPosition(10);
        waitFor(() -> orderNos(all).size() == 11);
        assertEquals("YJ20200105511", orderNos(all).get(10));
        // After status 3 is set in the store, a refresh of the shipped tab puts this order first.
        order(this, "YJ20200315502").addProperty("status", 3);
        DdFragment shipped = fragment(3);
        shipped.onRefresh();
        settle();
        assertEquals(Arrays.asList("YJ20200315502", "YJ20200310503", "YJ20200210507"), orderNos(shipped));
    }

    @Test
    public void exclusiveRowsShowTheirOwnBatchAndTheBatchButton() throws Exception {
        DdFragment shipped = tab(3);
        // Exclusive rows show their own delivery round: 2 for 507 on the shipped tab and 1 for 506
        // on the all tab.
        assertEquals("第2次发货", text(row(shipped, "YJ20200210507").findViewById(R.id.tv_fhcs)));
        assertEquals("第1次发货", text(row(fragment(0), "YJ20200110506").findViewById(R.id.tv_fhcs)));
        DdFragment toShip = fragment(2);
        // A store order on the to-ship tab keeps the batch button invisible. Once 502 leaves the
        // tab, the exclusive order 508 remains and shows it.
        assertEquals(View.INVISIBLE, row(toShip, "YJ20200315502").findViewById(R.id.tv_ckpc).getVisibility());
        order(this, "YJ20200315502").addProperty("status", 3);
        toShip.onRefresh();
        settle();
        assertEquals(Arrays.asList("YJ20200310508"), orderNos(toShip));
        assertEquals(View.VISIBLE, row(toShip, "YJ20200310508").findViewById(R.id.tv_ckpc).getVisibility());
    }

    @Test
    public void emptyTabSaysOrderSomething() throws Exception {
        login("13800000002");
        // User 2 has one order and none unpaid, so the unpaid tab shows its empty view.
        orders = Robolectric.buildActivity(MineDdActivity.class).setup().get();
        DdFragment unpaid = fragment(1);
        assertEquals(View.VISIBLE, unpaid.getView().findViewById(R.id.ll_qs).getVisibility());
        assertEquals("快去下单吧", text(unpaid.getView().findViewById(R.id.tv_wz)));
        assertEquals(1, orderNos(fragment(0)).size());
    }

    @Test
    public void rowOpensTheDetailScreenOfItsStatus() throws Exception {
        DdFragment all = tab(0);
        // substring(5) drops the five-character label in front of the order number.
        assertEquals("YJ20200320501", text(open(all, "YJ20200320501", DdXqDfkActivity.class).findViewById(R.id.tv_ddbh)).substring(5));
        open(all, "YJ20200310508", DdXqDfhActivity.class);
        open(all, "YJ20200310503", DdXqDshActivity.class);
        open(all, "YJ20200220504", DdXqJywcActivity.class);
        assertEquals("交易关闭", text(open(all, "YJ20200210505", DdXqGbActivity.class).findViewById(R.id.tv_dfh)));
    }

    @Test
    public void cancelAnUnpaidOrderFromTheList() throws Exception {
        DdFragment unpaid = tab(1);
        clickIn(unpaid, "YJ20200320501", R.id.tv_qxdd);
        // Cancelling sets status -1 in the store and removes the row from the unpaid tab.
        assertEquals(-1, order(this, "YJ20200320501").get("status").getAsInt());
        assertEquals(Arrays.asList("YJ20200410509"), orderNos(unpaid));
    }

    @Test
    public void cancellingGivesBackPointsAndTheBatch() throws Exception {
        DdFragment unpaid = tab(1);
        // With 1000 points used, cancelling brings user 1 from 1200 to 2200, logs "+1000" and
        // clears the order number on stage 5004.
        order(this, "YJ20200410509").addProperty("pointsUsed", 1000);
        clickIn(unpaid, "YJ20200410509", R.id.tv_qxdd);
        assertEquals(2200, server.store().find("users", "userId", "1").get("score").getAsInt());
        List<JsonObject> logs = server.store().where("scorelogs", "userId", "1");
        assertEquals("+1000", logs.get(logs.size() - 1).get("score").getAsString());
        assertEquals("", server.store().find("stages", "orderStageId", "5004").get("orderNo").getAsString());
    }

    @Test
    public void payFromTheListOpensThePaySheet() throws Exception {
        DdFragment unpaid = tab(1);
        clickIn(unpaid, "YJ20200410509", R.id.tv_ljfk);
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(LijiPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("YJ20200410509", pay.getStringExtra("orderNo"));
        // The list sends TYPE "1", while the detail screen sends "0" for the same sheet.
        assertEquals("1", pay.getStringExtra("TYPE"));
    }

    @Test
    public void trackTheParcelFromTheList() throws Exception {
        DdFragment shipped = tab(3);
        clickIn(shipped, "YJ20200310503", R.id.tv_ckwl);
        Intent web = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The link carries the tracking number; the list passes the carrier code as the title, and
        // the detail screen passes the carrier name.
        assertEquals("https://cha.chawuliu.cn/?stype=kd&q=YT9876543210123", web.getStringExtra("url"));
        assertEquals("YTO", web.getStringExtra("title"));
        // With an empty tracking number, the same button only shows a failure toast.
        order(this, "YJ20200210507").addProperty("expressNum", "");
        clickIn(shipped, "YJ20200210507", R.id.tv_ckwl);
        assertEquals("物流信息查询失败", lastToast());
    }

    @Test
    public void confirmReceiptFromTheList() throws Exception {
        DdFragment shipped = tab(3);
        clickIn(shipped, "YJ20200310503", R.id.tv_qrsh);
        // Confirming receipt sets status 0 and moves the order off the shipped tab. An order set
        // back to status 2 is refused.
        assertEquals(0, order(this, "YJ20200310503").get("status").getAsInt());
        assertEquals(Arrays.asList("YJ20200210507"), orderNos(shipped));
        order(this, "YJ20200210507").addProperty("status", 2);
        clickIn(shipped, "YJ20200210507", R.id.tv_qrsh);
        assertEquals("只能确认已发货的订单", lastToast());
    }

    @Test
    public void deleteClosedAndFinishedOrdersFromTheList() throws Exception {
        DdFragment all = tab(0);
        // Restoring a closed order is not open yet. Closed and finished rows delete through
        // different button ids, and deletion only sets the deleted flag.
        clickIn(all, "YJ20200210505", R.id.tv_hfdd);
        assertEquals("暂未开放", lastToast());
        clickIn(all, "YJ20200210505", R.id.tv_dldd);
        clickIn(all, "YJ20200220504", R.id.tv_dldd2);
        assertTrue(order(this, "YJ20200210505").get("deleted").getAsBoolean());
        assertTrue(order(this, "YJ20200220504").get("deleted").getAsBoolean());
        assertFalse(orderNos(all).contains("YJ20200220504"));
        // An unpaid order cannot be deleted, so only the toast changes.
        clickIn(all, "YJ20200320501", R.id.tv_dldd);
        assertEquals("只能删除已完成或已关闭的订单", lastToast());
    }

    @Test
    public void batchesFromTheList() throws Exception {
        DdFragment toShip = tab(2);
        clickIn(toShip, "YJ20200310508", R.id.tv_ckpc);
        ChakanPiciActivity batches = next(orders, ChakanPiciActivity.class);
        settle();
        // Batches 1 to 6 run from January to June 2020. The third date takes the theme colour,
        // matching the row's third delivery round.
        assertEquals("2020-01-10", text(batches.findViewById(R.id.tv_lqsj1)));
        assertEquals("2020-06-10", text(batches.findViewById(R.id.tv_lqsj6)));
        int zhuti = batches.getResources().getColor(R.color.zhuti);
        assertEquals(zhuti, ((android.widget.TextView) batches.findViewById(R.id.tv_lqsj3)).getCurrentTextColor());
        assertFalse(zhuti == ((android.widget.TextView) batches.findViewById(R.id.tv_lqsj2)).getCurrentTextColor());
        // A finished store order has no batches, so its batch screen only shows a toast.
        clickIn(fragment(0), "YJ20200220504", R.id.tv_ckpc2);
        next(orders, ChakanPiciActivity.class);
        settle();
        assertEquals("该订单没有发货批次", lastToast());
    }

    @Test
    public void supportByQqOrItsNumberCopied() throws Exception {
        DdFragment toShip = tab(2);
        clickIn(toShip, "YJ20200310508", R.id.tv_lxkf);
        // The first tap starts the QQ chat link. Once checkActivities(true) makes Robolectric
        // refuse intents that no activity handles, the same tap falls back to copying the number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789",
                shadowOf(orders).getNextStartedActivity().getData().toString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickIn(toShip, "YJ20200310508", R.id.tv_lxkf);
        assertEquals("未安装手Q或安装的版本不支持,已成功复制qq号", lastToast());
        DdXqDfhActivity detail = open(toShip, "YJ20200310508", DdXqDfhActivity.class);
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Emptying the clipboard first proves that the tap below wrote the number.
        cm.setText("");
        click(detail.findViewById(R.id.tv_lxkf));
        assertEquals("123456789", cm.getText().toString());
    }

    private static void copyOf(Activity screen, String number) {
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText("");
        // The tracking number view copies its number and confirms with a toast.
        click(screen.findViewById(R.id.tv_kddh));
        assertEquals("快递单号已经复制成功", lastToast());
        assertEquals(number, cm.getText().toString());
    }

    private static Intent started(Activity from, Class<?> type) {
        // Pops the next intent the screen started and checks its target class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void unpaidDetailShowsTheOrderAndCancelsIt() throws Exception {
        DdXqDfkActivity detail = open(tab(1), "YJ20200320501", DdXqDfkActivity.class);
        JsonObject o = order(this, "YJ20200320501");
        // Contact, address, item count, amounts and creation time all come from the store's row of
        // YJ20200320501.
        assertEquals("小悦  13800000001", text(detail.findViewById(R.id.tv_xx)));
        assertEquals("浙江省杭州市西湖区文三路100号", text(detail.findViewById(R.id.tv_dz)));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("￥177.0", text(detail.findViewById(R.id.tv_spjg)));
        assertEquals("￥10.0", text(detail.findViewById(R.id.tv_kdfy)));
        assertEquals("￥187.0", text(detail.findViewById(R.id.tv_ddzj)));
        assertEquals("创建时间：" + time(o.get("createTime").getAsLong()), text(detail.findViewById(R.id.tv_cjsj)));
        click(detail.findViewById(R.id.tv_qxdd));
        settle();
        // Cancelling from the detail sets status -1 and closes the screen.
        assertEquals(-1, o.get("status").getAsInt());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unpaidDetailPaysNowOrIsRefusedWhenNoLongerUnpaid() throws Exception {
        DdXqDfkActivity detail = open(tab(1), "YJ20200320501", DdXqDfkActivity.class);
        click(detail.findViewById(R.id.tv_ljfk));
        Intent pay = started(detail, LijiPayActivity.class);
        assertEquals("YJ20200320501", pay.getStringExtra("orderNo"));
        assertEquals("0", pay.getStringExtra("TYPE"));
        // The order is changed behind the open screen; its cancel request is refused, and the
        // screen stays open.
        order(this, "YJ20200320501").addProperty("status", 2);
        click(detail.findViewById(R.id.tv_qxdd));
        settle();
        assertEquals("只能取消待付款的订单", lastToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void detailOfAnotherUsersOrderIsRefused() throws Exception {
        tab(0);
        // Order id 512 is not user 1's, so the detail screen gets "order does not exist".
        DdXqDfkActivity.startActivity(orders, "512", "0");
        next(orders, DdXqDfkActivity.class);
        settle();
        assertEquals("订单不存在", lastToast());
    }

    @Test
    public void toShipDetailShowsPaidTimeAndBatchesOfAFreeProduct() throws Exception {
        DdFragment toShip = tab(2);
        DdXqDfhActivity store = open(toShip, "YJ20200315502", DdXqDfhActivity.class);
        // A store order hides the batch button and shows its paid time.
        assertEquals(View.GONE, store.findViewById(R.id.tv_ckpc).getVisibility());
        assertEquals("付款时间：" + time(order(this, "YJ20200315502").get("payTime").getAsLong()), text(store.findViewById(R.id.tv_fksj)));
        DdXqDfhActivity free = open(toShip, "YJ20200310508", DdXqDfhActivity.class);
        click(free.findViewById(R.id.tv_ckpc));
        Intent batches = started(free, ChakanPiciActivity.class);
        // The batch screen gets the order number as ID and the product id 701 as SPID.
        assertEquals("YJ20200310508", batches.getStringExtra("ID"));
        assertEquals("701", batches.getStringExtra("SPID"));
    }

    @Test
    public void shippedDetailTracksCopiesAndConfirmsReceipt() throws Exception {
        DdXqDshActivity detail = open(tab(3), "YJ20200310503", DdXqDshActivity.class);
        assertEquals("圆通速递", text(detail.findViewById(R.id.tv_wl_name)));
        assertEquals("发货时间：" + time(order(this, "YJ20200310503").get("sendTime").getAsLong()), text(detail.findViewById(R.id.tv_fhsj)));
        // The detail shows the carrier's name; the tracking number is copied, and its link opens
        // with that name as the title.
        copyOf(detail, "YT9876543210123");
        click(detail.findViewById(R.id.iv_ckwu));
        Intent web = started(detail, WebActivity.class);
        assertEquals("https://cha.chawuliu.cn/?stype=kd&q=YT9876543210123", web.getStringExtra("url"));
        assertEquals("圆通速递", web.getStringExtra("title"));
        click(detail.findViewById(R.id.tv_qrsh));
        settle();
        assertEquals(0, order(this, "YJ20200310503").get("status").getAsInt());
        // Confirming receipt opens the finished detail with the order's short id "503", not its
        // order number.
        assertEquals("503", started(detail, DdXqJywcActivity.class).getStringExtra("ID"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void finishedDetailShowsBatchesTracksCopiesAndDeletes() throws Exception {
        DdFragment all = tab(0);
        DdXqJywcActivity store = open(all, "YJ20200220504", DdXqJywcActivity.class);
        assertEquals(View.GONE, store.findViewById(R.id.tv_ckpc).getVisibility());
        // The end time is shown in this seeded form, with two spaces between date and time.
        assertEquals("交易结束：2018-10-30  15:14:56", text(store.findViewById(R.id.tv_jssj)));
        DdXqJywcActivity free = open(all, "YJ20200110506", DdXqJywcActivity.class);
        click(free.findViewById(R.id.tv_ckpc));
        assertEquals("YJ20200110506", started(free, ChakanPiciActivity.class).getStringExtra("ID"));
        copyOf(free, "ZT7300000000506");
        click(free.findViewById(R.id.iv_ckwu));
        assertEquals("中通快递", started(free, WebActivity.class).getStringExtra("title"));
        // Marked deleted behind the open screen, so its delete request gets "order does not
        // exist".
        order(this, "YJ20200110506").addProperty("deleted", true);
        click(free.findViewById(R.id.tv_scdd));
        settle();
        assertEquals("订单不存在", lastToast());
        click(store.findViewById(R.id.tv_scdd));
        settle();
        assertTrue(order(this, "YJ20200220504").get("deleted").getAsBoolean());
        assertTrue(store.isFinishing());
    }

    @Test
    public void detailTotalsAddCentAmountsExactly() throws Exception {
        String[] nos = {"YJ20200315502", "YJ20200310503", "YJ20200220504", "YJ20200210505", "YJ20200320501"};
        for (String no : nos) {
            // Set before tab() so that the first load reads them. In doubles, 0.1 + 0.2 is
            // 0.30000000000000004, so each screen must add the amounts in cents to show "￥0.3".
            order(this, no).addProperty("postage", 0.1);
            order(this, no).addProperty("total", 0.2);
        }
        DdFragment all = tab(0);
        Class<?>[] screens = {DdXqDfhActivity.class, DdXqDshActivity.class, DdXqJywcActivity.class, DdXqGbActivity.class,
                DdXqDfkActivity.class};
        // The order at each index has the status that opens the screen at the same index.
        for (int i = 0; i < nos.length; i++) {
            assertEquals("￥0.3", text(open(all, nos[i], (Class<? extends Activity>) screens[i]).findViewById(R.id.tv_ddzj)));
        }
    }

    @Test
    public void closedDetailDeletesOrOpensSupport() throws Exception {
        DdXqGbActivity detail = open(tab(0), "YJ20200210505", DdXqGbActivity.class);
        // On the closed detail, tv_lxkf opens the QQ support link and tv_ckpc deletes the order,
        // then closes the screen.
        assertEquals("交易关闭：2018-10-30  15:14:56", text(detail.findViewById(R.id.tv_fksj)));
        assertEquals("恢复订单", text(detail.findViewById(R.id.tv_lxkf)));
        click(detail.findViewById(R.id.tv_lxkf));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789",
                shadowOf(detail).getNextStartedActivity().getData().toString());
        click(detail.findViewById(R.id.tv_ckpc));
        settle();
        assertTrue(order(this, "YJ20200210505").get("deleted").getAsBoolean());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void trackingPageShowsItsErrorViewAndReloads() throws Exception {
        DdXqDshActivity detail = open(tab(3), "YJ20200310503", DdXqDshActivity.class);
        click(detail.findViewById(R.id.tv_ckwl));
        WebActivity web = next(detail, WebActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) web.findViewById(R.id.webViewId);
        String url = "https://cha.chawuliu.cn/?stype=kd&q=YT9876543210123";
        assertEquals("圆通速递", text(web.findViewById(R.id.tv_title)));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // The page's own links stay in the WebView rather than being handed to another app.
        assertFalse(client.shouldOverrideUrlLoading(page, url));
        // A load error followed by the page's finish replaces the page with the retry view.
        client.onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(page, url);
        assertEquals(View.VISIBLE, web.findViewById(R.id.lla_cxlj).getVisibility());
        assertEquals(View.GONE, page.getVisibility());
        // Loading another page first proves that retry reloads the tracking link and not whatever
        // page is shown.
        page.loadUrl("about:blank");
        click(web.findViewById(R.id.lla_cxlj));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        click(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void cancellingTheLastUnpaidOrderEmptiesTheTab() throws Exception {
        DdFragment unpaid = tab(1);
        clickIn(unpaid, "YJ20200320501", R.id.tv_qxdd);
        clickIn(unpaid, "YJ20200410509", R.id.tv_qxdd);
        assertEquals(0, orderNos(unpaid).size());
        // With both unpaid orders cancelled, the list and its adapter are empty and the empty view
        // is shown.
        assertEquals(0, list(unpaid).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, unpaid.getView().findViewById(R.id.ll_qs).getVisibility());
    }

    @Test
    public void leavingWhileTheTabsLoadIsQuiet() throws Exception {
        login("13800000001");
        leaveBeforeAnyReply(MineDdActivity.class);
    }
}
