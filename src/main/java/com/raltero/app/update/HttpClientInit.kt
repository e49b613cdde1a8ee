package com.raltero.app.update

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// The HTTP client: connect/read timeouts configured.
internal val httpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
}
