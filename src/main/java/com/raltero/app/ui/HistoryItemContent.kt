/*
 * Lays out one history entry as a padded row. A weighted text column shows the given date string,
 * a preview of the record's plain text and its text-block count. Beside it sits a delete button
 * that calls onDelete. Being a ColumnScope extension, it can only be called inside a Column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.DocumentScanRecord

@Composable
internal fun ColumnScope.HistoryItemContent(
    onDelete: () -> Unit,
    dateStr: String,
    record: DocumentScanRecord
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column all width left after the icon button, so the delete button
        // keeps its space.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = dateStr,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Blank text shows a placeholder, otherwise the first 80 characters. An ellipsis is
            // added only when more remain: 100 characters show 80 plus "…", while exactly 80 show
            // none.
            Text(
                text = if (record.plainText.isNotBlank()) record.plainText.take(80) + (if (record.plainText.length > 80) "…" else "") else "（无可读文本）",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "${record.blockCount} 个文字块",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // Deletion is not confirmed here; the click goes straight to onDelete.
        IconButton(onClick = onDelete) {
            Icon(Icons.Default.Delete, contentDescription = "删除", tint = MaterialTheme.colorScheme.error)
        }
    }
}
