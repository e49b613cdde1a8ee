/*
 * Lays out a full-width row: an account icon, a column with a weighted title and a dimmed hint,
 * and a trailing bold action label. The receiver is ColumnScope, so the lambda must run inside a
 * column-based slot, while the weight inside applies to the inner Row. Colors and typography come
 * from MaterialTheme when it composes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle

/**
 * 备注：登录引导卡片组件
 */
@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda39 {
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.AccountCircle,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(10.dp))
            // fillMaxWidth is set on the row, so this column takes what remains: at 360dp, that is
            // 360 - 32 padding - 28 icon - 10 spacer - the action label's measured width.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // No explicit color is given, so the title falls back to the style's color or the
                // ambient content color.
                Text(
                    text = "登录后查看会员权益",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "登录账号可同步会员等级与云端记录",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 11.sp,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The primary color and bold weight set this action label apart from the muted hint on
            // its left.
            Text(
                text = "去登录",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
