/*
 * Bold title text that shows the fixed label 沟通记录 (communication records).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val SessionRecordsScreenLambda6: @Composable () -> Unit = {
    Text(text = "沟通记录", fontWeight = FontWeight.Bold)
}
