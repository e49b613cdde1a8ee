/*
 * Composable wrapper that renders its stored label as 11sp text each time it is invoked.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class ExerciseLabelLambda(private val label: String) {
    @Composable
    operator fun invoke() {
        Text(label, fontSize = 11.sp)
    }
}
