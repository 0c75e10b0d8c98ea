// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode (only the modes the app uses).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
