/*
 * Composable with no receiver that shows the fixed title text "Recent sessions".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RecentSessionsScreenLambda1 {

    val content: @Composable () -> Unit = {
        Text(text = "最近会话")
    }
}
