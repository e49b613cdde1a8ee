/*
 * Loads a subject's chapters into chapters. It first syncs the subject when checkSubjectSynced
 * reports no local data, and keeps loading true while this runs.
 */
package com.raltero.app.viewmodel

import com.raltero.app.util.LogLines
import com.raltero.app.data.SyncSubject
import kotlinx.coroutines.flow.first

/**
 * 加载学科下的章节列表
 */
suspend fun SyncDetailViewModel.loadChapters(subject: SyncSubject) {
    loading.value = true
    try {
        // 如果本地没有章节数据，先同步
        if (!checkSubjectSynced(subject)) {
            syncSubject(subject)
        }

        // 加载章节
        database.syncChapterDao().getChaptersBySubject(subject.id).first().let {
            chapters.value = it
        }

        loading.value = false
    } catch (e: Exception) {
        // On any exception, chapters keeps its previous value and only loading is cleared.
        LogLines.error("loadChapters error: ", e.message, tag)
        loading.value = false
    }
}
