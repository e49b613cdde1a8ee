/*
 * Formats one skill score record as a Markdown card with the overall score, the session type and a
 * ten-cell bar for each of five dimensions. It then hands the card to SedimentationBus as an
 * ability score entry tagged with the raw scores. The work runs on the IO dispatcher, and when no
 * user is given it resolves one the same way as the report functions.
 */
package com.raltero.app.engine.innovation

import android.util.Log

import com.raltero.app.RalteRoApp
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "AbilityScoreFeedback"

/**
 * Builds a Markdown score card and sends it through the bus, which catches its own failures; the
 * result is true once the card is handed on.
 */
suspend fun saveAbilityScore(
    record: SkillScoreRecord,
    userId: String? = null
): Boolean {
    val actualUserId = if (userId.isNullOrBlank()) {
        // 未传入时取当前登录用户
        com.raltero.app.engine.backend.BackendFactory.backend?.apiClient?.userId
            ?: com.raltero.app.cloud.CloudService.userId
    } else userId

    return withContext(Dispatchers.IO) {
        val content = buildString {
            appendLine("## 能力评分\n")
            appendLine("**场景**：${record.sceneName}\n")
            appendLine("**综合评分**：${"%.1f".format(record.overallScore)} / 10\n")
            // Only "practice" is shown as a simulated visit; any other session type is labelled as
            // a live session.
            appendLine("**会话类型**：${if (record.sessionType == "practice") "模拟拜访" else "实时会话"}\n")
            appendLine("---\n")
            appendLine("### 各维度得分\n")

            val dims = listOf(
                "开场破冰" to record.opening,
                "需求挖掘" to record.discovery,
                "推荐方案" to record.recommendation,
                "异议处理" to record.objection,
                "促成签约" to record.closing
            )
            dims.forEach { (name, score) ->
                val level = AbilityScoreFeedbackService.scoreLabel(score)
                // Filled cells are the whole part of the score and empty cells the whole part of
                // its remainder to 10, so 7.0 gives 7+3 cells but 7.5 gives 7+2, nine cells in
                // all. A score of 11 or more, or -1 or less, gives repeat a negative count, which
                // throws IllegalArgumentException.
                val bars = "█".repeat(score.toInt()) + "░".repeat((10 - score).toInt())
                appendLine("**$name**：$bars ${"%.1f".format(score)}分（$level）\n")
            }
            appendLine("---")
            append("💡 建议：针对得分较低的维度进行针对性练习，持续提升综合能力")
        }

        // The title shows the score's default Double text while the body rounds it to one decimal,
        // and the extra tags carry every score as text next to the Markdown.
        SedimentationBus.sediment(
            title = "${record.sceneName}能力评分（${record.overallScore}分）",
            type = SedimentationBus.SedimentType.ABILITY_SCORE,
            content = content,
            source = "能力评分",
            userId = actualUserId,
            tags = SedimentTags(
                scene = record.sceneName,
                ability = "综合能力",
                extra = mapOf(
                    "opening" to record.opening.toString(),
                    "discovery" to record.discovery.toString(),
                    "recommendation" to record.recommendation.toString(),
                    "objection" to record.objection.toString(),
                    "closing" to record.closing.toString(),
                    "overallScore" to record.overallScore.toString(),
                    "sessionType" to record.sessionType
                )
            )
        )

        Log.i(TAG, "saveAbilityScore: saved score ${record.overallScore} for ${record.sceneName}")
        true
    }
}
