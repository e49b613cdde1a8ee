/*
 * Emits one fixed 12 sp text label with the inherited text color, since no color argument is
 * given.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda65 {
    @Composable
    operator fun invoke() {
        Text("\u4f01\u4e1a/\u5ba2\u6237\u540d\u79f0", fontSize = 12.sp)
    }
}
