/*
 * Deletes a course category on the server, then calls onComplete on the main thread. The base URL
 * comes from the passed adapter, but the bearer token comes from the globally active backend.
 * Errors are only logged, and onComplete runs after a success, an error status or an exception
 * alike.
 */
package com.raltero.app.ui

import android.util.Log
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun deleteCategoryRequest(backend: CtyunBackendAdapter, categoryId: String, onComplete: () -> Unit) {
    // The token is taken from the active backend; empty when it is not a Ctyun adapter.
    val token = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.token ?: ""
    val baseUrl = backend.baseUrl
    val client = OkHttpClient.Builder().build()
    val request = Request.Builder()
        .url("$baseUrl/api/web/course-categories/$categoryId")
        .addHeader("Authorization", "Bearer $token")
        .delete().build()
    try {
        // execute() blocks the coroutine's current thread, and use closes the response afterwards.
        client.newCall(request).execute().use { resp ->
            Log.i("CourseCenter", "删除分类：${resp.code}")
        }
    } catch (e: Exception) { Log.e("CourseCenter", "删除分类失败: ${e.message}") }

    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        completeDeleteCategory(onComplete)
    }
}
