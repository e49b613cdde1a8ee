/*
 * Saves a finished homework diagnosis as a recent-session knowledge event through
 * CloudSessionSync. Any exception is logged and swallowed, so the diagnosis itself is unaffected.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.PhotoDiagnosisResult

/** 把本次作业诊断结果记录到"最近会话"；失败只记日志，不影响诊断 */
internal suspend fun SyncDetailViewModel.saveDiagnosisSessionCoroutine(
    autoResult: PhotoDiagnosisResult,
    subjectName: String
) {
    try {
        // Weak points are joined with "、", so ["a","b"] becomes "a、b"; a null or empty list
        // becomes "暂无".
        val summaryWeak = autoResult.weakPoints?.takeIf { it.isNotEmpty() }?.joinToString("、") ?: "暂无"
        // If BackendFactory has no backend, a CtyunBackendAdapter built with BASE_TAG is used
        // instead.
        val backendInstance = com.raltero.app.engine.backend.BackendFactory.backend
            ?: com.raltero.app.engine.backend.CtyunBackendAdapter(com.raltero.app.engine.backend.EngineConstants.BASE_TAG)
        // The title is the subject name with a prefix, the summary gives the question and correct
        // counts, and a null overallComment adds nothing.
        com.raltero.app.util.CloudSessionSync.recordKnowledgeEvent(
            backendInstance, database,
            "作业诊断_" + subjectName,
            "共" + autoResult.totalQuestions + "题，答对" + autoResult.correctCount + "题，薄弱点：" + summaryWeak,
            "诊断科目：" + subjectName + "\n" + (autoResult.overallComment ?: ""),
            "homework", "share"
        )
    } catch (e: Exception) {
        Log.w(logTag, "作业诊断记录最近会话失败(不影响诊断): ${e.message}")
    }
}
