/*
 * Covers the shipment reminders screen MineFhActivity for a user with a due batch and one without.
 * It follows a row into the confirm and pay screens and into the batch dates screen. Each screen
 * is built directly with Robolectric, and any intent it starts is read back and used to build the
 * next one. After paying, the server store is checked for the stage's order and the user's
 * unchanged score.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavel.yueji.ui.activity.ChakanPici2Activity;
import com.galtavel.yueji.ui.activity.MineFhActivity;
import com.galtavel.yueji.ui.activity.PayActivity;
import com.galtavel.yueji.ui.activity.QueRenDdActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shipment reminders: the batches of claimed free products that are due. */
public class RemindersTest extends AppTestBase {

    private View firstRow(MineFhActivity reminders) throws Exception {
        RecyclerView list = reminders.findViewById(R.id.recyclerView);
        // Rows come from the server after the screen is set up, so the first child exists only
        // after this wait.
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void remindersListTheDueBatch() throws Exception {
        login("13800000001");
        View row = firstRow(Robolectric.buildActivity(MineFhActivity.class).setup().get());
        assertEquals("第5次发货", text(row.findViewById(R.id.tv_fhcs)));
        assertEquals("2020-05-10", text(row.findViewById(R.id.tv_sj)));
        assertEquals("蚕丝面膜 每批5片（共6批）", text(row.findViewById(R.id.tv_title)));
    }

    @Test
    public void withNothingDueTheEmptyViewShows() throws Exception {
        login("13800000002");
        MineFhActivity reminders = Robolectric.buildActivity(MineFhActivity.class).setup().get();
        // The second user has no due batch, so only the ll_qs placeholder shows.
        waitFor(() -> reminders.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDueBatchIsClaimedThroughConfirmAndPay() throws Exception {
        login("13800000001");
        MineFhActivity reminders = Robolectric.buildActivity(MineFhActivity.class).setup().get();
        click(firstRow(reminders).findViewById(R.id.tv_lxkf));
        QueRenDdActivity confirm = next(reminders, QueRenDdActivity.class);
        // The points field starts at 0 and changes once the order data has loaded, so the confirm
        // click waits for that.
        waitFor(() -> !text(confirm.findViewById(R.id.tv_dqjf)).equals("0"));
        click(confirm.findViewById(R.id.tv_qrdd));
        Intent sheet = shadowOf(confirm).getNextStartedActivityForResult().intent;
        // The pay screen is started for a result with the stage id 5005, and the test builds
        // PayActivity from that same intent.
        assertEquals("5005", sheet.getStringExtra("orderStageId"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        // Registers the WeChat package so that the rl_wx payment choice can go ahead.
        InvitationsTest.install("com.tencent.mm");
        click(pay.findViewById(R.id.rl_wx));
        click(pay.findViewById(R.id.tv_save));
        JsonObject stage = server.store().find("stages", "orderStageId", "5005");
        // The stage gets an order number once payment has been handled, and that number then finds
        // the order.
        waitFor(() -> !stage.get("orderNo").getAsString().isEmpty());
        JsonObject order = server.store().find("orders", "orderNo", stage.get("orderNo").getAsString());
        assertEquals(5, order.get("num").getAsInt());
        // User 1's score is still 1200, the total the points tests show, so claiming the batch
        // leaves the points unchanged.
        assertEquals(1200, server.store().find("users", "userId", "1").get("score").getAsInt());
    }

    @Test
    public void viewBatchesOpensTheStageDates() throws Exception {
        login("13800000001");
        MineFhActivity reminders = Robolectric.buildActivity(MineFhActivity.class).setup().get();
        click(firstRow(reminders).findViewById(R.id.tv_ckpc));
        // The batch dates screen receives the stage id, the product id 701 and the count 5 as
        // extras.
        Intent batches = next(reminders, ChakanPici2Activity.class).getIntent();
        assertEquals("5005", batches.getStringExtra("ID"));
        assertEquals("701", batches.getStringExtra("SPID"));
        assertEquals(5, batches.getIntExtra("NUM", 0));
    }
}
