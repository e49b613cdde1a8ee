/*
 * Renders the body of one API log card from the single ApiLogEntry the instance holds. invoke lays
 * out a padded column of up to five parts: a header row with provider icon, display name, optional
 * call-type chip and status icon; a model and token row; a duration and timestamp row; an error
 * box for failed calls; and the user's nickname. Each part reads log fields directly, so blank
 * fields either fall back to fixed labels or are left out instead of showing empty text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Api
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Card content of a single API log entry: provider header, model/token line,
 * duration/time line, optional error box and the calling user.
 */
internal class LogEntryCardLambda1(private val log: ApiLogEntry) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The 6.dp spacing goes only between children that are actually emitted, so a hidden error
        // box or user line leaves no gap.
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // SpaceBetween puts the provider group at the start and the status icon at the end of
            // the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the keys dashscope and openai get the AutoAwesome icon. Every other key
                    // gets the generic Api icon, even one like kimi that has a mapped display
                    // name.
                    val imageVector: ImageVector = when (log.provider) {
                        "dashscope" -> Icons.Filled.AutoAwesome
                        "openai" -> Icons.Filled.AutoAwesome
                        else -> Icons.Filled.Api
                    }
                    // With a null content description, accessibility services skip this icon, and
                    // the provider name beside it is what gets read.
                    Icon(
                        imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // Known keys map to fixed display names. An unrecognised key is shown
                    // unchanged, so a key such as "abc" appears as abc.
                    val providerName = when (log.provider) {
                        "dashscope" -> "天翼云 TokenHub"
                        "openai" -> "OpenAI"
                        "unknown" -> "未知"
                        "kimi" -> "Kimi"
                        "deepseek" -> "DeepSeek"
                        else -> log.provider
                    }
                    Text(
                        providerName,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The chip is emitted only for a non-blank callType, so a value made only of
                    // whitespace is hidden as well.
                    if (!log.callType.isBlank()) {
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.15f)
                        ) {
                            Text(
                                log.callType,
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
                // One success flag picks the icon, the accessibility description and the tint
                // together, so the three always agree.
                val success = log.success
                Icon(
                    if (success) Icons.Filled.CheckCircle else Icons.Filled.Error,
                    contentDescription = if (success) "成功" else "失败",
                    modifier = Modifier.size(14.dp),
                    tint = if (success) SuccessColor else MaterialTheme.colorScheme.error
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    "模型: " + (if (log.model.isBlank()) "未知" else log.model),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // When totalTokens is zero or negative, an empty Text is still emitted and the
                // model label stays at the start. A value such as 1500 is passed through
                // ScreenComposables.formatNumber.
                Text(
                    if (log.totalTokens > 0) "Token: " + ScreenComposables.formatNumber(log.totalTokens) else "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // durationMs is joined without formatting, so 350 renders as the label followed by
                // 350ms.
                Text(
                    "耗时: " + log.durationMs + "ms",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // The timestamp is dimmed to 0.7 alpha, which is a little stronger than the 0.6
                // user line below.
                Text(
                    if (log.timestampStr.isBlank()) "未知时间" else log.timestampStr,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The error box needs both a failed call and a non-blank message, so a successful
            // entry never shows errorMessage even when it is set.
            if (!log.success && !log.errorMessage.isBlank()) {
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
                ) {
                    Text(
                        log.errorMessage,
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The user line is left out when the nickname is blank.
            if (!log.userNickname.isBlank()) {
                Text(
                    "用户: " + log.userNickname,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
