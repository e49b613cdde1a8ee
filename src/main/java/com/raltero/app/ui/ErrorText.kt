/*
 * Renders a given error string as a single Material Text composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class ErrorText(
    private val error: String,
) {
    @Composable
    fun Content() {
        Text(error)
    }
}
