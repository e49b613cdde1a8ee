/*
 * Renders one answer as a card: a header with a label, then either a loading note or a two-way
 * mode toggle, an optional scene line, the answer body and a row of action buttons. The card keeps
 * no state of its own; mode, loading and answer come from the caller, and each toggle tap or
 * button tap only invokes the matching callback, so the caller must pass the new mode back in. In
 * "short" mode the body is cut down to the tagged sections it recognises.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.AutoAwesome
import com.raltero.app.ui.components.FormattedText

@Composable
fun AnswerCard(
    answer: String,
    mode: String,
    scene: String?,
    onSpeak: () -> Unit,
    onRegenerate: () -> Unit,
    onAddTodo: () -> Unit,
    onModeChange: (String) -> Unit,
    showActions: Boolean,
    loading: Boolean
) {
    // modes and labels are parallel lists read with the same index, so they must stay the same
    // length and order.
    val modes = listOf("short", "detail")
    val labels = listOf("简版", "详解")

    Card {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.AutoAwesome, null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    "AI 带教",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                // The weighted spacer takes the free width, pushing the loading note or the toggle
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // While loading, the toggle is not drawn, so the mode cannot be changed until
                // generation ends.
                if (loading) Text(
                    "生成中...",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                else {
                    SingleChoiceSegmentedButtonRow(modifier = Modifier.width(150.dp)) {
                        // A segment is selected only when mode equals its string exactly; any
                        // other mode value leaves both segments unselected.
                        modes.forEachIndexed { idx, m ->
                            SegmentedButton(
                                selected = mode == m,
                                onClick = { onModeChange(m) },
                                shape = SegmentedButtonDefaults.itemShape(index = idx, count = modes.size),
                                colors = SegmentedButtonDefaults.colors(
                                    activeContainerColor = MaterialTheme.colorScheme.primary
                                )
                            ) { Text(labels[idx], style = MaterialTheme.typography.labelMedium) }
                        }
                    }
                }
            }
            // A null or blank scene hides the whole row, and the null check lets scene be passed
            // below as a non-null String.
            if (!scene.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "场景：",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        scene,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))

            // 处理 short 模式：提取【场景】【操作步骤】【注意】
            val displayText = if (mode == "short" && answer.isNotBlank()) {
                // Group 1 captures the tag name between the 【 and 】 brackets.
                val tagPattern = "【([^】]+)】"
                val regex = Regex(tagPattern)
                val matches = regex.findAll(answer).toList()
                // With no tags at all, the raw answer is shown, cut to its first 500 characters.
                if (matches.isEmpty()) answer.take(500) // 兜底裁剪
                else {
                    val importantTags = setOf("场景", "操作步骤", "注意")
                    val filtered = matches.mapIndexedNotNull { idx, match ->
                        val tagName = match.groupValues[1]
                        if (tagName in importantTags) {
                            val start = match.range.first
                            // A section runs from its own tag to the start of the next tag of any
                            // kind, or to the end of the text. For "【场景】A【原因】B【注意】C", the kept
                            // sections are "【场景】A" and "【注意】C", the 原因 section is dropped, and the
                            // result is "【场景】A\n\n【注意】C". Any text before the first tag is lost.
                            val end = if (idx + 1 < matches.size) matches[idx + 1].range.first else answer.length
                            answer.substring(start, end).trim()
                        } else null
                    }
                    // If tags exist but none is one of the three kept names, the 500-character cut
                    // is used instead.
                    if (filtered.isEmpty()) answer.take(500) else filtered.joinToString("\n\n")
                }
            } else answer

            FormattedText(
                text = displayText,
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
            // The action buttons appear only when the caller allows them and nothing is loading.
            if (showActions && !loading) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    IconButton(onClick = onSpeak, modifier = Modifier.height(34.dp)) {
                        Icon(Icons.Default.PlayArrow, "朗读", Modifier.size(18.dp))
                    }
                    IconButton(onClick = onRegenerate, modifier = Modifier.height(34.dp)) {
                        Icon(Icons.Default.Refresh, "重新生成", Modifier.size(18.dp))
                    }
                    IconButton(onClick = onAddTodo, modifier = Modifier.height(34.dp)) {
                        Icon(Icons.Default.Add, "加入待办", Modifier.size(18.dp))
                    }
                }
            }
        }
    }
}
