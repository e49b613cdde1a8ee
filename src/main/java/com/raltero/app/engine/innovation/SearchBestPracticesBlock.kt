/*
 * Filters a user's knowledge items down to best-practice entries, optionally narrowed by scene, in
 * stored order.
 */
package com.raltero.app.engine.innovation

import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem

/**
 * 查找用户标题或内容含「最佳实践」的知识条目；场景名不为空时再按场景名筛选，最多返回 limit 条。
 */
internal suspend fun searchBestPracticesBlock(actualUserId: String, sceneName: String, limit: Int): List<PersonalKnowledgeItem> {
    val items = RalteRoApp.instance.database.personalKnowledgeDao().getItemsListForUser(actualUserId)
    var list = items.filter { it.title.contains("最佳实践", ignoreCase = true) || it.content.contains("最佳实践", ignoreCase = true) }
    if (sceneName.isNotBlank()) list = list.filter { it.title.contains(sceneName, ignoreCase = true) || it.content.contains(sceneName, ignoreCase = true) }
    // If fewer items match than limit, take returns all of them; a limit of zero returns an empty
    // list.
    return list.take(limit)
}
