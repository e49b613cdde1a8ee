package com.raltero.app.engine;

public final class OcrTokenStore {

    public static final kotlin.b_2 client;

    /**
     * Each field is volatile on its own, so a reader may see token and tokenExpiry from different
     * writes.
     */
    public static volatile String token;

    public static volatile long tokenExpiry;

    static {
        client = kotlin.d_2.b(BaiduOcrClient$client$2.INSTANCE);
    }
}
