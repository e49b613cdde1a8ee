/*
 * Renders an AbilityGrowthReport as a Markdown entry: headline scores, the strongest and weakest
 * dimensions, a section per snapshot, the growth path text and a numbered recommendation list. It
 * then stores the entry through SedimentationBus as an ability score record. Unlike
 * saveAbilityScore, the whole build and send runs inside a try, so any Exception is logged and
 * turned into false instead of propagating.
 */
package com.raltero.app.engine.innovation

import android.util.Log

import com.raltero.app.RalteRoApp
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "AbilityScoreFeedback"

suspend fun sedimentGrowthReport(
    report: AbilityGrowthReport,
    userId: String? = null
): Boolean {
    val actualUserId = if (userId.isNullOrBlank()) {
        com.raltero.app.engine.backend.BackendFactory.backend?.apiClient?.userId
            ?: com.raltero.app.cloud.CloudService.userId
    } else userId

    return try {
        withContext(Dispatchers.IO) {
            val content = buildString {
                appendLine("## 能力成长报告\n")
                appendLine("**综合评分**：${"%.1f".format(report.overallScore)} / 10\n")
                // Any trend that is not above 0 gets the down arrow, and the sign comes from
                // format, so -0.3 shows "↓ -0.3" and 0.0 shows "↓ 0.0".
                appendLine("**变化趋势**：${if (report.overallTrend > 0) "↑ +" else "↓ "}${"%.1f".format(report.overallTrend)}\n")
                report.strongestDimension?.let {
                    appendLine("**最强维度**：${it.displayName}（${"%.1f".format(it.currentScore)}分）\n")
                }
                report.weakestDimension?.let {
                    appendLine("**待提升维度**：${it.displayName}（${"%.1f".format(it.currentScore)}分）\n")
                }
                appendLine("---\n")
                appendLine("### 各维度详情\n")

                // Only AbilitySnapshot elements of the list are rendered; any other element is
                // skipped without notice.
                report.snapshots.filterIsInstance<AbilitySnapshot>().forEach { snap ->
                    val trendIcon = when {
                        // The flat icon appears only for a trend of exactly 0.0, as when a
                        // dimension's current and older averages are equal.
                        snap.trend > 0 -> "📈"
                        snap.trend < 0 -> "📉"
                        else -> "➡️"
                    }
                    appendLine("**${snap.displayName}**：${"%.1f".format(snap.currentScore)}分（${snap.level}）$trendIcon\n")
                    appendLine("${snap.suggestion}\n")
                }

                appendLine("---\n")
                // append adds no line break, so the separator starts on a new line only if
                // growthPath ends with one, as the path built by generateGrowthReport does.
                append(report.growthPath)
                appendLine("\n---\n")
                appendLine("### 推荐内容\n")
                // Items are numbered from 1 in list order.
                report.recommendations.forEachIndexed { i, rec ->
                    appendLine("${i + 1}. $rec")
                }
            }

            // A missing strongest or weakest dimension is tagged with empty text, and the overall
            // numbers are stored as full Double text rather than rounded.
            SedimentationBus.sediment(
                title = "能力成长报告（综合${"%.1f".format(report.overallScore)}分）",
                type = SedimentationBus.SedimentType.ABILITY_SCORE,
                content = content,
                source = "能力成长报告",
                userId = actualUserId,
                tags = SedimentTags(
                    ability = "综合能力",
                    extra = mapOf(
                        "overallScore" to report.overallScore.toString(),
                        "overallTrend" to report.overallTrend.toString(),
                        "strongest" to (report.strongestDimension?.displayName ?: ""),
                        "weakest" to (report.weakestDimension?.displayName ?: "")
                    )
                )
            )

            Log.i(TAG, "sedimentGrowthReport: saved growth report")
            true
        }
    } catch (e: Exception) {
        Log.e(TAG, "sedimentGrowthReport failed: ${e.message}", e)
        false
    }
}
