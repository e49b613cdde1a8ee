/*
 * Looks up the chapter's knowledge points, then the current user's mastery rows for those ids, and
 * exposes the rows keyed by kpId; a failure only logs a warning.
 */
package com.raltero.app.viewmodel

import com.raltero.app.util.LogLines
import com.raltero.app.data.SyncChapter

/**
 * 加载当前用户在某章节下各知识点的掌握度状态。
 */
suspend fun SyncDetailViewModel.loadMasteryForChapter(chapter: SyncChapter) {
    try {
        val points = database.syncKnowledgePointDao().getPointsByChapterSync(chapter.id)
        // With no points, masteryByKp keeps its previous value rather than being emptied.
        if (points.isEmpty()) return
        val rows = database.syncKpMasteryDao().getByKps(
            currentUserId(),
            points.map { it.id }
        )
        // If two rows share a kpId, associateBy keeps the later one.
        masteryByKp.value = rows.associateBy { it.kpId }
    } catch (e: Exception) {
        LogLines.warn("loadMasteryForChapter error: ", e.message, tag)
    }
}
