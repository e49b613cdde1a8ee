/*
 * Averages per-skill scores, turns a score into a tier label, and passes growth-report and
 * score-save requests to package-level functions of the same name. Both suspend methods first
 * resolve a user id, then run the request on the IO dispatcher, and return null or false when the
 * id is blank or an Exception is thrown.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AbilityScoreFeedbackService {

    private const val TAG = "AbilityScoreFeedback"

    /**
     * Display data for the five dimensions; the keys match the map keys produced by
     * averageSkillScores.
     */
    val stages = listOf(
        AbilityDimension("opening", "开场破冰", "快速建立 rapport，引起对方兴趣", "🎯"),
        AbilityDimension("discovery", "需求挖掘", "通过提问发现客户真实需求", "🔍"),
        AbilityDimension("recommendation", "推荐方案", "针对性推荐解决方案", "💡"),
        AbilityDimension("objection", "异议处理", "有效应对客户疑虑和反对意见", "🛡️"),
        AbilityDimension("closing", "促成签约", "推动客户做出决策", "✅")
    )

    fun averageSkillScores(scores: List<SkillScoreRecord>): Map<String, Double> {
        // Returning early avoids a map of five NaN averages, since average() of an empty list is
        // NaN.
        if (scores.isEmpty()) return emptyMap()
        // Each dimension is averaged on its own, e.g. opening scores 6 and 9 give 7.5.
        return mapOf(
            "opening" to scores.map { it.opening }.average(),
            "discovery" to scores.map { it.discovery }.average(),
            "recommendation" to scores.map { it.recommendation }.average(),
            "objection" to scores.map { it.objection }.average(),
            "closing" to scores.map { it.closing }.average()
        )
    }

    fun scoreLabel(score: Double): String {
        // Checks run from the highest threshold down, and each bound is inclusive. So 8.5 gets the
        // top label, while 7.0 and 8.49 both get the second. Anything below 5.5, including NaN,
        // falls to the last.
        return when {
            score >= 8.5 -> "优秀"
            score >= 7.0 -> "良好"
            score >= 5.5 -> "一般"
            else -> "需提升"
        }
    }

    suspend fun generateGrowthReport(userId: String, days: Int): AbilityGrowthReport? {
        // A blank id falls back to the backend config's userId, then to CloudService.userId. If
        // both are blank, no request is made.
        val actualUserId = userId.ifBlank {
            BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        }
        if (actualUserId.isBlank()) return null
        return try {
            withContext(Dispatchers.IO) {
                // The qualified name calls the package-level function rather than this member.
                com.raltero.app.engine.innovation.generateGrowthReport(days, actualUserId)
            }
        } catch (e: Exception) {
            Log.e(TAG, "generateGrowthReport failed: ${e.message}", e)
            null
        }
    }

    suspend fun saveAbilityScore(record: SkillScoreRecord, userId: String): Boolean {
        val actualUserId = userId.ifBlank {
            BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        }
        // Unlike generateGrowthReport, a blank resolved id is logged as a warning before the
        // method returns false.
        if (actualUserId.isBlank()) {
            Log.w(TAG, "saveAbilityScore: userId is blank")
            return false
        }
        return try {
            withContext(Dispatchers.IO) {
                com.raltero.app.engine.innovation.saveAbilityScore(record, actualUserId)
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveAbilityScore failed: ${e.message}", e)
            false
        }
    }
}
