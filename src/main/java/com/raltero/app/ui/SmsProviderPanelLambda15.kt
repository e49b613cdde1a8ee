/*
 * Label saying the priority sorts ascending, so a smaller number comes first.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SmsProviderPanelLambda15 {
    val priorityLabel: @Composable () -> Unit = {
        Text(text = "优先级（数字越小越靠前）")
    }
}
