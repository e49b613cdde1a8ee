/*
 * Draws the header row of the records summary card: a chat icon, a bold title, and a count line.
 * The count line is built from two record-list states, the filtered list and the full list. Both
 * are read during composition, so the count line updates when either list changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 汇总信息卡片。
 * 显示「N 条记录」（无筛选）或「X 条记录，筛选后 Y 条」（有筛选）。
 */
internal class RecordsSummaryCardContent(
    private val records: androidx.compose.runtime.State<List<SessionRecord>>,
    private val allRecords: androidx.compose.runtime.State<List<SessionRecord>>) {
    /**
     * Because invoke is an operator, callers can write instance(columnScope) inside a Column.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The row is full width with 16 dp padding on every side. Its children are centred
        // vertically so the 28 dp icon lines up with the two text lines.
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.Chat, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(28.dp),
                tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(12.dp))
            // Here weight comes from the Row's scope. It gives the text column all the width left
            // after the icon and the 12 dp spacer.
            androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.weight(1f),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start) {
                androidx.compose.material3.Text("我的沟通记录",
                    fontSize = 16.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                // The two-count form is used only when the sizes differ. For example, 10 total and
                // 4 shown gives the two-count text. With 10 and 10 the single count is shown, even
                // if a filter is set that removes nothing.
                val filterHint = if (records.value.size != allRecords.value.size) {
                    "${allRecords.value.size} 条记录，筛选后 ${records.value.size} 条"
                } else { "${allRecords.value.size} 条记录" }
                // The secondary colour and small body style set the count line apart from the
                // title.
                androidx.compose.material3.Text(filterHint,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }
}
