package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

/**
 * Icon described as "添加记忆" (add memory).
 */
internal val AiMemoryScreenLambda3: @Composable () -> Unit = {
    Icon(
        Icons.Default.Add,
        "添加记忆",
    )
}
