// Stand-in for com.lzy.okgo 2.x (not served by any registry): the cache modes the app picks from.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
