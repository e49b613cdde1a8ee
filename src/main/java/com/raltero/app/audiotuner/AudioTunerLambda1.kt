/*
 * Composable that renders one fixed Chinese label as a Material 3 Text, with no arguments.
 */
package com.raltero.app.audiotuner

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AudioTunerLambda1 {
    @Composable
    operator fun invoke() { Text("调音教练") }
}
