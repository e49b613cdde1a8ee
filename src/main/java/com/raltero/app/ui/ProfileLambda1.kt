/*
 * Shows the fixed title "我的" in bold with the default text style and no modifier, so placement is
 * left to the caller.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text

internal object ProfileLambda1 {
    @Composable
    operator fun invoke() {
        Text(
            "我的",
            fontWeight = FontWeight.Bold,
        )
    }
}
