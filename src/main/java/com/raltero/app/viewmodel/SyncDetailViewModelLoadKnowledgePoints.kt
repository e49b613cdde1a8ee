/*
 * Takes one snapshot of the chapter's knowledge points into knowledgePoints, so later database
 * changes are not followed.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.SyncChapter
import kotlinx.coroutines.flow.first

/**
 * 加载章节下的知识点列表
 */
suspend fun SyncDetailViewModel.loadKnowledgePoints(chapter: SyncChapter) {
    database.syncKnowledgePointDao().getPointsByChapter(chapter.id).first().let {
        knowledgePoints.value = it
    }
}
