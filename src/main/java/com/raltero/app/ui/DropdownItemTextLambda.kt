/*
 * Renders the stored label as one Text element each time it is invoked during composition.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DropdownItemTextLambda(
        private val label: String
) {
    @Composable
    operator fun invoke() {
        Text(text = label)
    }
}
