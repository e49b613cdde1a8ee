/*
 * Saves a finished recording as a session with its messages, then tries to pre-build and store a
 * report for it, and finally updates UI state on the main thread. Scene detection, scene name and
 * recording seconds are read from _uiState; rows are written through the database DAOs;
 * voiceEngine supplies the analysis text and respondent fields. A report failure is only logged,
 * so the session still counts as saved, while any earlier failure sets an error message instead of
 * a session id.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * 保存录音会话和报告
 *
 * 保存会话及消息，并预生成报告数据；
 * 预生成失败时，报告在加载时再生成
 */
internal suspend fun LearningViewModel.saveReportSession(messages: List<Message>) {
    try {
        // The millisecond-based id is reused for every message and for the report below.
        val sessionId = "learn_${System.currentTimeMillis()}"
        // A scene name is mapped only when sceneDetected is true; for example, an undetected
        // "法律咨询" still yields "other", as does any unlisted name.
        val sceneType = if (_uiState.value.sceneDetected) {
            when (_uiState.value.sceneName) {
                "医疗问诊" -> "medical"
                "法律咨询" -> "legal"
                "保险理赔" -> "insurance"
                "教育咨询" -> "education"
                "心理咨询" -> "psychology"
                "房产交易" -> "realestate"
                "理财服务" -> "finance"
                "人力资源" -> "hr"
                "社工服务" -> "social"
                "公卫流调" -> "publichealth"
                "销售客服" -> "sales"
                else -> "other"
            }
        } else "other"

        val session = Session(
            id = sessionId, sceneType = sceneType,
            sceneName = _uiState.value.sceneName,
            status = "completed",
            totalMessages = messages.size,
            totalDuration = _uiState.value.recordingSeconds.toLong()
        )
        database.sessionDao().insertSession(session)
        for (msg in messages) {
            // Each message is copied with sessionId replaced, so any id it carried before is
            // overridden.
            database.messageDao().insertMessage(msg.copy(sessionId = sessionId))
        }
        Log.i("LearningVM", "Saved session: $sessionId, scene=$sceneType, messages=${messages.size}")

        // 预生成报告；失败时只记录警告，报告在加载时再生成
        try {
            val speakerDescription = com.raltero.app.engine.SpeakerProfileManager.describeSpeakers(application)
            val reportResult = voiceEngine.generateReportData(sceneType, messages, emptyList(), speakerDescription)
            val analysisResult = reportResult.first
            // The second element is a map of respondent fields; missing keys become empty strings
            // below.
            val respMap = reportResult.second
            val reportId = "rpt_${System.currentTimeMillis()}"
            val report = com.raltero.app.data.Report(
                id = reportId, sessionId = sessionId, sceneType = sceneType,
                sceneName = _uiState.value.sceneName,
                reportType = com.raltero.app.engine.ReportTypeLookup.typeForScene(sceneType),
                analysisResult = analysisResult,
                respondentInfo = com.raltero.app.data.RespondentInfo(
                    name = respMap["name"] ?: "",
                    phone = respMap["phone"] ?: "",
                    address = respMap["address"] ?: "",
                    age = respMap["age"] ?: "",
                    position = respMap["position"] ?: "",
                    gender = respMap["gender"] ?: ""
                ),
                generatedAt = com.raltero.app.util.DateUtils.formatNow(),
                version = 1,
                isEdited = false,
                editHistory = "[]"
            )
            database.reportDao().insertReport(report)
            Log.i("LearningVM", "Pre-generated report: ${report.id}")
        } catch (e: Exception) {
            Log.w("LearningVM", "Pre-generate report failed, will generate on load: ${e.message}")
        }

        // Both the success path and the outer catch reset isAnalyzing, and only this path
        // publishes the new sessionId.
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            _uiState.update { it.copy(isAnalyzing = false, sessionId = sessionId) }
        }
    } catch (e: Exception) {
        Log.e("LearningVM", "Save error: ${e.message}", e)
        withContext(kotlinx.coroutines.Dispatchers.Main) {
            _uiState.update { it.copy(isAnalyzing = false, errorMessage = "保存失败：${e.message}") }
        }
    }
}
