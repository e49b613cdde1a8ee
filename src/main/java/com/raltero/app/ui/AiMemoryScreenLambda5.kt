package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search

/**
 * Icon without a content description.
 */
internal val AiMemoryScreenLambda5: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Search,
        null,
    )
}
