/*
 * Seeds preset olympiad topics for each subject that has no stored topics yet. Subjects that
 * already have any topic are skipped, so calling this again adds no duplicates.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.ui.OlympiadSubjectInfo

/**
 * 初始化奥赛预置数据
 * - 检查每个学科是否已有奥赛知识点
 * - 若无则自动插入预置数据
 */
internal suspend fun SyncDetailViewModel.initOlympiadDataTask(subjects: List<OlympiadSubjectInfo>) {
    // One try wraps the whole loop, so an error stops seeding for every remaining subject.
    try {
        for (subject in subjects) {
            val existing = db.olympiadTopicDao().getTopicsBySubjectList(subject.code)
            if (existing.isEmpty()) {
                // 插入该学科的预置知识点
                val topics = prebuildOlympicTopics(subject.code)
                if (topics.isNotEmpty()) {
                    db.olympiadTopicDao().insertAll(topics)
                    Log.i(TAG, "预置奥赛知识点: ${subject.code} -> ${topics.size}条")
                }
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "initOlympiadData error: ${e.message}")
    }
}
