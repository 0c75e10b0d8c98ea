// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo): entry point on OkHttp 3; only the members the app uses.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheDb;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The singleton holds the OkHttp client (created lazily), the cache database (null until init) and
 * a list of live calls. newCall adds a call to the list, finished removes it, and cancelTag
 * cancels and removes each call whose request tag equals the given tag.
 */
public class OkGo {
    private static OkGo instance;

    private OkHttpClient client;
    private CacheDb cacheDb;
    private final List<Call> calls = new ArrayList<>();

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    // not generic on purpose: the app also calls OkGo.get(url)/post(url) straight into execute(StringCallback)
    public static GetRequest<String> get(String url) {
        return new GetRequest<>(url);
    }

    public static PostRequest<String> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        cacheDb = new CacheDb(app);
        return this;
    }

    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public CacheDb getCacheDb() {
        return cacheDb;
    }

    public Call newCall(okhttp3.Request request) {
        Call call = getOkHttpClient().newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        return call;
    }

    public void finished(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    public void cancelTag(Object tag) {
        if (tag == null) return;
        synchronized (calls) {
            for (Iterator<Call> it = calls.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    it.remove();
                }
            }
        }
    }
}
