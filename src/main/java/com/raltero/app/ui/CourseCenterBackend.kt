package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import com.raltero.app.engine.backend.CtyunBackendAdapter
import java.io.File

// The course centre's calls on the backend adapter (CourseCenterActions): the course and category
// paths of the backend, /api/web/html/... and /api/web/course-categories, that the other course
// pieces (LoadCourseLists, FileLauncherCallback, CreateCategoryRequest, CourseHtmlLoader) name.

private fun courseOf(item: Map<*, *>): CourseItem = Course(
    item["id"] as? String ?: "",
    item["title"] as? String ?: "",
    item["description"] as? String ?: "",
    item["file_type"] as? String ?: "html",
    item["category"] as? String ?: "培训",
    item["category_id"] as? String,
    (item["view_count"] as? Number)?.toInt() ?: 0,
    (item["is_public"] as? Number)?.toInt() == 1,
    item["created_at"] as? String ?: "",
    item["file_path"] as? String ?: "",
    item["zos_url"] as? String ?: "",
    item["video_source"] as? String ?: "",
    (item["duration"] as? Number)?.toInt() ?: 0,
    (item["kb_extracted"] as? Number)?.toInt() ?: 0,
    item["kb_doc_id"] as? String ?: "",
    item["tags"] as? String ?: "",
    item["status"] as? String ?: ""
)

/** 课件列表（第一页 50 条） */
suspend fun CtyunBackendAdapter.listCourses(): List<CourseItem> {
    val data = apiClient.get("/api/web/html/list?page=1&size=50", true).getOrThrow()
    return (data["list"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.let(::courseOf) }
}

/** 分类及其课件：(分类 id, 分类名, 该分类的课件) */
suspend fun CtyunBackendAdapter.listCourseGroups(): List<Triple<String, String, List<CourseItem>>> {
    val data = apiClient.get("/api/web/course-categories", true).getOrThrow()
    val courses = listCourses()
    return (data["categories"] as? List<*>).orEmpty().mapNotNull { raw ->
        val cat = raw as? Map<*, *> ?: return@mapNotNull null
        val id = cat["id"] as? String ?: return@mapNotNull null
        Triple(id, cat["name"] as? String ?: "", courses.filter { it.categoryId == id })
    }
}

suspend fun CtyunBackendAdapter.createCourseGroup(name: String) {
    apiClient.post("/api/web/course-categories", mapOf("name" to name, "icon" to "\uD83D\uDCC1", "color" to "#6366f1"), true).getOrThrow()
}

suspend fun CtyunBackendAdapter.addCourseLink(url: String) {
    apiClient.post("/api/web/html/import-link", mapOf("url" to url, "title" to "链接导入课件"), true).getOrThrow()
}

suspend fun CtyunBackendAdapter.uploadCourse(context: Context, uri: Uri, fileName: String) {
    // The picked file is copied under its own name, so the backend sees the real extension.
    val file = File(context.cacheDir, File(fileName).name)
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        ?: throw IllegalStateException("无法读取文件")
    try {
        apiClient.uploadFileWithProgress("/api/web/html/upload", file, "file").getOrThrow()
    } finally {
        file.delete()
    }
}

/** 文本课件：以 .txt 文件上传 */
suspend fun CtyunBackendAdapter.addCourseText(title: String, text: String) {
    val dir = File(System.getProperty("java.io.tmpdir") ?: ".", "course_text").apply { mkdirs() }
    val file = File(dir, title.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { "文本课件" } + ".txt")
    file.writeText(text)
    try {
        apiClient.uploadFileWithProgress("/api/web/html/upload", file, "file").getOrThrow()
    } finally {
        file.delete()
    }
}

suspend fun CtyunBackendAdapter.updateCourse(id: String, title: String, description: String) {
    apiClient.post("/api/web/html/$id/update", mapOf("title" to title, "description" to description), true).getOrThrow()
}

/** 把课件移到分类 groupId 下 */
suspend fun CtyunBackendAdapter.moveCourses(ids: List<String>, groupId: String) {
    ids.forEach { id -> apiClient.post("/api/web/html/$id/update", mapOf("category_id" to groupId), true).getOrThrow() }
}

/** 课件内容存到本机下载目录，返回文件路径 */
suspend fun CtyunBackendAdapter.downloadCourse(context: Context, course: CourseItem): String {
    val data = apiClient.get("/api/web/html/file-content?id=${course.id}", true).getOrThrow()
    val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "courses").apply { mkdirs() }
    val file = File(dir, course.title.replace(Regex("[\\\\/:*?\"<>|]"), "_").ifBlank { course.id } + ".html")
    file.writeText(data["content"] as? String ?: "")
    return file.absolutePath
}
