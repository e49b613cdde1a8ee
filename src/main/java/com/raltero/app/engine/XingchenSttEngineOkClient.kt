/*
 * Holds one OkHttp client shared by this package, built on first access and reused afterwards.
 */
package com.raltero.app.engine

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 星辰引擎共享的 OkHttp 客户端（懒加载）。
 */
internal val okClient: OkHttpClient by lazy {
    // Pings every 15 seconds check that a connection is still alive while a read has no time
    // limit.
    OkHttpClient.Builder()
            .pingInterval(15, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            // 读超时为 0：不限制读取等待
            .readTimeout(0, TimeUnit.SECONDS)
            .build()
}
