/*
 * Checks the settings screen and the about screen reached from it. The tests cover the version
 * labels, cache size and clearing, the links to the profile, agreement and privacy pages, the chat
 * and dial intents, clipboard copies, and logout. Each test logs in first. Screens opened by
 * clicks are taken from the intent the previous screen queued, while external apps appear only as
 * intents that are inspected.
 */
package com.galtavel.yueji;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.galtavel.yueji.ui.activity.GuanYuActivity;
import com.galtavel.yueji.ui.activity.LoginActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.PersonActivity;
import com.galtavel.yueji.ui.activity.ShezhiActivity;
import com.galtavel.yueji.ui.activity.YonghuXyActivity;
import com.galtavel.yueji.ui.activity.YonghuYsxyActivity;
import com.galtavel.yueji.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    private ShezhiActivity settings() throws Exception {
        login("13800000001");
        return Robolectric.buildActivity(ShezhiActivity.class).setup().get();
    }

    /**
     * Opens the about screen the way a user does, through the about row on settings.
     */
    private GuanYuActivity about() throws Exception {
        ShezhiActivity s = settings();
        click(s.findViewById(R.id.rl_about));
        return next(s, GuanYuActivity.class);
    }

    /**
     * Reads the clipboard's text as a string so it can be compared with the label or address that
     * was copied.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    @Test
    public void showsVersionAndClearsCache() throws Exception {
        // A 2048-byte file in the app cache gives the size label something to report before the
        // screen is built.
        File cached = new File(MyApp.getContext().getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        ShezhiActivity s = settings();
        assertEquals("当前版本1.0", text(s.findViewById(R.id.tv_version)));
        // With the written bytes present, the size is reported in kilobytes.
        assertTrue(text(s.findViewById(R.id.tv_cache)).endsWith("KB"));
        click(s.findViewById(R.id.rl_cache));
        assertEquals("已清理", text(s.findViewById(R.id.tv_cache)));
        // Clearing removes the file itself, not just the label.
        assertFalse(cached.exists());
    }

    @Test
    public void opensProfile() throws Exception {
        ShezhiActivity s = settings();
        click(s.findViewById(R.id.rl_grzl));
        PersonActivity p = next(s, PersonActivity.class);
        assertEquals("小悦", text(p.findViewById(R.id.et_name)));
    }

    @Test
    public void feedbackOpensQqChat() throws Exception {
        ShezhiActivity s = settings();
        click(s.findViewById(R.id.rl_wtfk));
        // The chat link goes out as an intent with a URI, and only its data string is checked.
        Intent chat = shadowOf(s).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&version=1&uin=1234567890", chat.getDataString());
    }

    @Test
    public void showsUserAgreement() throws Exception {
        ShezhiActivity s = settings();
        click(s.findViewById(R.id.rl_yhxy));
        YonghuXyActivity xy = next(s, YonghuXyActivity.class);
        assertEquals("用户协议", text(xy.findViewById(R.id.tv_titlebar)));
        assertTrue(text(xy.findViewById(R.id.tv_nr)).startsWith("欢迎使用悦己"));
        click(xy.findViewById(R.id.iv_left));
        assertTrue(xy.isFinishing());
    }

    @Test
    public void showsPrivacyPolicy() throws Exception {
        ShezhiActivity s = settings();
        click(s.findViewById(R.id.rl_ysxy));
        YonghuYsxyActivity ys = next(s, YonghuYsxyActivity.class);
        assertEquals("隐私协议", text(ys.findViewById(R.id.tv_titlebar)));
        assertTrue(text(ys.findViewById(R.id.tv_nr)).startsWith("悦己尊重和保护用户的隐私"));
    }

    @Test
    public void logsOut() throws Exception {
        MainActivity host = login("13800000001");
        // Adding the main screen to the app's activity list lets the test see logout finish it
        // along with settings.
        MyApp.getActivityList().add(host);
        ShezhiActivity s = Robolectric.buildActivity(ShezhiActivity.class).setup().get();
        click(s.findViewById(R.id.tv_logout));
        waitFor(s::isFinishing);
        assertTrue(host.isFinishing());
        // Logout clears the in-memory user and the login flag and sets the FuMianMoTianShu counter
        // to -1, then opens the login screen.
        assertNull(MyApp.getInstance().getUser_2());
        assertFalse(PreferenceUtils.getBoolean("LOGIN", true));
        assertEquals(-1, PreferenceUtils.getInt("FuMianMoTianShu", 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndCopiesAccountName() throws Exception {
        GuanYuActivity a = about();
        assertEquals("悦己1.0", text(a.findViewById(R.id.tv_version)));
        click(a.findViewById(R.id.rl_gzgh));
        assertEquals("已成功复制公众号", lastToast());
        // The copied text equals the account name shown on the about screen.
        assertEquals(text(a.findViewById(R.id.tv_gzh)), clipboard(a));
    }

    @Test
    public void aboutCopiesEmail() throws Exception {
        GuanYuActivity a = about();
        click(a.findViewById(R.id.tv_youxiang));
        assertEquals("已成功复制邮箱", lastToast());
        assertEquals("support@mail.example", clipboard(a));
    }

    @Test
    public void aboutDialsCustomerService() throws Exception {
        GuanYuActivity a = about();
        click(a.findViewById(R.id.rl_zxkf));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number shown on screen behind the tel: scheme. ACTION_DIAL
        // only opens the dialer and places no call.
        assertEquals("tel:" + text(a.findViewById(R.id.tv_dh)), dial.getDataString());
    }

    @Test
    public void aboutOpensQqService() throws Exception {
        GuanYuActivity a = about();
        // The chat link checked below ends with the same number shown in this label.
        assertEquals("100000001", text(a.findViewById(R.id.tv_qq)));
        click(a.findViewById(R.id.rl_kefu));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&version=1&uin=100000001",
                shadowOf(a).getNextStartedActivity().getDataString());
    }
}
