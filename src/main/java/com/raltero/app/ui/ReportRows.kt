/*
 * Two layout helpers for report sections: a label beside a single value, and a label above a
 * bulleted list. Both draw the label in onSurfaceVariant and the content in onSurface, with 3dp of
 * vertical padding so that stacked rows stay evenly spaced.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One labelled line of a report section (OverviewSection, PlanSection). */
@Composable
internal fun ReportRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        // The fixed 72dp label width lines up the values of consecutive rows in one column, and a
        // longer label wraps inside that width.
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, modifier = Modifier.width(72.dp))
        Text(value, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
    }
}

/** A labelled list of a report section, one bulleted line an item. */
@Composable
internal fun ReportListRow(label: String, items: List<String>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        // An empty list leaves only the label.
        items.forEach { Text("• $it", color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, lineHeight = 19.sp) }
    }
}
