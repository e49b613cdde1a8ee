/*
 * Renders one fixed text label at the default font size and color, since neither is passed.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/* compiled from: SessionScreen.kt */
object SessionScreenLambda7 {
    @Composable
    operator fun invoke() {
        Text("AI\u5efa\u8bae\u5206\u949f\u5df2\u7528\u5c3d")
    }
}
