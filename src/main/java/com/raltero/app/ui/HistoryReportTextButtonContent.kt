package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Same icon and label as HistoryReportButtonContent, but hard-coded white instead of themed, with
 * a 16dp icon, a 4dp spacer and 12sp text. It only reads over a dark or coloured background.
 */
internal val HistoryReportTextButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.TrendingUp,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.White,
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = "\u5386\u53f2\u62a5\u544a",
        color = Color.White,
        fontSize = 12.sp,
    )
}
