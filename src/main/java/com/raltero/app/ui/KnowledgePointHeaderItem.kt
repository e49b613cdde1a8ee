/*
 * Counts a chapter's knowledge points and how many of them are mastered, then passes both numbers
 * to KpChapterBanner.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncKpMastery
import com.raltero.app.data.SyncSubject

@Composable
fun KnowledgePointHeaderItem(chapter: SyncChapter, subject: SyncSubject, knowledgePoints: State<List<SyncKnowledgePoint>>, masteryMap: State<Map<String, SyncKpMastery>>) {
    val totalKp = knowledgePoints.value.size
    // Recorded mastery takes precedence over the point's own level
    val masteredCount = knowledgePoints.value.count { kp -> (masteryMap.value[kp.id]?.level ?: kp.masteryLevel) == "mastered" }
    KpChapterBanner(chapter, subject, totalKp, masteredCount)
}
