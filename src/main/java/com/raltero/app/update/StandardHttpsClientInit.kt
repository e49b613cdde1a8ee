package com.raltero.app.update

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// Standard HTTPS client with OkHttp's default certificate and hostname checks.
internal val standardHttpsClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
}
