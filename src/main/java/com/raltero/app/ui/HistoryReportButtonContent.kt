package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A 3dp spacer between the 14dp icon and the 11sp text. Icon and text both use the tertiary colour.
 */
internal val HistoryReportButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.TrendingUp,
        contentDescription = null,
        modifier = Modifier.size(14.dp),
        tint = MaterialTheme.colorScheme.tertiary,
    )
    Spacer(Modifier.width(3.dp))
    Text(
        text = "\u5386\u53f2\u62a5\u544a",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 11.sp,
    )
}
