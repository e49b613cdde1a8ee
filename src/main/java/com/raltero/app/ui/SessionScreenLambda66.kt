/*
 * Renders a single short fixed label at 12 sp, taking its color from the surrounding content.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda66 {
    @Composable
    operator fun invoke() {
        Text("\u884c\u4e1a", fontSize = 12.sp)
    }
}
