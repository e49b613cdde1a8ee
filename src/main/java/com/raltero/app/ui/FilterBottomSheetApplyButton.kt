/*
 * Supplies an apply action as a text button with a literal label. Clicking it runs onApply with no
 * arguments.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class FilterBottomSheetApplyButton(private val onApply: Function0<Unit>) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onApply) { Text("应用") }
    }
}
