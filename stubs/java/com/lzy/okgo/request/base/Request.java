// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request: builds the call, runs it on OkHttp and
// posts the callbacks to the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheDb;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * execute builds the request through the subclass's newBuilder, registers it with OkGo, posts
 * onStart and enqueues it. Callbacks run on the main thread and stop once the call is cancelled. A
 * 404 or a code of 500 or more counts as failure, and under REQUEST_FAILED_READ_CACHE a failure
 * falls back to the body stored under the key (by default the full URL), reported through
 * onCacheSuccess.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final int SUCCESS = 0, CACHE_SUCCESS = 1, ERROR = 2;

    protected final String url;
    protected final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = urlParams.get(key);
            if (values == null || isReplace == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                urlParams.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return (R) this;
    }

    public R cacheKey(String key) {
        this.cacheKey = key;
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final OkGo okGo = OkGo.getInstance();
        final Call call;
        try {
            call = okGo.newCall(newBuilder().tag(tag).build());
        } catch (RuntimeException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e));
                    callback.onFinish();
                }
            });
            return;
        }
        final CacheDb cache = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? okGo.getCacheDb() : null;
        final String key = cacheKey != null ? cacheKey : call.request().url().toString();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) callback.onStart(Request.this);
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        failed(new IOException("HTTP " + code + " " + response.message()));
                        return;
                    }
                    String body = response.body().string();
                    if (cache != null) cache.put(key, body);
                    // The raw body string is cast to T; the library instead converts it through
                    // the callback's convertResponse.
                    deliver(SUCCESS, Response.<T>success((T) body));
                } catch (IOException e) {
                    failed(e);
                } finally {
                    response.close();
                }
            }

            private void failed(IOException e) {
                String cached = cache != null && !call.isCanceled() ? cache.get(key) : null;
                if (cached != null) {
                    deliver(CACHE_SUCCESS, Response.<T>success((T) cached));
                } else {
                    deliver(ERROR, Response.<T>error(e));
                }
            }

            private void deliver(final int kind, final Response<T> result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        okGo.finished(call);
                        if (call.isCanceled()) return;
                        if (kind == SUCCESS) {
                            callback.onSuccess(result);
                        } else if (kind == CACHE_SUCCESS) {
                            callback.onCacheSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
