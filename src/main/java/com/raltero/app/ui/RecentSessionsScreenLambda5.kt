/*
 * Composable with no receiver that shows the fixed text "Delete record" in the default style.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RecentSessionsScreenLambda5 {
    val content: @Composable () -> Unit = {
        Text(text = "删除记录")
    }
}
