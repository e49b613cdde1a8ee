/*
 * Reads all of the user's stored personal knowledge items on the IO dispatcher. It keeps those
 * whose title contains the 知识卡片 marker, newest createdAt first, and returns at most limit of them.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取需要复习的卡片
 */
internal suspend fun CoursewareCardService.getReviewCards(
    userId: String,
    limit: Int,
): List<PersonalKnowledgeItem> {
    return try {
        withContext(Dispatchers.IO) {
            val app = RalteRoApp.instance
            val dao = app.database.personalKnowledgeDao()
            val cards = dao.getItemsListForUser(userId)
                .filter { it.title.contains("知识卡片", ignoreCase = true) }

            // 按创建时间倒序，取前limit个
            cards.sortedByDescending { it.createdAt }.take(limit)
        }
    } catch (e: Exception) {
        // A negative limit makes take throw, so that case also ends here as an empty list.
        Log.e("CoursewareCard", "getReviewCards failed: ${e.message}", e)
        emptyList()
    }
}
