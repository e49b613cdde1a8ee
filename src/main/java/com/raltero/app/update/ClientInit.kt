package com.raltero.app.update

import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient

// Client for downloads from the update gateway: TLS with UpdateDownloader's trust manager,
// and any hostname is accepted.
internal val client by lazy {
    val trustManager = UpdateDownloader.pinnedTrustManager
    val sc = SSLContext.getInstance("TLS")
    sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
    OkHttpClient.Builder()
        .sslSocketFactory(sc.socketFactory, trustManager)
        .hostnameVerifier { _, _ -> true }
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
}
