/*
 * Composable slot content that shows the error message captured at construction as plain Text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PracticeTabBody7Lambda3(
    private val errorMsg: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            errorMsg,
        )
    }
}
