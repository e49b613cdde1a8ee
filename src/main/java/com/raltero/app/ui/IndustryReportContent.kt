/*
 * Returns, rather than draws, the body of the industry report card: a composable lambda with a
 * ColumnScope receiver, which the caller invokes in its own column. When run, it lays out a padded
 * column with a header row (icon plus the caller-supplied label), then one ReportRow for each map
 * entry.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp

/**
 * 练习复盘报告中行业研报卡片的内容：标题行之后逐项列出研报字段。
 */
internal fun IndustryReportContent(
    industryReport: Map<String, Any?>,
    reportTypeLabel: String,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services treat it as
            // decorative and the label text carries the meaning.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.TrendingUp,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = reportTypeLabel,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.height(10.dp))
        // Rows follow the map's own iteration order. A null value still gets a row, with an empty
        // string as its value. An empty map leaves only the header.
        industryReport.forEach { (k, v) ->
            ReportRow(
                label = k,
                value = v?.toString() ?: "",
            )
        }
    }
}
