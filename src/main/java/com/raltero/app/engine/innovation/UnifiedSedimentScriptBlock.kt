/*
 * Renders a Markdown script entry and stores it through SedimentationBus as a TERM entry, tagged
 * by scenario and category. scriptBlock returns a suspend lambda that has not yet run. Invoking it
 * builds the text, saves it and returns the bus's success flag.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus

internal fun scriptBlock(
    title: String,
    content: String,
    category: String,
    scenario: String,
    userId: String
): suspend kotlinx.coroutines.CoroutineScope.() -> Boolean {
    val actualUserId = userId.ifBlank { "default" }
    return {
    val scriptContent = buildString {
        appendLine("## 话术收藏")
        appendLine()
        // A blank title falls back to a placeholder here and again in the saved title, which adds
        // a bracketed prefix.
        appendLine("**标题**：${title.ifBlank { "未命名话术" }}")
        appendLine()
        // Blank category or scenario lines are left out of the text, but the raw values still go
        // into the tags.
        if (category.isNotBlank()) {
            appendLine("**分类**：$category")
            appendLine()
        }
        if (scenario.isNotBlank()) {
            appendLine("**适用场景**：$scenario")
            appendLine()
        }
        appendLine("---")
        appendLine()
        appendLine("### 话术内容")
        appendLine()
        appendLine(content)
        appendLine()
        appendLine("---")
        append("💡 建议：在实际沟通中灵活运用话术，根据客户反应调整。")
    }

    val saved = SedimentationBus.sediment(
        title = "【话术】${title.ifBlank { "未命名话术" }}",
        type = SedimentationBus.SedimentType.TERM,
        content = scriptContent,
        source = "话术收藏",
        userId = actualUserId,
        tags = SedimentTags(
            scene = scenario,
            ability = "沟通能力",
            extra = mapOf(
                "type" to "script",
                "category" to category,
                "scenario" to scenario
            )
        )
    )

    if (saved.success) Log.d("UnifiedSediment", "sedimentScript: saved script '$title'")
    saved.success
}
}
