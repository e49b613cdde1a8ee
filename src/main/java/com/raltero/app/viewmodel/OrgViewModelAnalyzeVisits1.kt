/*
 * Fills in any missing visit data and stats, applies the API key, then has the repository analyze
 * visits, with any exception becoming the lastError text.
 */
package com.raltero.app.viewmodel

import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.engine.UnifiedMultimodalAi

internal suspend fun OrgViewModel.analyzeVisitsBody(managedOrgPath: String) {
    loading.value = true
    lastError.value = null
    try {
        // 如果数据为空则先拉取
        if (subordinateVisitsFlow.value.isEmpty()) repository.loadSubordinateVisits(managedOrgPath)
        if (visitStatsFlow.value.isEmpty()) repository.loadVisitStats(managedOrgPath)
        // 确保 AI 引擎就绪
        val key = SecureApiKeyHolder.ensureKey()
        // The key is applied before getEngine is called, so analysis runs with the new key.
        UnifiedMultimodalAi.updateApiKey2(key)
        repository.analyzeVisits(
            managedOrgPath,
            UnifiedMultimodalAi.getEngine()
        )
    } catch (e: Exception) {
        lastError.value = "AI分析失败: ${e.message}"
    } finally {
        // This runs on success and failure alike, so loading never stays true.
        loading.value = false
    }
}
