/*
 * Back-arrow icon from the auto-mirrored set, which flips under right-to-left layouts. Its
 * accessibility description is 返回 (back).
 */
package com.raltero.app.ui

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda5: @Composable () -> Unit = {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}
