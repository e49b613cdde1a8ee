/*
 * Lays out one session card row: a scene icon in a circle, a text column with the scene name, an
 * optional practice purpose and a summary line, an optional report button, and a status pill.
 * Everything shown is read from the given Session and the current clock. The only outward effect
 * is calling onOpenReport when the report button is tapped. The summary line is built in place
 * from the message count, the duration and how long ago the session was updated. The pill's color
 * and label come from a single status lookup and are drawn by SessionCardStatusText. As an
 * extension on ColumnScope it must be called inside a Column, where it adds one Row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.material.icons.outlined.Apartment
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.HealthAndSafety
import androidx.compose.material.icons.outlined.LocalHospital
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material.icons.outlined.School
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Session
import com.raltero.app.util.DateUtils

/**
 * The relative time is read from System.currentTimeMillis during composition, so "5分钟前" only
 * changes when this composable recomposes, not on a timer.
 */
@Composable
fun ColumnScope.SessionCardContent(session: Session, onOpenReport: () -> Unit) {
    // 场景信息
                        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The sceneId lookup is an exact string match; any id not listed,
                            // including unexpected casing, falls back to the chat icon.
                            Box(modifier = Modifier.size(42.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer), contentAlignment = Alignment.Center) {
                                // The null content description marks the icon as decorative, so
                                // accessibility services skip it and the scene name text carries
                                // the meaning.
                                Icon(
                                    imageVector = when (session.sceneId) {
                                        "social" -> Icons.Outlined.Groups
                                        "education" -> Icons.Outlined.School
                                        "finance" -> Icons.Outlined.AccountBalance
                                        "hr" -> Icons.Outlined.Person
                                        "medical" -> Icons.Outlined.LocalHospital
                                        "legal" -> Icons.Outlined.Gavel
                                        "insurance" -> Icons.Outlined.Shield
                                        "psychology" -> Icons.Outlined.Psychology
                                        "realestate" -> Icons.Outlined.Apartment
                                        "publichealth" -> Icons.Outlined.HealthAndSafety
                                        else -> Icons.Outlined.Chat
                                    },
                                    null,
                                    Modifier.size(22.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                            // The spacer keeps the text clear of the icon circle.
                            Spacer(Modifier.width(14.dp))
                            // weight(1f) gives this column only the width left after the icon,
                            // spacer, report button and pill, so long texts ellipsize instead of
                            // pushing the pill out of the row.
                            Column(Modifier.weight(1f)) {
                                // ifEmpty replaces only an empty name; a name made only of spaces
                                // is shown as it is.
                                Text(
                                    text = session.sceneName.ifEmpty { "通用沟通" },
                                    style = MaterialTheme.typography.bodyLarge,
                                    fontWeight = FontWeight.Medium,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // 模拟场景显示目的提示
                                if (session.sessionType == "practice" && session.visitPurpose.isNotBlank()) {
                                    // Shown only for practice sessions whose purpose has a
                                    // non-space character, dimmed to 0.45 alpha below the name.
                                    Text(
                                        text = "目的：${session.visitPurpose}",
                                        style = MaterialTheme.typography.bodySmall,
                                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                }
                                // 消息条数 + 时长 + 最后活跃时间
                                Text(
                                    buildString {
                                        // The message count is always shown, even when it is 0.
                                        append("${session.messageCount}条消息")
                                        // A zero or negative duration drops both this segment and
                                        // its separator, giving for example "3条消息 · 刚刚".
                                        if (session.durationSeconds > 0) {
                                            append(" · ")
                                            // Integer division splits seconds, so 125 gives m=2,
                                            // s=5 and "2分5秒", while 45 gives m=0 and just "45秒".
                                            val m = session.durationSeconds / 60
                                            val s = session.durationSeconds % 60
                                            append(if (m > 0) "${m}分${s}秒" else "${s}秒")
                                        }
                                        // This separator is always added, because a time text
                                        // always follows.
                                        append(" · ")
                                        // 智能显示最后活跃时间
                                        val now = System.currentTimeMillis()
                                        // diff is in milliseconds; an updatedAt later than the
                                        // device clock gives a negative diff, which falls into the
                                        // first branch and shows "刚刚".
                                        val diff = now - session.updatedAt
                                        // Thresholds are one minute, one hour, one day and seven
                                        // days, and each count is truncated, so 90_000 ms gives
                                        // "1分钟前", 7_199_999 ms gives "1小时前" and 259_200_000 ms
                                        // gives "3天前".
                                        val timeText = when {
                                            diff < 60_000 -> "刚刚"
                                            diff < 3600_000 -> "${diff / 60_000}分钟前"
                                            diff < 86_400_000 -> "${diff / 3600_000}小时前"
                                            // From seven days on, the branch below switches to an
                                            // absolute date built from the "MM/dd" pattern, which
                                            // shows no year.
                                            diff < 604_800_000 -> "${diff / 86_400_000}天前"
                                            else -> DateUtils.createFormatter("MM/dd").format(
                                                java.util.Date(session.updatedAt)
                                            )
                                        }
                                        // timeText is always one of the five branch results, so
                                        // the summary line always ends with a time.
                                        append(timeText)
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                                )
                            }

                            // 已完成或已归档的会话显示报告入口
                            if (session.status == "completed" || session.status == "archived") {
                                // The report entry only exists for completed or archived sessions.
                                // It is a TextButton holding text, so it sizes itself to fit
                                // the label.
                                TextButton(
                                    onClick = onOpenReport,
                                    content = { Text("参看报告", fontSize = 14.sp, color = MaterialTheme.colorScheme.primary) }
                                )
                            }

                            // 状态标签
                            val (statusColor, statusText) = when (session.status) {
                                "active" -> Pair(darkContentColor(), "进行中")
                                "completed" -> Pair(MaterialTheme.colorScheme.primary, "已完成")
                                "archived" -> Pair(MaterialTheme.colorScheme.outline, "已归档")
                                "pending_review" -> Pair(classicalPoemColor(), "待评估")
                                else -> Pair(MaterialTheme.colorScheme.outline, session.status)
                            }
                            // The pill is the status color at 12% alpha behind text in the full
                            // color. An unlisted status uses the outline color and shows the raw
                            // status string as its label.
                            Surface(
                                shape = RoundedCornerShape(6.dp),
                                color = statusColor.copy(alpha = 0.12f)
                            ) {
                                // The text's own padding sets the pill's size, because this
                                // Surface adds none.
                                SessionCardStatusText(statusText, statusColor)
                            }
                        }
}
