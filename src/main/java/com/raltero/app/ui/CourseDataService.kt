package com.raltero.app.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The course centre's category requests that AssignCategoryDialog names, written from its call. */
object CourseDataService {
    /** Moves one course into the category (the course's update with its category_id), then onComplete on Main. */
    suspend fun assignCourseToCategory(courseId: String, categoryId: String, baseUrl: String, token: String, onComplete: () -> Unit) {
        val body = JSONObject().put("category_id", categoryId).toString().toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("$baseUrl/api/web/html/$courseId/update")
            .addHeader("Authorization", "Bearer $token")
            .post(body).build()
        // As with the create and delete requests, a failure is only logged.
        try {
            val resp = OkHttpClient.Builder().build().newCall(request).execute()
            Log.i("CourseCenter", "归类课件：${resp.code}")
        } catch (e: Exception) { Log.e("CourseCenter", "归类课件失败: ${e.message}") }
        withContext(Dispatchers.Main) { onComplete() }
    }
}
