/*
 * Sends a DELETE for one course to the html endpoint and logs the status or the exception.
 * onComplete then runs on the main thread in every case, so callers cannot tell success from
 * failure.
 */
package com.raltero.app.ui

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request

suspend fun deleteCourseRequest(
    baseUrl: String,
    courseId: String,
    token: String,
    onComplete: () -> Unit
) {
    val client = OkHttpClient.Builder().build()
    val request = Request.Builder()
        .url("$baseUrl/api/web/html/$courseId")
        .addHeader("Authorization", "Bearer $token")
        .delete()
        .build()

    try {
        // use closes the response once its code is logged.
        client.newCall(request).execute().use { resp ->
            Log.i("CourseCenter", "删除课件：${resp.code}")
        }
    } catch (e: Exception) {
        Log.e("CourseCenter", "删除课件失败: ${e.message}")
    }

    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        completeDeleteCourse(onComplete)
    }
}
