package com.raltero.app.engine.backend

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// Builds the HTTP client used for uploads, with long read/write timeouts.
internal object UploadClientFactory : kotlin.jvm.functions.Function0<OkHttpClient> {
    /**
     * The 300-second read and write timeouts leave room for large bodies on slow links. Connecting
     * still gives up after 30 seconds.
     */
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
}
