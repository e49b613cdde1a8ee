/*
 * Emits the screen title "my portrait" in bold weight, with default size and colour.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object PortraitScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text("我的画像", fontWeight = FontWeight.Bold)
    }
}
