/*
 * Supplies an unscoped slot showing the company or visitee name label at 13sp.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object PracticeScreenLambda17 {
    val content: @Composable () -> Unit = {
        Text(
            "企业/被拜访者名称",
            fontSize = 13.sp
        )
    }

}
