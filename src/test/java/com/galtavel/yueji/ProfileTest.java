/*
 * Checks the profile and phone-binding screens under Robolectric against the test server: nickname
 * change, avatar upload from the gallery, WeChat binding and binding a phone by SMS code. Most
 * tests log in 13800000001 and build PersonActivity or BinPhActivity directly. Results are checked
 * in three places where they apply: the server store, MyApp's current user and the screen's text.
 * Activity results are passed from one built activity to another by hand with shadowOf.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.galtavel.yueji.ui.activity.BinPhActivity;
import com.galtavel.yueji.ui.activity.PersonActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    private JsonObject user1() {
        // The user row is looked up again in the server store on each call, so asserts read it
        // after a request has run.
        return server.store().find("users", "userId", "1");
    }

    private PersonActivity person() throws Exception {
        login("13800000001");
        return Robolectric.buildActivity(PersonActivity.class).setup().get();
    }

    private BinPhActivity binPh() throws Exception {
        login("13800000001");
        return Robolectric.buildActivity(BinPhActivity.class).setup().get();
    }

    /** Asks for a code for the phone and enters it. */
    private static void smsBind(BinPhActivity bind, String phone) throws Exception {
        type(bind.findViewById(R.id.et_phone), phone);
        click(bind.findViewById(R.id.tv_yzm));
        type(bind.findViewById(R.id.et_code), smsCode(phone));
        click(bind.findViewById(R.id.tv_sj_login));
    }

    @Test
    public void showsProfile() throws Exception {
        PersonActivity p = person();
        assertEquals("小悦", text(p.findViewById(R.id.et_name)));
        assertEquals("13800000001", text(p.findViewById(R.id.tv_ph)));
        assertEquals("点击绑定微信", text(p.findViewById(R.id.tv_wx)));
    }

    @Test
    public void changesNickname() throws Exception {
        PersonActivity p = person();
        type(p.findViewById(R.id.et_name), "悦悦");
        click(p.findViewById(R.id.tv_sava));
        waitForToast("已修改成功");
        assertEquals("悦悦", user1().get("nickname").getAsString());
        // The new name must reach both the store and the user held in MyApp.
        assertEquals("悦悦", MyApp.getInstance().getUser_2().nickname);
    }

    @Test
    public void emptyNicknameSendsNothing() throws Exception {
        PersonActivity p = person();
        type(p.findViewById(R.id.et_name), "");
        click(p.findViewById(R.id.tv_sava));
        // Nothing should be sent, so there is no event to wait for; the pause and idle give any
        // stray request time to land before the store is checked.
        Thread.sleep(300);
        idle();
        assertEquals("小悦", user1().get("nickname").getAsString());
    }

    @Test
    public void changesAvatarFromGallery() throws Exception {
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // owner.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PersonActivity p = person();
        click(p.findViewById(R.id.iv_head));
        // The first item of the chooser leads to the gallery pick checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(p.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Seven bytes are written, which is the length the uploaded file must have at the end.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The picked file is handed back as a file URI, the way a gallery result would be.
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The seeded avatar path changes only once the upload has finished and the user is
        // updated.
        waitFor(() -> !MyApp.getInstance().getUser_2().avatarUrl.endsWith("/files/avatar1.png"));
        String url = MyApp.getInstance().getUser_2().avatarUrl;
        assertTrue(url.endsWith(user1().get("avatarUrl").getAsString()));
        // Fetching the new URL gives back the seven bytes written above.
        assertEquals(7, new URL(url).openConnection().getContentLength());
    }

    @Test
    public void bindsWechat() throws Exception {
        PersonActivity p = person();
        click(p.findViewById(R.id.tv_wx));
        // Without the WeChat client the click only shows a toast, so the client is installed
        // before the second click.
        assertEquals("未安装微信客户端", lastToast());
        installWechat();
        click(p.findViewById(R.id.tv_wx));
        waitFor(() -> "已绑定".equals(text(p.findViewById(R.id.tv_wx))));
        assertFalse(user1().get("openid").getAsString().isEmpty());
    }

    @Test
    public void boundWechatIsKeptWithTheUser() throws Exception {
        PersonActivity p = person();
        installWechat();
        click(p.findViewById(R.id.tv_wx));
        waitFor(() -> "已绑定".equals(text(p.findViewById(R.id.tv_wx))));
        assertEquals(user1().get("openid").getAsString(), MyApp.getInstance().getUser_2().openid);
        // The openid is checked in memory and in UserLocalData, so it lasts past this session.
        assertEquals(user1().get("openid").getAsString(), com.galtavel.yueji.utils.UserLocalData.getUser(p).openid);
    }

    @Test
    public void bindsPhoneFromProfile() throws Exception {
        // A WeChat login leaves the user without a phone, so the phone row offers to bind one.
        wechatLogin();
        PersonActivity p = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("点击绑定手机号", text(p.findViewById(R.id.tv_ph)));
        click(p.findViewById(R.id.tv_ph));
        ShadowActivity.IntentForResult started = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        // BinPhActivity is built from the very intent the profile started, so it sees the same
        // extras.
        BinPhActivity bind = Robolectric.buildActivity(BinPhActivity.class, started.intent).setup().get();
        // When opened from the profile, the WeChat login option is hidden.
        assertEquals(android.view.View.GONE, bind.findViewById(R.id.tv_wx_login).getVisibility());
        smsBind(bind, "13900000009");
        waitFor(bind::isFinishing);
        // The screen finishes with result code 10011, which is then handed back to the profile so
        // it shows the new number.
        assertEquals(10011, shadowOf(bind).getResultCode());
        shadowOf(p).receiveResult(started.intent, 10011, shadowOf(bind).getResultIntent());
        assertEquals("13900000009", text(p.findViewById(R.id.tv_ph)));
        assertEquals("13900000009", MyApp.getInstance().getUser_2().mobile);
        assertEquals("13900000009", server.store().find("users", "userId", MyApp.getInstance().getUser_2().userId).get("mobile").getAsString());
    }

    @Test
    public void givenTestNumberBindsWithoutSms() throws Exception {
        BinPhActivity bind = binPh();
        // The test number with code 1234 binds without asking for an SMS code, so tv_yzm is never
        // clicked.
        type(bind.findViewById(R.id.et_phone), "13000000000");
        type(bind.findViewById(R.id.et_code), "1234");
        click(bind.findViewById(R.id.tv_sj_login));
        waitFor(bind::isFinishing);
        assertEquals("13000000000", user1().get("mobile").getAsString());
        assertEquals("13000000000", MyApp.getInstance().getUser_2().mobile);
    }

    @Test
    public void numberOfAnotherUserIsRefused() throws Exception {
        BinPhActivity bind = binPh();
        // This number belongs to the second seeded user, so the bind is refused and the screen
        // stays open.
        smsBind(bind, "13800000002");
        waitForToast("该手机号已绑定其他账号");
        assertFalse(bind.isFinishing());
        assertEquals("13800000001", user1().get("mobile").getAsString());
    }

    @Test
    public void badPhoneOrShortCodeIsRefusedBeforeRequest() throws Exception {
        BinPhActivity bind = binPh();
        // A number starting with 12 is refused with the true_num message before a code is
        // requested.
        type(bind.findViewById(R.id.et_phone), "12900000000");
        click(bind.findViewById(R.id.tv_yzm));
        assertEquals(bind.getString(R.string.true_num), lastToast());
        type(bind.findViewById(R.id.et_phone), "13900000009");
        // A three-digit code is refused on the client with a message to fill in both fields.
        type(bind.findViewById(R.id.et_code), "123");
        click(bind.findViewById(R.id.tv_sj_login));
        assertEquals("请检查手机号和验证码是否填写完整", lastToast());
    }
}
