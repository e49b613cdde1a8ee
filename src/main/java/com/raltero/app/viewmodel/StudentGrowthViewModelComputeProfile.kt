/*
 * Scores the current week's logs, sets each dimension's trend against last week's stored scores,
 * saves the result, then publishes it; loading is cleared in finally whatever the outcome.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 计算本周成长画像：由本周日志生成快照，并与上周各维度得分比较得出变化量。
 */
internal suspend fun StudentGrowthViewModel.computeProfile() {
    loading.value = true
    try {
        val uid = currentUserId()
        val weekStart = weekStartFlow.value
        val weekLogs = withContext(Dispatchers.IO) {
            // 604800000 ms is seven days; the upper bound is exclusive, so the first instant of
            // the next week is left out.
            loadLogs(uid).filter { it.createdAt >= weekStart && it.createdAt < weekStart + 604800000L }
        }
        val snapshot = StudentGrowthAdvisor.computeSnapshot(weekStart, uid, weekLogs)

        // 读上周维度，用于计算变化量
        val prevWeekStart = StudentGrowthAdvisor.startOfWeek(weekStart - 7L * 24 * 60 * 60 * 1000)
        val prevDims = withContext(Dispatchers.IO) { loadPreviousDimensions(this@computeProfile, uid, prevWeekStart) }

        // 填入 delta（上周无该维度时按 0 计）
        val smoothed = snapshot.dimensions.map { dim ->
            val prev = prevDims[dim.dimension]
            // E.g. score 70 with last week's 62 gives trend 8.0; with no stored row the trend is
            // 70.
            val delta = dim.score - (prev?.score ?: 0)
            dim.copy(trend = delta.toFloat())
        }

        // Saved before publishing, so a failed write leaves profile unchanged.
        withContext(Dispatchers.IO) { smoothed.forEach { database.studentGrowthDao().upsertDimension(it) } }
        profile.value = smoothed
        statusMessage.value = "画像已更新（本周共 ${snapshot.totalEvidence} 条证据）"
    } catch (e: Exception) {
        errorMessage.value = "画像计算失败：" + e.message
    } finally {
        loading.value = false
    }
}
