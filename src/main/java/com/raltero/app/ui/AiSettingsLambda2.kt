/*
 * Provides a back-arrow icon. Its auto-mirrored variant flips in right-to-left layouts, and its
 * content description is a fixed "back" string.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object AiSettingsLambda2 {
    val content: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
