/*
 * Returns the mastered count and the total for the chapter of the first loaded knowledge point. An
 * empty chapter or any exception gives 0 to 0.
 */
package com.raltero.app.viewmodel

/** 本章掌握统计 */
suspend fun SyncDetailViewModel.chapterMasteryStats(): Pair<Int, Int> {
    return try {
        val kps = backendClient.syncKnowledgePointDao().getPointsByChapterSync(knowledgePoints.value.firstOrNull()?.chapterId ?: "")
        if (kps.isEmpty()) return 0 to 0
        val masteries = backendClient.syncKpMasteryDao().getByKps(SyncDetailViewModel.currentUserId(), kps.map { it.id })
        // Points without a mastery row count as not mastered. For example, 3 "mastered" rows among
        // 10 points gives 3 to 10.
        val mastered = masteries.count { it.level == "mastered" }
        mastered to kps.size
    } catch (e: Exception) { 0 to 0 }
}
