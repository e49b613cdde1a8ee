/*
 * Each call builds a new OkHttp client with a 15-second connect timeout and a 30-second read
 * timeout.
 */
package com.raltero.app.engine

internal val BaiduOcrClientClient : Function0<okhttp3.OkHttpClient> = BaiduOcrClientClient@{
        okhttp3.OkHttpClient.Builder()
            .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }
