/*
 * Renders a padded card section with an icon-and-title header, followed by one ReportRow for each
 * entry of the given map, in the map's own iteration order. Keys are passed through unchanged as
 * row labels, so the caller decides both which rows appear and what they are called.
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

@Composable
fun ColumnScope.IndustryReportSection(industryReport: Map<String, Any?>) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, and its null contentDescription means accessibility services
            // announce only the title text beside it.
            Icon(Icons.AutoMirrored.Filled.TrendingUp, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(4.dp))
            Text("专业记录", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(10.dp))
        // A null value becomes an empty string instead of being skipped, so every key gets a row,
        // and non-null values use toString, so a Double 3.0 shows as "3.0".
        industryReport.forEach { (k, v) -> ReportRow(k, v?.toString() ?: "") }
    }
}
