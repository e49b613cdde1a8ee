/*
 * Shows a connection test's message as small padded text, coloured by whether the test succeeded.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.admin.TestResult

@Composable
private fun TestResultText(result: TestResult) {
    // A successful result uses the theme's primary colour and a failed one uses its error colour,
    // both read from MaterialTheme.
    Text(
        text = result.message,
        modifier = Modifier.padding(8.dp),
        color = if (result.success) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        fontSize = 12.sp,
    )
}
