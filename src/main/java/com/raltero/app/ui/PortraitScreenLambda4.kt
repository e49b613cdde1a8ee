/*
 * Emits the fixed "enter feedback…" prompt text, with no styling of its own.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PortraitScreenLambda4 {
    @Composable
    operator fun invoke() {
        Text("输入反馈...")
    }
}
