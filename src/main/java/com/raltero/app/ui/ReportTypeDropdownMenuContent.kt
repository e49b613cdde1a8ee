/*
 * Fills an open dropdown with one item per ReportType entry, in declaration order, and bolds the
 * entry equal to selectedType. Clicking an item first reports it through onSelect and then closes
 * the menu by writing false into the shared expandedState, which the caller's DropdownMenu reads
 * as its expanded flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.ReportType

// 下拉菜单内容
@Composable
internal fun ColumnScope.ReportTypeDropdownMenuContent(
    onSelect: (ReportType) -> Unit,
    selectedType: ReportType,
    expandedState: MutableState<Boolean>
) {
    // With N entries this emits N items and N-1 dividers, for example 4 items with 3 dividers
    // between them.
    ReportType.entries.forEach { reportType ->
        DropdownMenuItem(
            text = {
                Text(
                    text = reportType.label,
                    fontWeight = if (reportType == selectedType) FontWeight.Bold else FontWeight.Normal
                )
            },
            onClick = {
                onSelect(reportType)
                expandedState.value = false
            }
        )
        // 最后一项之后不加分隔线
        if (reportType != ReportType.entries.last()) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 2.dp),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            )
        }
    }
}
