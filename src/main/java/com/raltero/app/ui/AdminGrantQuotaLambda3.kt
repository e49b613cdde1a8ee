/*
 * Renders the intro block of the quota grant form as a bold heading, a 4 dp gap, then a small,
 * muted explanation of how grants are entered.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope receiver means it must be invoked inside a column-based slot, such as a
 * Material3 Card's content.
 */
internal val adminGrantQuotaIntroCard: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("授予配额", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(4.dp))
        // The hint says grants add to existing quota, phone numbers are comma-separated, and a
        // blank field skips that dimension.
        Text(
            "为指定手机号账号追加配额额度（累加），多个手机号用英文逗号分隔。留空表示该维度不授予。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
