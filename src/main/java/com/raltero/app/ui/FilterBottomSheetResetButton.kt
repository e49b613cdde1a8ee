/*
 * Supplies a reset action as a text button with a literal label. Clicking it runs onReset, and the
 * resetting itself happens inside that callback.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

class FilterBottomSheetResetButton(private val onReset: Function0<Unit>) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onReset) { Text("重置") }
    }
}
