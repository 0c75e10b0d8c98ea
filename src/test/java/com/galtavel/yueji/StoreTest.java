/*
 * Exercises the store screens through their views against server.store(), whose JSON tables
 * (products, carts, addresses, orders, payments) the tests edit before or during a flow and read
 * afterwards. The login number 13800000001 is user "1", whose cart holds product 901 once and 902
 * twice. Helpers build on each other in the order of the real path: product() opens a detail page
 * from the 推荐 grid, buyNow() continues to the confirm screen, and paySheet() continues to payment.
 * Loading waits go through list(), which waits for an exact adapter count and then idles, and
 * row(), which scrolls before looking up a holder.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineShouHuoActivity;
import com.galtavel.yueji.ui.activity.ShopCartActivity;
import com.galtavel.yueji.ui.activity.ShopPayActivity;
import com.galtavel.yueji.ui.activity.ShoppShangPinXqActivity;
import com.galtavel.yueji.ui.activity.ShpQueRenDdActivity;
import com.galtavel.yueji.ui.fragement.ShoppTjFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own store: recommended products (推荐 tab), product detail, cart, order confirm and payment. */
public class StoreTest extends AppTestBase {
    /**
     * Finds the 推荐 fragment among whatever fragments the main screen has added. A missing one
     * fails the test with the fragment's class name instead of returning null.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    /** The screen's list once it holds count rows. */
    private static RecyclerView list(View root, int count) throws Exception {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        // The count must match exactly, so waiting for 2 while a reload briefly empties the list
        // keeps waiting. idle() afterwards lets the rows be laid out and bound before they are
        // read.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        idle();
        return list;
    }

    /**
     * An activity's list is searched from its decor view, so one lookup serves both fragments and
     * screens.
     */
    private static RecyclerView list(Activity screen, int count) throws Exception {
        return list(screen.getWindow().getDecorView(), count);
    }

    /** The row view at the adapter position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there and idled first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent the screen started last, which must be for that class (the screen is not built). */
    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each started intent can be
        // checked only once. The target screen is never created.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Reads straight from the server's table rather than the UI, so a test can prove a change
     * reached the server.
     */
    private List<JsonObject> cart(String userId) {
        return server.store().where("carts", "userId", userId);
    }

    private JsonObject line(String userId, String productId) {
        for (JsonObject l : cart(userId)) {
            if (l.get("productId").getAsString().equals(productId)) return l;
        }
        // Null means the user has no cart line for that product; the tests use it to assert that a
        // line is absent.
        return null;
    }

    /** The store product at that position of the 推荐 tab, opened and loaded. */
    private ShoppShangPinXqActivity product(MainActivity main, int position) throws Exception {
        // The grid holds the five seeded products 901–905 in order: position 2 is 903 and position
        // 4 is the sold-out 905.
        RecyclerView grid = list(tab(main, ShoppTjFragment.class).getView(), 5);
        click(row(grid, position).findViewById(R.id.ll_sp));
        ShoppShangPinXqActivity detail = next(main, ShoppShangPinXqActivity.class);
        // The bottom bar only appears once the detail request has answered, so it marks the page
        // as loaded.
        waitFor(() -> visibility(detail, R.id.rl_bottom) == View.VISIBLE);
        return detail;
    }

    /** The cart opened from the 推荐 tab, loaded with count lines. */
    private ShopCartActivity cart(MainActivity main, int count) throws Exception {
        click(tab(main, ShoppTjFragment.class).getView().findViewById(R.id.iv_gwc));
        ShopCartActivity cart = next(main, ShopCartActivity.class);
        list(cart, count);
        return cart;
    }

    /** The confirm screen for "buy now" of the store product at that position, loaded. */
    private ShpQueRenDdActivity buyNow(MainActivity main, int position) throws Exception {
        ShoppShangPinXqActivity detail = product(main, position);
        click(detail.findViewById(R.id.tv_ljgm));
        ShpQueRenDdActivity confirm = next(detail, ShpQueRenDdActivity.class);
        list(confirm, 1);
        return confirm;
    }

    private ShopPayActivity paySheet(ShpQueRenDdActivity confirm) {
        // The confirm screen refuses to submit until an address is shown, so the address line must
        // be filled before tv_qrdd is tapped.
        waitForText(confirm.findViewById(R.id.tv_xx));
        click(confirm.findViewById(R.id.tv_qrdd));
        return next(confirm, ShopPayActivity.class);
    }

    /**
     * Rethrows as an unchecked error so that helpers without a throws clause, such as paySheet,
     * can wait.
     */
    private static void waitForText(View textView) {
        try {
            waitFor(() -> !text(textView).isEmpty());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With this package registered, the app's check for an installed WeChat client succeeds,
        // so the pay sheet goes on to place the order.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    // 推荐 tab

    @Test
    public void recommendedTabListsStoreProductsAndRefreshes() throws Exception {
        MainActivity main = login("13800000001");
        ShoppTjFragment tj = tab(main, ShoppTjFragment.class);
        View first = row(list(tj.getView(), 5), 0);
        assertEquals("玻尿酸补水面膜 10片装", text(first.findViewById(R.id.tv_title)));
        // tv_jg holds both the original price and the sold count, on two lines.
        assertEquals("原价￥129\n已售320件", text(first.findViewById(R.id.tv_jg)));
        assertEquals("￥99", text(first.findViewById(R.id.tv_vip_jg)));
        // The copy is deep, so changing its productId to 906 leaves the stored 904 row untouched;
        // refreshing must then show six rows.
        JsonObject added = server.store().find("products", "productId", "904").deepCopy();
        added.addProperty("productId", "906");
        server.store().insert("products", added);
        tj.onRefresh();
        list(tj.getView(), 6);
    }

    @Test
    public void recommendedProductOpensItsDetailWithPicturesAndPrices() throws Exception {
        ShoppShangPinXqActivity detail = product(login("13800000001"), 0);
        assertEquals("商品详情", text(detail.findViewById(R.id.tv_titlebar)));
        RecyclerView rows = list(detail, 4);
        View head = row(rows, 0);
        assertEquals("玻尿酸补水面膜 10片装", text(head.findViewById(R.id.tv_title)));
        assertEquals("原价￥129", text(head.findViewById(R.id.tv_yj)));
        assertEquals("已售320件", text(head.findViewById(R.id.tv_yq)));
        assertEquals("￥99", text(head.findViewById(R.id.tv_zx)));
        // tv_sy stays hidden for a store product.
        assertEquals(View.GONE, head.findViewById(R.id.tv_sy).getVisibility());
        ViewGroup banner = (ViewGroup) head.findViewById(R.id.banner_guide_content);
        // The banner's first child is its ViewPager, which holds one page per product picture: two
        // here.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Row 3, the last of the four rows, carries a detail picture.
        assertTrue(row(rows, 3).findViewById(R.id.iv_xqtu) != null);
    }

    @Test
    public void recommendedTabCartIconOpensTheCart() throws Exception {
        cart(login("13800000001"), 2);
    }

    // product detail

    @Test
    public void productIsAddedToTheCart() throws Exception {
        ShoppShangPinXqActivity detail = product(login("13800000001"), 2);
        click(detail.findViewById(R.id.tv_jrgwc));
        waitForToast("已添加到购物车");
        // Product 903 was not in user 1's cart, so the new line starts at quantity 1.
        assertEquals(1, line("1", "903").get("num").getAsInt());
    }

    @Test
    public void soldOutProductIsRefusedForTheCart() throws Exception {
        ShoppShangPinXqActivity detail = product(login("13800000001"), 4);
        click(detail.findViewById(R.id.tv_jrgwc));
        waitForToast("库存不足");
        // Product 905 has no stock, so the server refuses it and no cart line is created.
        assertNull(line("1", "905"));
    }

    @Test
    public void productOpensTheCartAndGoesBack() throws Exception {
        ShoppShangPinXqActivity detail = product(login("13800000001"), 0);
        click(detail.findViewById(R.id.iv_xgwc));
        // The cart intent is consumed without the cart being built; the back icon must then close
        // the detail page.
        started(detail, ShopCartActivity.class);
        click(detail.findViewById(R.id.iv_sy));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buyNowConfirmsOneOfTheProductWithPostageAndDefaultAddress() throws Exception {
        ShpQueRenDdActivity confirm = buyNow(login("13800000001"), 2);
        assertEquals("确认订单", text(confirm.findViewById(R.id.tv_titlebar)));
        View line = row(list(confirm, 1), 0);
        assertEquals("舒缓修护睡眠面膜", text(line.findViewById(R.id.tv_title)));
        assertEquals("x1", text(line.findViewById(R.id.tv_sl)));
        assertEquals("￥109.0", text(confirm.findViewById(R.id.tv_spjg)));
        assertEquals("￥10.0", text(confirm.findViewById(R.id.tv_kdfy)));
        // Buy now takes one unit: 109.0 plus postage 10.0 gives 119.0.
        assertEquals("￥119.0", text(confirm.findViewById(R.id.tv_ddzj)));
        waitForText(confirm.findViewById(R.id.tv_xx));
        assertEquals("小悦  13800000001", text(confirm.findViewById(R.id.tv_xx)));
        assertEquals("广东省广州市天河区体育西路1号", text(confirm.findViewById(R.id.tv_dz)));
        // With a default address, the address block is shown and the "choose an address" prompt is
        // hidden.
        assertEquals(View.VISIBLE, visibility(confirm, R.id.rl_youdi));
        assertEquals(View.GONE, visibility(confirm, R.id.tv_xzdz));
    }

    // cart

    @Test
    public void cartListsTheLinesNewestFirst() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        RecyclerView lines = list(cart, 2);
        View first = row(lines, 0);
        // The newest line is product 902 with quantity 2. Its 138.00, added to 901's 99.00, gives
        // the 237.00 seen in the select-all test.
        assertEquals("烟酰胺亮肤面膜 5片装", text(first.findViewById(R.id.tv_name)));
        assertEquals("2", text(first.findViewById(R.id.tv_count)));
        assertEquals("￥138.00", text(first.findViewById(R.id.tv_price_one)));
        // A line without a spec hides tv_gg but keeps its space, so the view is invisible rather
        // than gone.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_gg).getVisibility());
        assertEquals("10片装", text(row(lines, 1).findViewById(R.id.tv_gg)));
        assertEquals(View.VISIBLE, visibility(cart, R.id.rl_foot));
        assertEquals(View.GONE, visibility(cart, R.id.rl_empty));
    }

    @Test
    public void emptyCartShowsTheEmptyState() throws Exception {
        // This seeded number has no cart lines, so the list settles at zero rows.
        ShopCartActivity cart = cart(login("13900000009"), 0);
        // The empty state appears only after the load answers, so it is waited for instead of read
        // at once.
        waitFor(() -> visibility(cart, R.id.rl_empty) == View.VISIBLE);
        assertEquals(View.GONE, visibility(cart, R.id.rl_foot));
    }

    @Test
    public void soldOutLineIsMarkedAndCannotBeSelected() throws Exception {
        // User 13800000002 has a single line, whose product is sold out.
        ShopCartActivity cart = cart(login("13800000002"), 1);
        View line = row(list(cart, 1), 0);
        assertEquals(View.VISIBLE, line.findViewById(R.id.iv_shixiao).getVisibility());
        click(line.findViewById(R.id.cbx));
        // Tapping the sold-out line's checkbox leaves the selected count at zero.
        assertEquals("结算(0)", text(cart.findViewById(R.id.tv_accounts)));
    }

    @Test
    public void cartQuantityGoesUpAndDownButNotBelowOne() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        View line = row(list(cart, 2), 1);
        click(line.findViewById(R.id.iv_jia));
        // The row is looked up again each time instead of reusing the earlier view, so the check
        // reads whichever view currently holds position 1. The server's quantity must change along
        // with the label.
        waitFor(() -> "2".equals(text(row(list(cart, 2), 1).findViewById(R.id.tv_count))));
        assertEquals(2, line("1", "901").get("num").getAsInt());
        click(row(list(cart, 2), 1).findViewById(R.id.iv_jian));
        waitFor(() -> "1".equals(text(row(list(cart, 2), 1).findViewById(R.id.tv_count))));
        assertEquals(1, line("1", "901").get("num").getAsInt());
        click(row(list(cart, 2), 1).findViewById(R.id.iv_jian));
        // A change that must not happen cannot be waited for, so the test sleeps briefly to let
        // any request land before checking that the quantity is still 1 on both sides.
        Thread.sleep(300);
        idle();
        assertEquals("1", text(row(list(cart, 2), 1).findViewById(R.id.tv_count)));
        assertEquals(1, line("1", "901").get("num").getAsInt());
    }

    @Test
    public void cartSelectsLinesAndAllLinesWithTheirTotal() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        click(row(list(cart, 2), 0).findViewById(R.id.cbx));
        assertEquals("结算(1)", text(cart.findViewById(R.id.tv_accounts)));
        assertEquals("￥138.00", text(cart.findViewById(R.id.tv_price)));
        click(cart.findViewById(R.id.rl_all_select));
        assertEquals("结算(2)", text(cart.findViewById(R.id.tv_accounts)));
        // Select all adds 901's 99.00: 138.00 + 99.00 = 237.00.
        assertEquals("￥237.00", text(cart.findViewById(R.id.tv_price)));
        assertTrue(cart.findViewById(R.id.checkbox).isSelected());
        // A second tap on select all clears every selection and resets the total to zero.
        click(cart.findViewById(R.id.rl_all_select));
        assertEquals("结算(0)", text(cart.findViewById(R.id.tv_accounts)));
        assertEquals("￥0.00", text(cart.findViewById(R.id.tv_price)));
    }

    @Test
    public void cartSelectAllLeavesOutASoldOutLine() throws Exception {
        // The stock is changed before the cart opens, so the cart loads 902 as sold out and select
        // all takes only 901 at 99.00.
        server.store().find("products", "productId", "902").addProperty("stock", 0);
        ShopCartActivity cart = cart(login("13800000001"), 2);
        click(cart.findViewById(R.id.rl_all_select));
        assertEquals("结算(1)", text(cart.findViewById(R.id.tv_accounts)));
        assertEquals("￥99.00", text(cart.findViewById(R.id.tv_price)));
    }

    @Test
    public void cartRowTappedWhileTheCartReloadsIsIgnored() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        // The checkbox view is captured before the reload starts, so the tap lands on a row of the
        // list being replaced.
        View box = row(list(cart, 2), 0).findViewById(R.id.cbx);
        cart.onRefresh();
        click(box);
        list(cart, 2);
        // After the reload the button shows plain 结算 with no count, so the tap selected nothing.
        assertEquals("结算", text(cart.findViewById(R.id.tv_accounts)));
    }

    @Test
    public void cartManageModeDeletesTheSelectedLinesAfterConfirming() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        // Manage mode turns the checkout button into a delete button.
        click(cart.findViewById(R.id.tv_manage));
        assertEquals("完成", text(cart.findViewById(R.id.tv_manage)));
        assertEquals("删除", text(cart.findViewById(R.id.tv_accounts)));
        click(cart.findViewById(R.id.tv_accounts));
        // Deleting with nothing selected only shows a toast.
        assertEquals("还没选中商品", lastToast());
        click(row(list(cart, 2), 0).findViewById(R.id.cbx));
        click(cart.findViewById(R.id.tv_accounts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The deletion waits for the dialog's confirm button; the list then shrinks to one line
        // and the server drops 902.
        click(dialog.findViewById(R.id.tv_save));
        list(cart, 1);
        assertNull(line("1", "902"));
        assertEquals(1, cart("1").size());
        assertEquals("管理", text(cart.findViewById(R.id.tv_manage)));
    }

    @Test
    public void cartChecksOutTheSelectedLinesWithTheirQuantities() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        click(cart.findViewById(R.id.tv_accounts));
        assertEquals("还没选中商品", lastToast());
        click(cart.findViewById(R.id.rl_all_select));
        click(cart.findViewById(R.id.tv_accounts));
        ShpQueRenDdActivity confirm = next(cart, ShpQueRenDdActivity.class);
        // The confirm screen receives the selected product IDs joined by commas, plus TYPE 1 for a
        // cart checkout.
        assertEquals("901,902", confirm.getIntent().getStringExtra("ID"));
        assertEquals(1, confirm.getIntent().getIntExtra("TYPE", 0));
        // Lines follow the ID order, so 902 with quantity 2 sits at position 1 here, though it is
        // first in the cart.
        assertEquals("x2", text(row(list(confirm, 2), 1).findViewById(R.id.tv_sl)));
        waitFor(() -> "￥237.0".equals(text(confirm.findViewById(R.id.tv_spjg))));
        // This order carries no postage, unlike the 10.0 added to the single 109.0 buy-now order.
        assertEquals("￥0.0", text(confirm.findViewById(R.id.tv_kdfy)));
        assertEquals("￥237.0", text(confirm.findViewById(R.id.tv_ddzj)));
    }

    @Test
    public void cartLinePictureOpensTheProduct() throws Exception {
        ShopCartActivity cart = cart(login("13800000001"), 2);
        click(row(list(cart, 2), 1).findViewById(R.id.iv_img));
        // The product ID travels to the detail screen as the "ID" extra.
        assertEquals("901", started(cart, ShoppShangPinXqActivity.class).getStringExtra("ID"));
    }

    // order confirm and payment

    /** Answers the address picker the confirm screen opened with the address at that position of the list. */
    private void pickAddress(ShpQueRenDdActivity confirm, int position) throws Exception {
        // The confirm screen starts the picker for a result, and the shadow records that request.
        // The picker is built by hand from the same intent because the test harness does not
        // launch it.
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(MineShouHuoActivity.class.getName(), request.intent.getComponent().getClassName());
        // TYPE 1 opens the address list as a picker, so tapping a row returns the address instead
        // of editing it.
        assertEquals(1, request.intent.getIntExtra("TYPE", 0));
        MineShouHuoActivity picker = Robolectric.buildActivity(MineShouHuoActivity.class, request.intent).setup().get();
        click(row(list(picker, 2), position).findViewById(R.id.ll_dz));
        assertTrue(picker.isFinishing());
        // Passing the picker's result code and intent back runs the confirm screen's
        // onActivityResult, as the real return would.
        shadowOf(confirm).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void confirmTakesAnotherAddressFromThePicker() throws Exception {
        ShpQueRenDdActivity confirm = buyNow(login("13800000001"), 0);
        waitForText(confirm.findViewById(R.id.tv_xx));
        click(confirm.findViewById(R.id.rl_youdi));
        pickAddress(confirm, 1);
        // Position 1 is address 12; its id, not the default 11, must reach the pay sheet.
        assertEquals("上海市上海市浦东新区世纪大道2号", text(confirm.findViewById(R.id.tv_dz)));
        click(confirm.findViewById(R.id.tv_qrdd));
        assertEquals("12", started(confirm, ShopPayActivity.class).getStringExtra("addressId"));
    }

    @Test
    public void confirmWithoutDefaultAddressRefusesToSubmitUntilOneIsPicked() throws Exception {
        // Setting status "0" on address 11 leaves user 1 without a default address.
        server.store().find("addresses", "addressId", "11").addProperty("status", "0");
        ShpQueRenDdActivity confirm = buyNow(login("13800000001"), 0);
        // tv_xx stays empty with no address, so the load is detected through the filled total
        // instead.
        waitFor(() -> !text(confirm.findViewById(R.id.tv_ddzj)).isEmpty());
        assertEquals(View.VISIBLE, visibility(confirm, R.id.tv_xzdz));
        click(confirm.findViewById(R.id.tv_qrdd));
        assertEquals("收货信息不能为空", lastToast());
        // The refused submit starts no screen at all.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        click(confirm.findViewById(R.id.tv_xzdz));
        pickAddress(confirm, 0);
        assertEquals(View.VISIBLE, visibility(confirm, R.id.rl_youdi));
        assertEquals(View.GONE, visibility(confirm, R.id.tv_xzdz));
        assertEquals("广东省广州市天河区体育西路1号", text(confirm.findViewById(R.id.tv_dz)));
        click(confirm.findViewById(R.id.tv_qrdd));
        assertEquals("11", started(confirm, ShopPayActivity.class).getStringExtra("addressId"));
    }

    @Test
    public void payWithoutWeChatStaysUnpaidAndPlacesNoOrder() throws Exception {
        int orders = server.store().table("orders").size();
        ShopPayActivity pay = paySheet(buyNow(login("13800000001"), 2));
        Intent in = pay.getIntent();
        // Buy now sends the product ID as a one-element list, with TYPE "0" as a string.
        assertEquals("[903]", in.getStringExtra("productId"));
        assertEquals("0", in.getStringExtra("TYPE"));
        click(pay.findViewById(R.id.rl_wx));
        assertEquals("请安装微信客户端", lastToast());
        click(pay.findViewById(R.id.rl_alipay));
        assertEquals("请安装支付宝客户端", lastToast());
        click(pay.findViewById(R.id.tv_save));
        assertEquals("选择支付方式", lastToast());
        // The order count taken before the flow must not change, because no pay method could be
        // chosen.
        assertEquals(orders, server.store().table("orders").size());
        click(pay.findViewById(R.id.tv_cancel));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payWithWeChatPlacesTheOrderAndTheBoughtLinesLeaveTheCart() throws Exception {
        // WeChat is installed before the login, so every screen sees it from the start.
        installWeChat();
        MainActivity main = login("13800000001");
        ShopCartActivity cart = cart(main, 2);
        click(cart.findViewById(R.id.rl_all_select));
        click(cart.findViewById(R.id.tv_accounts));
        ShpQueRenDdActivity confirm = next(cart, ShpQueRenDdActivity.class);
        list(confirm, 2);
        ShopPayActivity pay = paySheet(confirm);
        click(pay.findViewById(R.id.rl_wx));
        assertTrue(pay.findViewById(R.id.iv_wx_cb).isSelected());
        click(pay.findViewById(R.id.tv_save));
        // Paid lines leave the cart on the server, so an empty cart for user 1 marks the order as
        // placed.
        waitFor(() -> cart("1").isEmpty());
        JsonObject order = null;
        for (JsonObject o : server.store().where("orders", "userId", "1")) {
            // The order is picked out by status 1, type 0 and its two items; among several
            // matches, the last one found wins.
            if (o.get("status").getAsInt() == 1 && o.get("type").getAsInt() == 0 && o.getAsJsonArray("items").size() == 2) {
                order = o;
            }
        }
        assertEquals("广东省广州市天河区体育西路1号", order.get("address").getAsString());
        assertEquals(237, order.get("total").getAsInt());
        // A payment row whose target is the order number shows that payment was started for this
        // order.
        assertFalse(server.store().where("payments", "target", order.get("orderNo").getAsString()).isEmpty());
    }

    @Test
    public void confirmAddsCentPricesExactly() throws Exception {
        // Both prices become 0.1. With 901 once and 902 twice, the goods come to 0.1 + 2 × 0.1 =
        // 0.3. Plain double addition of 0.1 and 0.2 yields 0.30000000000000004, so "￥0.3" shows
        // the sum is kept exact.
        server.store().find("products", "productId", "901").addProperty("vipPrice", 0.1);
        server.store().find("products", "productId", "902").addProperty("vipPrice", 0.1);
        ShopCartActivity cart = cart(login("13800000001"), 2);
        click(cart.findViewById(R.id.rl_all_select));
        click(cart.findViewById(R.id.tv_accounts));
        ShpQueRenDdActivity confirm = next(cart, ShpQueRenDdActivity.class);
        waitForText(confirm.findViewById(R.id.tv_ddzj));
        assertEquals("￥0.3", text(confirm.findViewById(R.id.tv_spjg)));
        // The total equals the goods price because this cart order adds no postage.
        assertEquals("￥0.3", text(confirm.findViewById(R.id.tv_ddzj)));
    }

    @Test
    public void aSecondPayTapWhileTheOrderIsSentPlacesNoSecondOrder() throws Exception {
        installWeChat();
        ShopPayActivity pay = paySheet(buyNow(login("13800000001"), 2));
        // The count is taken after the pay sheet is open, so only the pay taps are measured.
        int orders = server.store().table("orders").size();
        click(pay.findViewById(R.id.rl_wx));
        tapTwiceBeforeAnyReply(pay.findViewById(R.id.tv_save));
        settle();
        assertEquals(orders + 1, server.store().table("orders").size());
        // A later tap, after the first reply, must place a second order, so the guard against
        // double taps is released once the reply arrives.
        tap(pay.findViewById(R.id.tv_save));
        settle();
        assertEquals(orders + 2, server.store().table("orders").size());
    }

    @Test
    public void payRefusedByTheServerShowsItsMessage() throws Exception {
        installWeChat();
        ShopPayActivity pay = paySheet(buyNow(login("13800000001"), 2));
        // Stock is removed only after the pay sheet is open, so the refusal comes from the server
        // when the order is placed. Its message names the product.
        server.store().find("products", "productId", "903").addProperty("stock", 0);
        click(pay.findViewById(R.id.rl_wx));
        click(pay.findViewById(R.id.tv_save));
        waitForToast("舒缓修护睡眠面膜 库存不足");
    }
}
