/*
 * Shows the captured error message as the body text of the error dialog.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class PracticeScreen6_3(
    private val errorMsg: String
) {
    @Composable
    operator fun invoke() {
        Text(text = errorMsg)
    }
}
