/*
 * Renders one dropdown item's display text as a composable function object.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ParamDropdownItemText(
    private val display: String
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        Text(display)
    }
}
