/*
 * Supplies an unscoped slot showing example company names at 13sp, matching that label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object PracticeScreenLambda18 {
    val content: @Composable () -> Unit = {
        Text(
            "如：中国电信、某某科技",
            fontSize = 13.sp
        )
    }

}
