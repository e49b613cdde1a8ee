/*
 * Composable that shows the given error string as plain, unstyled text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SessionScreen28_3(
    val error: String
) {
    @Composable
    operator fun invoke() {
        Text(text = error)
    }
}
