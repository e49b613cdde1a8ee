package com.raltero.app.engine.backend

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * Invoking this builds a new client each time rather than sharing one.
 */
internal val ApiClientHttpClient: () -> OkHttpClient = {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
