/*
 * Composable content that shows the label "详细描述", meaning detailed description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CustomerServiceScreenLambda14: @Composable () -> Unit = {
    Text("详细描述")
}
