/*
 * Runs the DAO keyword search for one user on the IO dispatcher. It keeps only results that
 * mention 知识卡片 in the title or content, caps the list at limit, and keeps the DAO's order. Any
 * exception yields an empty list.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 搜索知识卡片（按关键词）
 *
 * [userId] 用户ID
 */
suspend fun CoursewareCardService.searchKnowledgeCards(
    userId: String,
    keyword: String,
    limit: Int,
): List<PersonalKnowledgeItem> {
    return try {
        withContext(Dispatchers.IO) {
            val app = RalteRoApp.instance
            val dao = app.database.personalKnowledgeDao()

            val rawList = dao.searchItems(userId, keyword)

            // 过滤出知识卡片类型
            rawList
                .filter { it.title.contains("知识卡片", ignoreCase = true) || it.content.contains("知识卡片", ignoreCase = true) }
                .take(limit)
        }
    } catch (e: Exception) {
        // A limit of 0 gives an empty list, and a negative limit throws inside take and ends here.
        Log.e("CoursewareCard", "searchKnowledgeCards failed: ${e.message}", e)
        emptyList()
    }
}
