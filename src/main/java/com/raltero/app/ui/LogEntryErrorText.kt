/*
 * Shows a log entry's error message in the theme's error colour at 11sp, cut to its first 200
 * characters.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun LogEntryErrorText(log: ApiLogEntry) {
    // Shorter messages pass through take unchanged.
    Text(log.errorMessage.take(200),
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp), MaterialTheme.colorScheme.error, 11.sp)
}
