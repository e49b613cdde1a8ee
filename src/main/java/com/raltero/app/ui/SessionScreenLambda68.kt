/*
 * Shows a single 12 sp label of fixed escaped text, inheriting its color and weight from its
 * surroundings.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda68 {
    @Composable
    operator fun invoke() {
        Text("\u5df2\u77e5\u8865\u5145\u4fe1\u606f\uff08\u53ef\u7a7a\uff09", fontSize = 12.sp)
    }
}
