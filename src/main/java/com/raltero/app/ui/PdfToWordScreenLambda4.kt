/*
 * Draws a 16dp close icon. Accessibility services announce its Chinese content description, which
 * means "cancel selection".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda4 {
    @Composable
    fun Content() {
        Icon(Icons.Filled.Close, "取消选择", Modifier.size(16.dp))
    }
}
