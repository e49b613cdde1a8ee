/*
 * Generates the selected week's advice for the current user. Logs are loaded on the IO dispatcher,
 * narrowed to that week, and turned into advisor candidates along with the current plans; the
 * advice text is then rendered, shown and saved. When there are candidates, the week's stored
 * plans are replaced and reloaded. loading is cleared in finally, and any exception is logged and
 * reported through errorMessage.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StudentGrowthViewModel.generateAdviceBody() {
    loading.value = true
    try {
        val uid = currentUserId()
        val wk = weekStart.value
        val allLogs = withContext(Dispatchers.IO) { loadAllLogs(uid) }
        // Only logs created within the selected week count, so neither earlier nor later weeks
        // feed this week's advice.
        val prefix = allLogs.filter { it.createdAt >= wk && it.createdAt < wk + 604800000L }
        // With no plans loaded, a snapshot computed from this week's logs supplies them.
        val snapPlans = if (plans.value.isEmpty()) {
            StudentGrowthAdvisor.computeSnapshot(wk, uid, prefix).plans
        } else plans.value
        val latestGrade = prefix.firstOrNull { !it.grade.isNullOrBlank() }?.grade ?: ""
        val candidates = StudentGrowthAdvisor.buildCandidates(uid, prefix, snapPlans, latestGrade)
        val formattedAdvice = StudentGrowthAdvisor.formatAdviceForParents(candidates)

        val text = withContext(Dispatchers.IO) {
            expressText(candidates, formattedAdvice)
        }
        adviceText.value = text

        withContext(Dispatchers.IO) { saveAdvice(uid, wk, text) }

        // With no candidates, the stored plans are kept rather than replaced with an empty set.
        if (candidates.isNotEmpty()) {
            val generatedPlans = StudentGrowthAdvisor.toPlans(wk, uid, candidates)
            withContext(Dispatchers.IO) { replacePlans(uid, wk, generatedPlans) }
            plans.value = withContext(Dispatchers.IO) { loadPlans(uid, wk) }
        }
    } catch (e: Exception) {
        Log.e(logTag, "generateAdvice failed: ${e.message}", e)
        errorMessage.value = "建议生成失败：${e.message}"
    } finally {
        loading.value = false
    }
}
