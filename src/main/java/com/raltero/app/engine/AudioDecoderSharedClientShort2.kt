/*
 * Builds an OkHttp client with a 15 s connect timeout and a 30 s read timeout.
 */
package com.raltero.app.engine

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal val sharedClientShortFactory: () -> OkHttpClient = {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
