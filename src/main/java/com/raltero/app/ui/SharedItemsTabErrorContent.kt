/*
 * Shows an error message as 13sp text in the theme's error colour with 12dp padding, drawn inside
 * a Column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SharedItemsTabErrorContent(
    private val error: String,
) {


    @Composable
    operator fun ColumnScope.invoke() {
        // The string is shown exactly as given, so an empty error still emits a padded, empty
        // Text.
        Text(error, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
    }
}
