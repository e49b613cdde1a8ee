/*
 * Composable content that shows the field label "标题", meaning title.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CustomerServiceScreenLambda13: @Composable () -> Unit = {
    Text("标题")
}
