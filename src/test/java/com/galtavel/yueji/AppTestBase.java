package com.galtavel.yueji;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavel.yueji.server.StubServer;
import com.galtavel.yueji.ui.activity.LoginActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets its own stub server, seeded afresh, and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(0);
        PreferenceUtils.putString("SERVER", server.base());
    }

    /** Lets the app's requests finish first, so that no late reply reaches the next test's main looper. */
    @After
    public void stopServer() throws Exception {
        settle();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger's tap on the view: unlike performClick, it does nothing while the view is disabled. */
    protected static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Taps the view twice while the server holds back every reply (it answers under its store's lock), so the second tap comes while the first tap's request is in flight. */
    protected void tapTwiceBeforeAnyReply(View view) {
        synchronized (server.store()) {
            tap(view);
            tap(view);
        }
    }

    /** Opens the screen and leaves it while the server holds back every reply, then lets the late replies come. */
    protected void leaveBeforeAnyReply(Class<? extends Activity> type) throws Exception {
        synchronized (server.store()) {
            Robolectric.buildActivity(type).setup().pause().stop().destroy();
        }
        settle();
    }

    protected static void type(View editText, String text) {
        ((EditText) editText).setText(text);
    }

    protected static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    /** Runs the main looper until the condition holds, giving the server and OkHttp real time. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(10);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The code the SMS stand-in logged for this phone. */
    protected static String smsCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String line = logs.get(logs.size() - 1).msg;
        return line.substring(line.length() - 4);
    }

    /** Waits until no request of the app's client is running or queued, and the replies are handled. */
    protected static void settle() throws Exception {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 2; i++) {
            waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
    }

    /** The device has WeChat, so the app's WeChat entries go on to the Umeng stand-in. */
    protected static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Signs in through the login screen's WeChat entry and returns the main screen it opens, its tabs loaded. */
    protected MainActivity wechatLogin() throws Exception {
        installWechat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_wx_login));
        return mainAfter(login);
    }

    /** Logs in through the login screen with an SMS code and returns the main screen it opens, its tabs loaded. */
    protected MainActivity login(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_phone), phone);
        click(login.findViewById(R.id.tv_yzm));
        type(login.findViewById(R.id.et_code), smsCode(phone));
        click(login.findViewById(R.id.tv_sj_login));
        return mainAfter(login);
    }

    /** The main screen a successful login opens, its tabs loaded. */
    private static MainActivity mainAfter(LoginActivity login) throws Exception {
        waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        settle();
        return main;
    }
}
