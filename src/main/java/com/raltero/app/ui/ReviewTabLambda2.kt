/*
 * Shows the advice string it was given as one dimmed 12sp paragraph, and because the string is
 * fixed at construction, an update needs a new instance.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class ReviewTabLambda2(
    private val adviceSnapshot: String,
) {
    @Composable
    fun invoke() {
        Text(
            adviceSnapshot,
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
        )
    }
}
