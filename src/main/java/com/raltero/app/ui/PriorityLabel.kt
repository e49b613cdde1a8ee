/*
 * Renders one fixed priority label string as 12sp text, and it holds no state of its own.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class PriorityLabel constructor(private val label: String) {

    @Composable
    operator fun invoke() {
        Text(
            text = label,
            fontSize = 12.sp
        )
    }
}
