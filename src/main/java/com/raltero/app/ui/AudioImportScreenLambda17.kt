/*
 * Draws the plain text "清晰增强", meaning clarity enhancement, in a parameterless composable slot.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

private class AudioImportScreenLambda17 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(text = "清晰增强")
    }
}
