/*
 * Draws an empty-state row saying no usage data exists yet, with an outline-tinted icon before the
 * hint text. OrgUsageStatsScreenLambda4 calls it inside a Card and passes the card's ColumnScope,
 * so the row lays out as the card's content with 16.dp padding on every side.
 */
package com.raltero.app.ui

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.EmptyHintIcons

internal object OrgUsageStatsScreenLambda3 {
    @Composable
    operator fun invoke(padding: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description marks the icon as decorative, so screen readers announce
            // only the text beside it.
            Icon(
                EmptyHintIcons.icon(), null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.outline,
            )
            // The 8.dp spacer separates icon and text, and the row's vertical centering lines up
            // the 18.dp icon with the 13.sp text.
            Spacer(Modifier.width(8.dp))
            Text(
                "暂无使用数据，成员完成沟通后此处自动汇总。",
                color = MaterialTheme.colorScheme.outline,
                fontSize = 13.sp,
            )
        }
    }
}
