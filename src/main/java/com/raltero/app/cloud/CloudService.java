package com.raltero.app.cloud;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * 云端服务层
 */
public abstract class CloudService {

    public static final String baseUrl = System.getProperty("api.base", "http://api.example".length() == 0
            ? "https://api.example:9443"
            : "http://api.example");

    /**
     * One client is shared by every call. Connect gives up after 15 s, read after 30 s.
     */
    public static final OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static final Gson gson = new Gson();
    public static final MediaType jsonMediaType = MediaType.Companion.get("application/json; charset=utf-8");

    public static String authToken = "";

    /**
     * Kotlin suspend-style signature: the result comes back through cont or as the return value.
     */
    public abstract Object request(String route, Map body, Continuation cont);
}
