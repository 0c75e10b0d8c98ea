/*
 * Application object that prepares the app's shared services at start and keeps app-wide state for
 * the screens. onCreate stores the singleton, then sets up LitePal, the ad SDK and one OkGo HTTP
 * client. Every OkGo request passes through a cookie jar that keeps cookies in preferences. It
 * also passes through an interceptor that redirects hosts ending in .example to the server named
 * by the SERVER preference. The open-activity list and the signed-in user are shared state: the
 * list is static, and the user is cached in memory and backed by UserLocalData.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.galtavel.yueji.bean.User;
import com.galtavel.yueji.utils.PreferenceUtils;
import com.galtavel.yueji.utils.UserLocalData;
import com.lzy.okgo.OkGo;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApp extends Application {
    private static MyApp instance;
    /**
     * Static and shared by the whole process; it is filled only through addActivity and emptied by
     * finishActivity or clearActivity.
     */
    private static List<Activity> activityList = new LinkedList<>();
    /**
     * Filled lazily by getUser_2, or directly by putUser.
     */
    private User user;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before anything calls getInstance or getContext; getContext called while
        // this is still null throws a NullPointerException.
        instance = this;
        LitePal.initialize(this);
        TTAdManagerHolder.init(this);
        // This replaces OkGo's default client, so the cookie jar and the host-rewriting
        // interceptor apply to every OkGo call in the app.
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .cookieJar(new PrefsCookieJar())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // newBuilder keeps the method, headers and body, so only the URL changes
                    // before the request is sent.
                    return chain.proceed(request.newBuilder().url(toServer(request.url())).build());
                }).build());
    }

    /**
     * 占位域名（*.example）的请求发往设置 SERVER 指定的服务器，路径与参数不变
     */
    private HttpUrl toServer(HttpUrl url) {
        // Real hosts pass through untouched; only placeholder hosts are redirected.
        if (!url.host().endsWith(".example")) {
            return url;
        }
        // The preference is read on every request, so a changed SERVER takes effect on the next
        // call; the server_url resource is the default, and HttpUrl.get throws if the stored text
        // is not a valid http or https URL.
        HttpUrl server = HttpUrl.get(PreferenceUtils.getString("SERVER", getString(R.string.server_url)));
        // Only scheme, host and port are taken from the server. For example, a request for
        // /api/user/login on account.example keeps that path and any query string, and goes to the
        // SERVER host and port.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static List<Activity> getActivityList() {
        return activityList;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Each tracked activity is finished and then the list is emptied, so it holds no references to
     * finished screens.
     */
    public void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public void clearActivity() {
        activityList.clear();
    }

    /**
     * While nothing is cached, each call reads local storage again; it returns null when no user
     * was ever stored, which MainActivity treats as signed out.
     */
    public User getUser_2() {
        if (user == null) {
            user = UserLocalData.getUser(this);
        }
        return user;
    }

    /**
     * Updates the cache and the stored copy together, so a later getUser_2 after a restart returns
     * the same user.
     */
    public void putUser(User user) {
        this.user = user;
        UserLocalData.putUser(this, user);
    }

    /**
     * Clears both the in-memory cache and the stored copy, so getUser_2 returns null afterwards.
     */
    public void clearUser() {
        user = null;
        UserLocalData.clearUser(this);
    }

    /**
     * 登录会话的 cookie 存在偏好设置里，重启后仍然有效
     */
    private static class PrefsCookieJar implements CookieJar {
        /**
         * Every response overwrites the whole COOKIES entry with only that response's cookies,
         * whatever the host, one cookie per line.
         */
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            StringBuilder sb = new StringBuilder();
            for (Cookie cookie : cookies) {
                sb.append(cookie.toString()).append('\n');
            }
            PreferenceUtils.putString("COOKIES", sb.toString());
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            // Each stored line is parsed again against the URL being requested. Lines that fail to
            // parse, or whose domain, path or secure rule does not fit that URL, are dropped.
            for (String line : PreferenceUtils.getString("COOKIES", "").split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
    }
}
