/*
 * Shares one lazily built OkHttpClient, plus a cached token and its expiry, across threads through
 * static fields.
 */
package com.raltero.app.engine;

public final class OcrTokenStore {

    public static final kotlin.Lazy<okhttp3.OkHttpClient> client;

    public static volatile String token;

    public static volatile long tokenExpiry;

    static {
        client = kotlin.LazyKt.lazy(BaiduOcrClientClientKt.getBaiduOcrClientClient());
    }
}
