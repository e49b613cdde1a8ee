/*
 * Draws a centred block of two stacked, muted text lines for a column-scoped slot, with the second
 * line smaller and fainter than the first.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda already runs in ColumnScope but nests its own Column. That way, full width, 32 dp
 * padding on every side and horizontal centring apply only to this block and not to the caller's
 * column.
 */
internal val BillingPlanPanelLambda3: @Composable (ColumnScope.() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Derives its colour from the theme's onSurface at 50% alpha, so it follows light and dark
        // themes while staying muted.
        Text(
            text = "\u6682\u65e0\u5957\u9910",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
        )
        // Puts an 8 dp gap between the two lines.
        Spacer(Modifier.height(8.dp))
        // Is fainter than the first line, at 40% alpha, and uses the smaller bodySmall style.
        Text(
            text = "\u70b9\u51fb\u4e0a\u65b9\u6309\u94ae\u6dfb\u52a0\u7b2c\u4e00\u4e2a\u5957\u9910",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
