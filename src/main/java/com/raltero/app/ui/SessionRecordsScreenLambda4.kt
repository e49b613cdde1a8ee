/*
 * Bold title text 加载失败 (loading failed), a fixed label for an error state.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val SessionRecordsScreenLambda4: @Composable () -> Unit = {
    Text(text = "加载失败", fontWeight = FontWeight.Bold)
}
