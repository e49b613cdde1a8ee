/*
 * Formats a BestPracticeInfo as a Markdown note and publishes it through SedimentationBus as a key
 * point, with tags derived from the same practice type. The Boolean result follows the success
 * flag of the bus result, and the log line is written only on success.
 */
package com.raltero.app.engine.innovation

import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.util.LogLines
/**
 * 将最佳实践整理为 Markdown 文本，并作为要点沉淀到 SedimentationBus。
 */
internal suspend fun sedimentBestPracticeBlock(practice: BestPracticeInfo, userId: String): Boolean {
    val contentBuilder = StringBuilder().apply {
        append("## 【最佳实践】\n\n")
        append("**场景**：${practice.sceneName}\n\n")
        append("**评分**：${practice.score} / 10\n\n")
        // Unknown practice types map to 其他 here and to 综合能力 in the tags below, so a new type has
        // to be added to both when blocks.
        val typeName = when (practice.practiceType) { "practice" -> "模拟拜访"; "diagnosis" -> "作业诊断"; "session" -> "实时会话"; else -> "其他" }
        append("**类型**：$typeName\n\n")
        if (practice.durationSeconds > 0) {
            // Example: 125 seconds gives 2 minutes and 5 seconds, shown as 2分5秒; a zero or
            // negative duration leaves this line out.
            val minutes = practice.durationSeconds / 60
            val seconds = practice.durationSeconds % 60
            append("**时长**：${minutes}分${seconds}秒\n\n")
        }
        append("---\n\n")
        append(practice.content)
        append("\n\n---\n")
        append("💡 这是一条经过验证的最佳实践，可作为团队学习和复用的参考")
    }.toString()
    // A blank speaker name falls back to 最佳实践 as the source.
    val result = SedimentationBus.sediment(
        type = SedimentationBus.SedimentType.KEY_POINT, title = "【最佳实践】${practice.title}", content = contentBuilder,
        source = practice.speakerName.ifBlank { "最佳实践" },
        tags = SedimentTags(
            scene = practice.sceneName,
            ability = when (practice.practiceType) { "practice" -> "沟通能力"; "diagnosis" -> "学习能力"; "session" -> "会话能力"; else -> "综合能力" },
            extra = mapOf("bestPractice" to "true", "score" to practice.score.toString(), "practiceType" to practice.practiceType, "manuallyMarked" to practice.manuallyMarked.toString())
        ),
        userId = userId
    )
    if (!result.success) return false
    LogLines.info("sedimentBestPractice: success - ", practice.title, "BestPracticeService")
    return true
}
