/*
 * Flags one stored knowledge item as best practice by copying it with a marked title and content,
 * then replacing the stored row.
 */
package com.raltero.app.engine.innovation

import com.raltero.app.RalteRoApp
import com.raltero.app.util.LogLines
/**
 * 将用户的个人知识条目标记为最佳实践：标题和内容未含「最佳实践」时加上前缀，删除旧条目后重新写入。
 * 找不到条目时返回 false。
 */
internal suspend fun markAsBestPracticeBlock(actualUserId: String, itemId: String): Boolean {
    val db = RalteRoApp.instance.database
    // Lookup scans only this user's list, so an id that belongs to another user returns false.
    val item = db.personalKnowledgeDao().getItemsListForUser(actualUserId).find { it.id == itemId } ?: return false
    val updated = item.copy(
        title = if (item.title.contains("最佳实践")) item.title else "【最佳实践】${item.title}",
        content = if (item.content.contains("最佳实践")) item.content else "【最佳实践】\n\n${item.content}"
    )
    // Delete errors are ignored, so the insert runs either way.
    try { db.personalKnowledgeDao().deleteItemById(itemId) } catch (_: Exception) {}
    db.personalKnowledgeDao().insertItem(updated)
    LogLines.info("markAsBestPractice: success - ", itemId, "BestPracticeService")
    return true
}
