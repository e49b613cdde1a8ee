/*
 * Renders the current error message inside a column as 13sp text in the theme's error colour, with
 * 12dp padding, reading the shared error state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class SessionRecordErrorText(
    private val error: MutableState<String?>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The non-null assertion means this must only be composed while error holds a message,
        // because a null value throws here.
        Text(error.value!!, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
    }
}
