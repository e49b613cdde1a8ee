package com.raltero.app.engine

import android.util.Log
import com.raltero.app.admin.AdminConfigManager

/**
 * 知识库中枢（合并 提取/入知识库/召回/沉淀）
 */
class KnowledgeHub {

    /**
     * A failure comes back as a readable message string instead of an exception, so callers always
     * get text.
     */
    suspend fun extractSummary(): String {
        val engine = UnifiedMultimodalAiService.engine
        val brief = AdminConfigManager.kbSummaryBriefDefault
        return try {
            engine.summarize(brief = brief)
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "extractSummary failed: ${e.message}")
            "概要生成失败：${e.message}"
        }
    }

    suspend fun ingestText(): IngestResult {
        return try {
            KnowledgeIngestion.ingestText()
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "ingestText failed: ${e.message}")
            // The third field is left empty on failure.
            IngestResult(false, e.message ?: "入知识库失败", "")
        }
    }

    suspend fun searchContextBlocked(): String {
        val p: String? = null
        val recalled = searchContext(null, 0, 0)
        // A blank recall gives an empty string, so nothing gets appended.
        if (recalled.isBlank()) return ""
        return "\n\n$p\n$recalled"
    }

    suspend fun sediment(): com.raltero.app.engine.SedimentResult {
        return try {
            SedimentationBus.sedimentResult()
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "sediment failed: ${e.message}")
            // On failure only the message is set.
            com.raltero.app.engine.SedimentResult(message = e.message ?: "沉淀失败")
        }
    }
}
