/*
 * Renders a padded report card as a column: an optional title in the primary color, then the
 * summary text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun ReportCardBody(title: String, summary: String) {
    Column(Modifier.padding(12.dp)) {
        // A blank or whitespace-only title drops both the title and its 4dp spacer, so the summary
        // then sits directly at the top padding.
        if (title.isNotBlank()) {
            Text(title, color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
        }
        Text(summary, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
    }
}
