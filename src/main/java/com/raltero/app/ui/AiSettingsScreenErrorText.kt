/*
 * Shows the current error text in the theme's error color with 16dp padding, as an extension
 * usable only inside a Column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.AiSettingsScreenErrorText(error: State<String?>) {
    Text(
        (error).value!!,
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colorScheme.error,
        fontSize = 14.sp
    )
}
