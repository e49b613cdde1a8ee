/*
 * Back-arrow icon with the accessibility description 返回 (back). The auto-mirrored vector reverses
 * its direction under right-to-left layouts.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val SessionRecordsScreenLambda7: @Composable () -> Unit = {
    Icon(
        imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回"
    )
}
