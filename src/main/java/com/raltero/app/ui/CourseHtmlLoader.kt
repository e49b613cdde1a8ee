/*
 * Fetches a course's HTML from the backend into Compose state and always clears the loading flag
 * when it finishes. Courses with a zosUrl skip the request. A successful result fills htmlContent
 * with the returned content. An empty body, a failed result or a thrown exception each become a
 * small error page instead. Cancellation clears loading and rethrows.
 */
package com.raltero.app.ui

import android.text.TextUtils
import kotlin.coroutines.cancellation.CancellationException

    suspend fun loadCourseHtml(course: CourseItem, htmlContent: androidx.compose.runtime.MutableState<String>, isLoading: androidx.compose.runtime.MutableState<Boolean>) {
        // Courses with a zosUrl are not fetched here: content is cleared and loading ends at once.
        if (course.zosUrl.isNotEmpty()) {
            htmlContent.value = ""
            isLoading.value = false
            return
        }
        try {
            // Uses the factory's backend when one is set; otherwise a CtyunBackendAdapter built
            // with BASE_TAG supplies the client.
            val client =
                    (com.raltero.app.engine.backend.BackendFactory.backend
                            ?: com.raltero.app.engine.backend.CtyunBackendAdapter(com.raltero.app.engine.backend.EngineConstants.BASE_TAG))
                            .apiClient
            val res =
                    client.get(
                            "/api/web/html/file-content?id=${course.id}",
                            requiresAuth = true
                    )
            res.onSuccess { data ->
                val content = data["content"] as? String ?: ""
                if (content.isNotEmpty()) {
                    htmlContent.value = content
                } else {
                    htmlContent.value =
                            "<html><body><h2>加载失败</h2><p>内容为空</p></body></html>"
                }
            }
            // A failed result's message is HTML-encoded; a null message shows as the text "null".
            res.exceptionOrNull()?.let { e ->
                htmlContent.value =
                        "<html><body><h2>加载失败</h2><p>${TextUtils.htmlEncode(e.message.toString())}</p></body></html>"
            }
        } catch (e: CancellationException) {
            // Loading still ends on cancellation, but the exception is rethrown so the coroutine
            // stays cancelled.
            isLoading.value = false
            throw e
        } catch (e: Exception) {
            htmlContent.value =
                    "<html><body><h2>加载失败</h2><p>${TextUtils.htmlEncode(e.message.toString())}</p></body></html>"
        }
        // Reached after success, a failed result or any caught non-cancellation exception.
        isLoading.value = false

}
