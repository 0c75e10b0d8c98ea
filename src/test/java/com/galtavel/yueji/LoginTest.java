/*
 * Robolectric tests for signing in through LoginActivity, either by phone and SMS code or with the
 * tv_wx_login button. Results are checked through the user MyApp holds afterwards, the test
 * server's users table and the toasts for refused input. One test also checks that MainActivity
 * without a user hands over to LoginActivity.
 */
package com.galtavel.yueji;

import com.galtavel.yueji.ui.activity.LoginActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void loginWithSmsCodeOpensMainScreenWithUserStored() throws Exception {
        MainActivity main = login("13800000001");
        assertFalse(main.isFinishing());
        // After login, MyApp holds the signed-in user with the mobile number and nickname stored
        // on the server.
        assertEquals("13800000001", MyApp.getInstance().getUser_2().mobile);
        assertEquals("小悦", MyApp.getInstance().getUser_2().nickname);
    }

    @Test
    public void newPhoneNumberCreatesItsUser() throws Exception {
        login("13900000009");
        // An unknown number gets a new users row, whose userId is the one MyApp now holds.
        JsonObject user = server.store().find("users", "mobile", "13900000009");
        assertEquals(user.get("userId").getAsString(), MyApp.getInstance().getUser_2().userId);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone), "13800000001");
        click(login.findViewById(R.id.tv_yzm));
        // Picks a code that surely differs from the one sent: 1111 when the real code is 0000,
        // otherwise 0000.
        String wrong = smsCode("13800000001").equals("0000") ? "1111" : "0000";
        type(login.findViewById(R.id.et_code), wrong);
        click(login.findViewById(R.id.tv_sj_login));
        waitForToast("验证码输入错误");
        assertFalse(login.isFinishing());
        // A refused code leaves the screen open and no user in MyApp.
        assertEquals(null, MyApp.getInstance().getUser_2());
    }

    @Test
    public void badPhoneAndCodeBeforeRequestAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A five-digit number is refused before any code is requested, and a code typed without
        // requesting one is refused with error_code. Both toasts are read straight after the
        // click.
        type(login.findViewById(R.id.et_phone), "12345");
        click(login.findViewById(R.id.tv_yzm));
        assertEquals(login.getString(R.string.true_num), lastToast());
        type(login.findViewById(R.id.et_phone), "13800000001");
        type(login.findViewById(R.id.et_code), "1234");
        click(login.findViewById(R.id.tv_sj_login));
        assertEquals(login.getString(R.string.error_code), lastToast());
    }

    @Test
    public void wechatSignInMakesAUserWithoutMobileAndTheSameDeviceSignsInAsItAgain() throws Exception {
        wechatLogin();
        String userId = MyApp.getInstance().getUser_2().userId;
        JsonObject user = server.store().find("users", "userId", userId);
        // The tv_wx_login sign-in stores an empty mobile and a non-empty openid. Signing in again
        // must map to the same userId without adding a users row.
        assertEquals("", user.get("mobile").getAsString());
        assertFalse(user.get("openid").getAsString().isEmpty());
        int users = server.store().table("users").size();
        wechatLogin();
        assertEquals(userId, MyApp.getInstance().getUser_2().userId);
        assertEquals(users, server.store().table("users").size());
    }

    @Test
    public void wechatSignInWithoutWechatSaysItIsNotInstalled() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No client package is installed here, so the button only shows a toast and the screen
        // stays.
        click(login.findViewById(R.id.tv_wx_login));
        assertEquals("未安装微信客户端", lastToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void mainScreenWithoutUserOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a stored user, MainActivity finishes itself and starts LoginActivity.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
