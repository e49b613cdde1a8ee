/*
 * Renders a sheet's name as a single Text; the RowScope receiver means it can only be placed
 * inside a Row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.util.SheetData

@Composable
private fun RowScope.SheetButtonLabel(sheet: SheetData) {
    Text(text = sheet.name)
}
