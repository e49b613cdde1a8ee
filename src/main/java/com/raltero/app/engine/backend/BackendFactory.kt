/*
 * Lazily builds a single shared CtyunBackendAdapter, whose base URL comes from the backend_config
 * preferences, and returns it to callers. The backend property and getCurrentBackendName only give
 * non-null values after getBackend has run. initializeAndCheck calls getBackend, then runs a
 * health check and records its time on success.
 */
package com.raltero.app.engine.backend

import android.content.Context
import android.util.Log
import java.lang.ref.WeakReference

/**
 * BackendFactory — 天翼云后端工厂
 *
 * 天翼云是强制使用的后端。
 */
object BackendFactory {

    /**
     * Volatile so the unlocked read in getBackend sees an adapter published by another thread.
     */
    @Volatile
    private var currentBackend: CtyunBackendAdapter? = null

    /** 当前已建立的后端实例（未初始化时为 null） */
    val backend: CtyunBackendAdapter? get() = currentBackend

    /**
     * 获取当前活跃后端实例
     */
    fun getBackend(context: Context): BackendMarker {
        // 已初始化则直接返回
        currentBackend?.let { return it }

        synchronized(this) {
            // Rechecking under the lock stops two threads that both missed the fast path from
            // building two adapters.
            if (currentBackend != null) return currentBackend!!

            Log.i("BackendFactory", "\u521d\u59cb\u5316\u5929\u7ffc\u4e91\u540e\u7aef\u9002\u914d\u5668")
            val baseUrl = context.getSharedPreferences("backend_config", Context.MODE_PRIVATE)
                .getString("ctyun_base_url", EngineConstants.BASE_TAG) ?: EngineConstants.BASE_TAG
            val backend = CtyunBackendAdapter(baseUrl)
            // Held weakly, so ApiClient does not keep the context alive.
            ApiClient.appContextRef = WeakReference(context)
            currentBackend = backend
            return backend
        }
    }

    /**
     * 获取当前后端名称
     */
    fun getCurrentBackendName(): String {
        // Yields the API client's access token, or an empty string before any backend exists.
        return (currentBackend as? CtyunBackendAdapter)?.apiClient?.accessToken ?: ""
    }

    /**
     * 初始化并检测后端可用性
     */
    suspend fun initializeAndCheck(context: Context): String {
        val backend = getBackend(context) as CtyunBackendAdapter
        val result = backend.healthCheck()

        // Both branches return "ctyun"; a failed check is only logged and leaves last_health_check
        // unchanged.
        return if (result.isSuccess) {
            Log.i("BackendFactory", "天翼云健康检查通过，使用天翼云后端")
            context.getSharedPreferences("backend_config", Context.MODE_PRIVATE)
                .edit().putLong("last_health_check", System.currentTimeMillis()).apply()
            "ctyun"
        } else {
            Log.w("BackendFactory", "天翼云健康检查失败: ${result.exceptionOrNull()?.message}")
            "ctyun"
        }
    }
}
