/*
 * Adds one lazy-list item per row of a SheetData, laying each row out as a horizontal Row of cell
 * texts. Every cell gets weight 1f, so the columns share the width equally. Rows built by the
 * Excel loader all have the same cell count, so their columns line up.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.util.SheetData

private fun LazyListScope.sheetRowItems(sheet: SheetData) {
    items(sheet.rows.size) { rowIdx ->
        val cells = sheet.rows[rowIdx]
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            for (cell in cells) {
                Text(
                    text = cell,
                    modifier = Modifier.weight(1f).padding(end = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
