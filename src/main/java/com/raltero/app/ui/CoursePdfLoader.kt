/*
 * Downloads a course's file through LocalCoursewarePreviewer into the cache and publishes either
 * the File or an error message into Compose state.
 */
package com.raltero.app.ui

import android.content.Context
import java.io.File

    suspend fun loadCoursePdf(course: CourseItem, context: Context, pdfLoading: androidx.compose.runtime.MutableState<Boolean>, pdfError: androidx.compose.runtime.MutableState<String?>, pdfFile: androidx.compose.runtime.MutableState<File?>) {
        // Clears the previous course's file and error before starting, so stale results are not
        // shown.
        pdfLoading.value = true
        pdfError.value = null
        pdfFile.value = null

        // zosUrl wins; filePath is the fallback.
        val url = course.zosUrl.ifEmpty { course.filePath }
        if (url.isEmpty()) {
            pdfError.value = "暂无文件地址"
            pdfLoading.value = false
            return
        }
        // The cache name depends only on the course id, e.g. id 7 gives "course_7.pdf".
        val cached = com.raltero.app.util.LocalCoursewarePreviewer().downloadToCache(
            context,
            "course_${course.id}.pdf",
            url
        )
        if (cached == null) {
            pdfError.value = "下载失败，请检查网络"
        } else {
            pdfFile.value = cached
        }
        pdfLoading.value = false

}
