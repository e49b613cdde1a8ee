/*
 * Renders the body of one chat message inside a card: a header row with the label and an optional
 * time, then the content. When the role is "suggestion" and the trimmed content is wrapped in
 * braces, the content is parsed with Gson into a map once per content string and drawn as a score,
 * a summary, lists of strengths and improvements, and per-skill progress bars. Any other message,
 * any content that fails to parse, and an empty object all fall back to plain markdown.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.components.MarkdownText

@Composable
internal fun ColumnScope.MessageBubbleCardContent(
    msg: RecordMessage,
    label: String,
    labelColor: androidx.compose.ui.graphics.Color,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Row {
            Text(label, color = labelColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            // The time and its 8dp gap are added only when timeText is non-empty, so the label
            // then stands alone.
            if (msg.timeText.isNotEmpty()) { Spacer(Modifier.width(8.dp)); Text(msg.timeText, fontSize = 11.sp, color = MaterialTheme.colorScheme.outline) }
        }
        Spacer(Modifier.height(4.dp))
        if (msg.role == "suggestion") {
            // JSON格式评分 → 可视化（score/summary/strengths/improvements/skillScores）
            val content = msg.content
            // The brace check is a cheap filter, so only text that looks like a JSON object
            // reaches Gson. For example, "[1,2]" or ordinary prose goes straight to markdown at
            // the outer else.
            if (content.trim().startsWith("{") && content.trim().endsWith("}")) {
                // The result is remembered with content as the key, so parsing runs again only
                // when the text changes. It becomes null on any parse exception, on a non-map
                // result, or on "{}", and null routes to the markdown fallback.
                val scoreData = remember(content) {
                    try {
                        val raw = com.google.gson.Gson().fromJson(content.trim(), Map::class.java)
                        @Suppress("UNCHECKED_CAST")
                        val map = raw as? Map<String, Any>
                        if (map.isNullOrEmpty()) null else map!!
                    } catch (_: Exception) { null }
                }
                if (scoreData != null) {
                    // Gson reads untyped JSON numbers as Double, so the cast goes through Number
                    // and toInt truncates: 87.9 becomes 87.
                    val score = (scoreData["score"] as? Number)?.toInt()
                    val summary = scoreData["summary"] as? String
                    @Suppress("UNCHECKED_CAST")
                    val strengths = (scoreData["strengths"] as? List<*>) ?: emptyList<Any>()
                    @Suppress("UNCHECKED_CAST")
                    val improvements = (scoreData["improvements"] as? List<*>) ?: emptyList<Any>()
                    @Suppress("UNCHECKED_CAST")
                    val skillScores = (scoreData["skillScores"] as? Map<*, *>) ?: emptyMap<Any, Any>()
                    // 分数
                    if (score != null) {
                        // The color bands are 80 and above, 60 to 79, and below 60. For example,
                        // 72 gets classicalPoemColor.
                        Text("${score}分", color = when { score >= 80 -> ThemeColors.forestTone(); score >= 60 -> ThemeColors.classicalPoemColor(); else -> ThemeColors.proseColor() }, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(2.dp))
                    }
                    // 总结
                    if (!summary.isNullOrBlank()) { MarkdownText(summary, fontSize = 13.sp, contentColor = MaterialTheme.colorScheme.onSurfaceVariant); Spacer(Modifier.height(4.dp)) }
                    // 亮点
                    if (!strengths.isNullOrEmpty()) {
                        Text("亮点", color = ThemeColors.forestTone(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        // Items are shown through toString, so a numeric item prints in its Double
                        // form, such as 3.0.
                        strengths.forEach { Text(it.toString(), color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, modifier = Modifier.padding(start = 8.dp)) }
                        Spacer(Modifier.height(2.dp))
                    }
                    // 改进
                    if (!improvements.isNullOrEmpty()) {
                        Text("改进", color = ThemeColors.classicalPoemColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        improvements.forEach { Text(it.toString(), color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, modifier = Modifier.padding(start = 8.dp)) }
                        Spacer(Modifier.height(2.dp))
                    }
                    // 五维分
                    if (skillScores.isNotEmpty()) {
                        // A skill key that is missing from this table is shown as its raw key.
                        val labels = mapOf("opening" to "开场", "discovery" to "需求挖掘", "recommendation" to "方案推荐", "objection" to "异议处理", "closing" to "收尾成交")
                        skillScores.forEach { (k, v) ->
                            val key = k as String; val s = (v as? Number)?.toInt() ?: 0
                            Row(modifier = Modifier.fillMaxWidth()) {
                                Text(labels[key] ?: key, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), modifier = Modifier.width(60.dp))
                                // 单项分按 10 分制换算进度
                                val progress = remember(s) { { s / 10f } }
                                LinearProgressIndicator(
                                    progress = progress,
                                    modifier = Modifier.weight(1f).height(4.dp).clip(RoundedCornerShape(2.dp)),
                                    color = when { s >= 8 -> ThemeColors.forestTone(); s >= 6 -> ThemeColors.classicalPoemColor(); else -> ThemeColors.proseColor() },
                                    trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f),
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(s.toString(), fontSize = 11.sp, fontWeight = FontWeight.Medium)
                            }
                        }
                    }
                } else {
                    // Braced text that Gson rejects, or that parses to an empty map, is still
                    // shown as markdown.
                    MarkdownText(content, fontSize = 14.sp)
                }
            } else {
                MarkdownText(content, fontSize = 14.sp)
            }
        } else {
            MarkdownText(msg.content, fontSize = 14.sp)
        }
    }
}
