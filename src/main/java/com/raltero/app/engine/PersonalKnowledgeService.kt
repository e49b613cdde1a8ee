package com.raltero.app.engine

import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem

/**
 * 个人知识库服务。
 *
 * 提供归档/取消归档操作以及未归档条目的查询，出错时静默忽略。
 */
object PersonalKnowledgeService {

    /** 归档指定知识条目。 */
    suspend fun archive(id: String) {
        // Any exception is swallowed, so callers cannot tell a failed archive from a successful
        // one.
        try {
            val db = RalteRoApp.instance.database
            db.personalKnowledgeDao().archiveItem(id)
        } catch (e: Exception) {
        }
    }

    /** 取消归档，将条目重新激活。 */
    suspend fun unarchive(id: String) {
        try {
            val db = RalteRoApp.instance.database
            db.personalKnowledgeDao().unarchiveItem(id)
        } catch (e: Exception) {
        }
    }

    /** 查询当前激活（未归档）的知识条目列表，出错时返回空列表。 */
    suspend fun listActive(userId: String): List<PersonalKnowledgeItem> {
        return try {
            val db = RalteRoApp.instance.database
            // Archived items are filtered in memory after loading the user's full list. On error
            // this returns empty, like a user with no active items.
            db.personalKnowledgeDao().getItemsListForUser(userId)
                .filter { !it.archived }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
