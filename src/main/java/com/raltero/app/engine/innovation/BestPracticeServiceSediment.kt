package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// BestPracticeService.sedimentBestPractice, moved out of the service: it writes through
// SedimentationBus (SedimentBestPracticeBlock).

/**
 * 反思沉淀逻辑：判断复盘结果是否足够好，足够则保存
 */
suspend fun BestPracticeService.sedimentBestPractice(
    bestPractice: BestPracticeInfo,
    userId: String
): Boolean {
    // Blank content is rejected before resolving the user.
    if (bestPractice.content.isBlank()) {
        Log.w("BestPracticeService", "sedimentBestPractice: content is blank")
        return false
    }
    val uid = userId.ifBlank { BackendFactory.backend?.apiClient?.userId ?: CloudService.userId }
    if (uid.isBlank()) {
        Log.w("BestPracticeService", "sedimentBestPractice: userId is blank")
        return false
    }
    // 判断复盘结果是否足够好
    // 条件：评分 >= 7.5，优点 >= 3 条，改进点 <= 3 条，时长 >= 180 秒，四项满足至少三项；或用户手动标记
    if (!bestPractice.manuallyMarked) {
        // At least three of the four tests must pass. Example: score 8.0, 4 strengths, 5
        // improvements, 200 s gives passCount 3, so it is saved. An empty improvements list
        // always passes its test.
        var passCount = if (bestPractice.score >= 7.5) 1 else 0
        if (bestPractice.strengths.size >= 3) passCount++
        if (bestPractice.improvements.size <= 3) passCount++
        if (bestPractice.durationSeconds >= 180) passCount++
        val isBestPractice = passCount >= 3
        Log.i("BestPracticeService", "isBestPractice: score=${bestPractice.score}, strengths=${bestPractice.strengths.size}, improvements=${bestPractice.improvements.size}, duration=${bestPractice.durationSeconds}, passCount=$passCount, isBest=$isBestPractice")
        if (!isBestPractice) {
            Log.i("BestPracticeService", "sedimentBestPractice: not a best practice, skip")
            return false
        }
    }
    return try {
        withContext(Dispatchers.IO) {
            sedimentBestPracticeBlock(bestPractice, uid)
        }
    } catch (e: Exception) {
        Log.e("BestPracticeService", "sedimentBestPractice failed: ${e.message}", e)
        false
    }
}
