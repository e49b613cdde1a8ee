/*
 * Fetches up to 50 courses and then the course categories, one request after the other, and maps
 * each response's list of maps into Course and CategoryItem values. A failed request only logs,
 * leaving its list empty, and onSuccess is still called once with both lists. No dispatcher switch
 * happens here, so onSuccess runs in the caller's coroutine context.
 */
package com.raltero.app.ui

import android.util.Log
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

suspend fun loadData(onSuccess: (List<Course>, List<CategoryItem>) -> Unit) {
    // Falls back to a new adapter when the factory has none set.
    val adapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    val api = adapter.apiClient

    //  1. 拉课件列表
    val courseResult = api.get("/api/web/html/list?page=1&size=50", true)
    val courseList = mutableListOf<Course>()
    courseResult.onSuccess { data ->
        val rawList = data["list"] as? List<*> ?: emptyList<Any>()
        for (raw in rawList) {
            // Entries that are not maps are skipped; missing or mistyped fields take the defaults
            // on the right.
            val item = raw as? Map<*, *> ?: continue
            val id = item["id"] as? String ?: ""
            val title = item["title"] as? String ?: ""
            val desc = item["description"] as? String ?: ""
            val fileType = item["file_type"] as? String ?: "html"
            val category = item["category"] as? String ?: "培训"
            val categoryId = item["category_id"] as? String
            // Numbers are truncated, so 12.7 views becomes 12.
            val viewCount = (item["view_count"] as? Number)?.toInt() ?: 0
            // Only a numeric 1 (or 1.0) marks public; a string "1" or an absent field gives false.
            val isPublic = (item["is_public"] as? Number)?.toInt() == 1
            val createdAt = item["created_at"] as? String ?: ""
            val filePath = item["file_path"] as? String ?: ""
            val zosUrl = item["zos_url"] as? String ?: ""
            val videoSource = item["video_source"] as? String ?: ""
            val duration = (item["duration"] as? Number)?.toInt() ?: 0
            val kbExtracted = (item["kb_extracted"] as? Number)?.toInt() ?: 0
            val kbDocId = item["kb_doc_id"] as? String ?: ""
            val tags = item["tags"] as? String ?: ""
            val status = item["status"] as? String ?: ""
            // Arguments are positional, so their order must match the Course constructor.
            val course = Course(
                id, title, desc, fileType, category, categoryId,
                viewCount, isPublic, createdAt, filePath, zosUrl, videoSource,
                duration, kbExtracted, kbDocId, tags, status
            )
            courseList.add(course)
        }
        Log.i("CourseCenter", "加载课件列表成功：${courseList.size}个")
    }
    courseResult.onFailure { e ->
        Log.i("CourseCenter", "加载课件列表失败: ${e.message}")
    }

    //  2. 拉分类列表
    val catResult = api.get("/api/web/course-categories", true)
    val catList = mutableListOf<CategoryItem>()
    catResult.onSuccess { data ->
        val rawList = data["categories"] as? List<*> ?: emptyList<Any>()
        for (raw in rawList) {
            // Same skipping and defaulting rules as the course entries above.
            val item = raw as? Map<*, *> ?: continue
            val id = item["id"] as? String ?: ""
            val name = item["name"] as? String ?: ""
            val icon = item["icon"] as? String ?: "\uD83D\uDCC1"
            val color = item["color"] as? String ?: "#6366f1"
            val count = (item["course_count"] as? Number)?.toInt() ?: 0
            // Positional: count sits second, between id and name.
            val cat = CategoryItem(id, count, name, icon, color)
            catList.add(cat)
        }
        Log.i("CourseCenter", "加载分类列表成功：${catList.size}个")
    }
    catResult.onFailure { e ->
        Log.i("CourseCenter", "加载分类列表失败: ${e.message}")
    }

    //  3. 通知 UI 更新
    onSuccess.invoke(courseList, catList)
}
