/*
 * Drives the address list and the add/edit address screen under Robolectric against the stub
 * server, then checks both the views and the rows of the store's addresses table. Each test logs
 * in by SMS and opens the list through list. It reaches the edit screen by tapping a row's edit
 * icon and takes the started activity with next. Saves and deletes are awaited by polling until
 * the edit screen finishes. Some tests change the store directly, so the server sees rows vanish
 * while a screen still shows them.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galtavel.yueji.ui.activity.MineShouHuoActivity;
import com.galtavel.yueji.ui.activity.XinZengActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {

    /** The address list of user 1 (seeded with 11 default and 12), opened with the given TYPE, loaded. */
    private MineShouHuoActivity list(int type) throws Exception {
        login("13800000001");
        Intent intent = new Intent(MyApp.getContext(), MineShouHuoActivity.class).putExtra("TYPE", type);
        MineShouHuoActivity a = Robolectric.buildActivity(MineShouHuoActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waiting for the holder at position 1 means both seeded rows are bound; row() on an
        // unbound position would get a null holder.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        return a;
    }

    private static View row(MineShouHuoActivity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private XinZengActivity editRow(int position) throws Exception {
        MineShouHuoActivity a = list(0);
        // Position 0 is address 11 and position 1 is address 12, as the list test shows.
        click(row(a, position, R.id.iv_bj));
        return next(a, XinZengActivity.class);
    }

    private List<JsonObject> addresses() {
        return server.store().where("addresses", "userId", "1");
    }

    private JsonObject address(String id) {
        return server.store().find("addresses", "addressId", id);
    }

    @Test
    public void listsMyAddressesWithDefaultMarked() throws Exception {
        MineShouHuoActivity a = list(0);
        assertEquals("收货地址", text(a.findViewById(R.id.tv_titlebar)));
        assertEquals("小悦", text(row(a, 0, R.id.tv_name)));
        assertEquals("广东省广州市天河区体育西路1号", text(row(a, 0, R.id.tv_dz)));
        // The default flag is VISIBLE on the default row and INVISIBLE, not GONE, elsewhere. The
        // ll_qs placeholder stays GONE while rows exist.
        assertEquals(View.VISIBLE, row(a, 0, R.id.iv_mr).getVisibility());
        assertEquals("上海市上海市浦东新区世纪大道2号", text(row(a, 1, R.id.tv_dz)));
        assertEquals(View.INVISIBLE, row(a, 1, R.id.iv_mr).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_qs).getVisibility());
    }

    @Test
    public void addsDefaultAddress() throws Exception {
        MineShouHuoActivity a = list(0);
        click(a.findViewById(R.id.tv_zjdz));
        XinZengActivity x = next(a, XinZengActivity.class);
        assertEquals("新增地址", text(x.findViewById(R.id.tv_titlebar)));
        assertEquals(View.GONE, x.findViewById(R.id.ll_bj).getVisibility());
        type(x.findViewById(R.id.et_sjr), "小悦");
        type(x.findViewById(R.id.et_sjhm), "13800000001");
        type(x.findViewById(R.id.et_dqxx), "浙江省");
        type(x.findViewById(R.id.et_dqs), "杭州市");
        type(x.findViewById(R.id.et_dqq), "西湖区");
        // The postal-code field et_yzbm is left empty; the stored row later carries 000000.
        type(x.findViewById(R.id.et_xxdz), "文三路4号");
        click(x.findViewById(R.id.tv_baocun));
        // Saving goes through the server, so the test polls until the screen finishes rather than
        // idling once.
        waitFor(x::isFinishing);
        List<JsonObject> rows = addresses();
        assertEquals(3, rows.size());
        JsonObject added = rows.get(2);
        assertEquals("文三路4号", added.get("street").getAsString());
        assertEquals("000000", added.get("zipCode").getAsString());
        // The new row is saved as the default, status 1, and the former default 11 drops to 0.
        assertEquals("1", added.get("status").getAsString());
        assertEquals("0", address("11").get("status").getAsString());
    }

    @Test
    public void incompleteAddressIsNotSent() throws Exception {
        MineShouHuoActivity a = list(0);
        click(a.findViewById(R.id.tv_zjdz));
        XinZengActivity x = next(a, XinZengActivity.class);
        type(x.findViewById(R.id.et_sjr), "小悦");
        click(x.findViewById(R.id.tv_baocun));
        // No waitFor here: the toast is already shown after one idle. The store still holds the
        // two seeded rows, so nothing was saved.
        assertEquals("请填写完整的信息", lastToast());
        assertEquals(2, addresses().size());
    }

    @Test
    public void editsAnAddress() throws Exception {
        XinZengActivity x = editRow(1);
        assertEquals("编辑地址", text(x.findViewById(R.id.tv_titlebar)));
        assertEquals("世纪大道2号", text(x.findViewById(R.id.et_xxdz)));
        // Row 12 is not the default, so the default toggle shows the butuis drawable.
        assertEquals(R.drawable.butuis, shadowOf(((ImageView) x.findViewById(R.id.iv_mr)).getDrawable()).getCreatedFromResId());
        type(x.findViewById(R.id.et_xxdz), "世纪大道200号");
        click(x.findViewById(R.id.tv_baocun));
        waitFor(x::isFinishing);
        assertEquals("世纪大道200号", address("12").get("street").getAsString());
        // Editing a non-default row leaves 11 as the default.
        assertEquals("1", address("11").get("status").getAsString());
    }

    @Test
    public void editOfAGoneAddressIsRefused() throws Exception {
        XinZengActivity x = editRow(1);
        // The row is removed after the edit screen has loaded it, so the save names an id the
        // server no longer has.
        server.store().remove("addresses", address("12"));
        click(x.findViewById(R.id.tv_baocun));
        waitForToast("地址不存在");
        // The refused save leaves the screen open.
        assertFalse(x.isFinishing());
    }

    @Test
    public void deletesAnAddress() throws Exception {
        XinZengActivity x = editRow(0);
        click(x.findViewById(R.id.tv_sc));
        waitFor(x::isFinishing);
        // Editing position 0 and deleting removes address 11 from the store, leaving only 12.
        assertNull(address("11"));
        assertEquals(1, addresses().size());
    }

    @Test
    public void deletingTheLastAddressCoversItsRowWithThePlaceholder() throws Exception {
        MineShouHuoActivity a = list(0);
        // The list is not refreshed, so it still shows both rows. Position 0 remains address 11,
        // now the only row on the server.
        server.store().remove("addresses", address("12"));
        click(row(a, 0, R.id.iv_bj));
        XinZengActivity x = next(a, XinZengActivity.class);
        click(x.findViewById(R.id.tv_sc));
        waitFor(x::isFinishing);
        a.onRefresh();
        waitFor(() -> a.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
        // Alpha 0xFF means the placeholder's ColorDrawable background is fully opaque, so it hides
        // whatever row lies beneath it.
        assertEquals(0xFF, ((ColorDrawable) a.findViewById(R.id.ll_qs).getBackground()).getAlpha());
    }

    @Test
    public void removingEveryAddressEmptiesTheList() throws Exception {
        MineShouHuoActivity a = list(0);
        // After onRefresh the adapter must hold no items, and the placeholder becomes visible.
        for (JsonObject row : addresses()) server.store().remove("addresses", row);
        a.onRefresh();
        waitFor(() -> a.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void editKeepsTheStoredPostalCode() throws Exception {
        XinZengActivity x = editRow(1);
        // Row 12's stored postal code 200120 is shown in et_yzbm and survives an unchanged save.
        assertEquals("200120", text(x.findViewById(R.id.et_yzbm)));
        click(x.findViewById(R.id.tv_baocun));
        waitFor(x::isFinishing);
        assertEquals("200120", address("12").get("zipCode").getAsString());
    }

    @Test
    public void picksAnAddressForTheCaller() throws Exception {
        // TYPE 1 opens the list for picking. Tapping a row's ll_dz returns that address as the
        // activity result with code 10011 and extras addressId, street and zipCode, then finishes.
        MineShouHuoActivity a = list(1);
        click(row(a, 1, R.id.ll_dz));
        assertEquals(10011, shadowOf(a).getResultCode());
        Intent picked = shadowOf(a).getResultIntent();
        assertEquals("12", picked.getStringExtra("addressId"));
        assertEquals("世纪大道2号", picked.getStringExtra("street"));
        assertEquals("000000", picked.getStringExtra("zipCode"));
        assertEquals(true, a.isFinishing());
    }
}
