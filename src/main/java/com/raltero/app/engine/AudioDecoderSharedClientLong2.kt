/*
 * Builds an OkHttp client with a 15 s connect timeout, a 120 s read timeout and redirects
 * followed.
 */
package com.raltero.app.engine

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal val sharedClientLongFactory: () -> OkHttpClient = {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS)
        .followRedirects(true).build()
}
