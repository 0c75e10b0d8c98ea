/*
 * Robolectric tests for invitations: the invite record screen opened for a product, its share
 * panel, the invite-code entry screen and the list of my invitation progress. Screens are built
 * directly with their intent extras after logging in. Results are read from views, toasts, the
 * clipboard, the log and the invitations table of the test server's store. User 13800000001 has
 * code ABCDEF, and BCDEFG belongs to the user stored as inviter "2".
 */
package com.galtavel.yueji;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.view.View;

import com.galtavel.yueji.ui.activity.MineYqJdActivity;
import com.galtavel.yueji.ui.activity.ShangPinXqActivity;
import com.galtavel.yueji.ui.activity.YaoQinJlActivity;
import com.galtavel.yueji.ui.activity.YaoQingMaActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvitationsTest extends AppTestBase {

    /** A test alone makes a client app present (WeChat here), as if installed. */
    static void install(String packageName) {
        // Registers the package with Robolectric's shadow package manager, so the app sees it as
        // installed for the rest of the test.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature("3082")}; // not the app's own: its SDK hands it nothing
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The share panel is a PopupWindow, so it is read as the latest one the application shadow
     * recorded, not from the activity's views.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private YaoQinJlActivity record(String productId) throws Exception {
        YaoQinJlActivity record = Robolectric.buildActivity(YaoQinJlActivity.class,
                new Intent().putExtra("ID", productId)).setup().get();
        // Loading is detected by the helper count leaving 0人, so this helper only returns for
        // products with at least one helper.
        waitFor(() -> !text(record.findViewById(R.id.tv_rs)).equals("0人"));
        return record;
    }

    @Test
    public void recordListsFriendsWhoHelpedAndMyCode() throws Exception {
        login("13800000001");
        YaoQinJlActivity record = record("702");
        assertEquals("1人", text(record.findViewById(R.id.tv_rs)));
        assertEquals("ABCDEF", text(record.findViewById(R.id.tv_yqm)));
        RecyclerView list = record.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("小美", text(list.getChildAt(0).findViewById(R.id.tv_name)));
    }

    @Test
    public void shareSendsTheInvitationLinkThroughUmeng() throws Exception {
        login("13800000001");
        YaoQinJlActivity record = record("702");
        click(record.findViewById(R.id.tv_yqhy));
        View panel = popup().getContentView();
        // Before the client package is installed, tapping the share target fails with 分享失败; after
        // the install the same panel shares.
        click(panel.findViewById(R.id.btn_wechat));
        assertEquals("分享失败", lastToast());
        install("com.tencent.mm");
        click(panel.findViewById(R.id.btn_wechat));
        // The share is checked through the UMShare log tag: the latest entry must carry the link
        // built from product 702 and code ABCDEF.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UMShare");
        assertTrue(logs.get(logs.size() - 1).msg.contains("http://share.example/?pid=702&yqm=ABCDEF"));
        // A successful share dismisses the panel.
        assertFalse(popup().isShowing());
    }

    @Test
    public void copyPutsTheProductLinkOnTheClipboard() throws Exception {
        login("13800000001");
        YaoQinJlActivity record = record("702");
        click(record.findViewById(R.id.tv_yqhy));
        click(popup().getContentView().findViewById(R.id.btn_copy));
        // The copy button puts the same link on the clipboard and shows the copyed_line toast.
        ClipboardManager clipboard = (ClipboardManager) record.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/?pid=702&yqm=ABCDEF", clipboard.getText().toString());
        assertEquals(record.getString(R.string.copyed_line), lastToast());
    }

    /**
     * A null spid gives an intent without SPID. The code is typed and confirmed in one call, and
     * the screen is returned for the checks.
     */
    private YaoQingMaActivity enterCode(String spid, String code) {
        YaoQingMaActivity screen = Robolectric.buildActivity(YaoQingMaActivity.class,
                new Intent().putExtra("SPID", spid)).setup().get();
        type(screen.findViewById(R.id.et_yqm), code);
        click(screen.findViewById(R.id.tv_qd));
        return screen;
    }

    @Test
    public void friendsCodeWithProductIdHelpsTheFriend() throws Exception {
        login("13800000001");
        YaoQingMaActivity screen = enterCode("701", "BCDEFG");
        waitForToast("助力成功");
        assertTrue(screen.isFinishing());
        // The new row links invitee "1" to inviter "2", whose code was entered, for product 701.
        JsonObject row = server.store().where("invitations", "inviteeId", "1").get(0);
        assertEquals("2", row.get("inviterId").getAsString());
        assertEquals("701", row.get("productId").getAsString());
    }

    @Test
    public void emptyOwnAndProductlessCodesAreRefused() throws Exception {
        login("13800000001");
        // An empty code is refused at once: the toast is read without waiting, so no request is
        // involved.
        enterCode("701", "");
        assertEquals("请输入邀请邀请码！", lastToast());
        // The user's own code ABCDEF is refused, and so is a friend's code with no product. The
        // screen stays open, and none of the three attempts adds an invitation row.
        enterCode("701", "ABCDEF");
        waitForToast("不能填写自己的邀请码");
        YaoQingMaActivity fromMine = enterCode(null, "BCDEFG");
        waitForToast("请在免费商品详情页填写好友的邀请码");
        assertFalse(fromMine.isFinishing());
        assertTrue(server.store().where("invitations", "inviteeId", "1").isEmpty());
    }

    private View progressRow() throws Exception {
        // Logs in, opens the progress screen and returns its first row once the list has drawn.
        login("13800000001");
        MineYqJdActivity progress = Robolectric.buildActivity(MineYqJdActivity.class).setup().get();
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void progressListsMyProductsWithTheirFriends() throws Exception {
        View row = progressRow();
        assertEquals("烟酰胺亮肤面膜 5片装", text(row.findViewById(R.id.tv_title)));
        // One invited friend shows one mark: iv_1 is visible, while iv_2 and iv_wc are invisible.
        assertEquals("已邀请1人", text(row.findViewById(R.id.tv_yyq)));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_wc).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_1).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_2).getVisibility());
    }

    @Test
    public void progressRowOpensTheProductAndTheRecord() throws Exception {
        View row = progressRow();
        // The row was inflated in the progress screen, so its context is that activity and the
        // screens it starts are read from it.
        MineYqJdActivity progress = (MineYqJdActivity) row.getContext();
        click(row.findViewById(R.id.ll_xq));
        assertEquals("702", next(progress, ShangPinXqActivity.class).getIntent().getStringExtra("ID"));
        click(row.findViewById(R.id.ll_yaoqin));
        assertEquals("702", next(progress, YaoQinJlActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void withoutProgressTheEmptyViewShows() throws Exception {
        // The second number has no invitation progress, so the screen shows its empty view ll_qs
        // instead of rows.
        login("13800000002");
        MineYqJdActivity progress = Robolectric.buildActivity(MineYqJdActivity.class).setup().get();
        waitFor(() -> progress.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
    }
}
