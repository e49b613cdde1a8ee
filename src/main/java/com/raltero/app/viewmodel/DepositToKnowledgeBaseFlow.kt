/*
 * Joins edited transcript segments into one text, ingests it into the knowledge base as a
 * key-point item for both scopes, and publishes the result to the import UI state. It then records
 * a session event, which has its own try so that a failure there is only logged. Blank text sets
 * an error and stops before ingestion.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.engine.KnowledgeIngestionService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.engine.KnowledgeIngestion
import com.raltero.app.util.CloudSessionSync
import kotlinx.coroutines.flow.update

/**
 * 将转写文本沉淀到知识库，并记录会话事件
 */
internal suspend fun depositToKnowledgeBaseFlow(segments: List<EditableSegment>) {
    try {
        val content = segments.joinToString("\n") { it.text }.trim()
        if (content.isBlank()) {
            AudioImportViewModel.uiStateFlow.update { it.copy(error = "转写内容为空") }
            return
        }

        // The title uses the first 30 characters of the first non-blank line, so a 45-character
        // first line is cut to 30.
        val firstLine = content.lineSequence().firstOrNull { it.isNotBlank() }?.take(30) ?: "音频笔记"
        val title = "音频笔记·$firstLine"
        val result = KnowledgeIngestion.ingestText(
            text = content,
            title = title,
            kind = KnowledgeItemKind.KEY_POINT,
            scope = KnowledgeIngestionService.Scope.BOTH,
        )
        // knowledgeDeposited reflects only the ingestion result. A later failure in the session sync
        // does not change it.
        AudioImportViewModel.uiStateFlow.update { state ->
            state.copy(
                knowledgeDeposited = result.ok,
                depositMessage = result.message,
            )
        }
        AudioImportUtils.log("depositToKnowledgeBase: ok=${result.ok} msg=${result.message}")

        try {
            val app = RalteRoApp.instance
            // When no backend is configured, a new adapter is built just for this call.
            val engine = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            // The summary is the first three lines joined by spaces and capped at 200 characters,
            // and the detail is capped at 3000.
            CloudSessionSync.recordKnowledgeEvent(
                engine,
                app.database,
                title = "音频导入·$firstLine",
                summary = content.lineSequence().take(3).joinToString(" ").take(200),
                detail = content.take(3000),
                sceneId = "audio",
                sessionType = "share",
                role = "suggestion",
            )
            AudioImportUtils.log("depositToKnowledgeBase: session record created")
        } catch (e: Exception) {
            Log.w("AudioImportVM", "record session event failed: ${e.message}")
        }
    } catch (e: Exception) {
        // Failures in ingestion or the state update reach the user as an error message.
        Log.e("AudioImportVM", "deposit failed: ${e.message}")
        AudioImportViewModel.uiStateFlow.update { it.copy(error = "沉淀失败：${e.message}") }
    }
}
