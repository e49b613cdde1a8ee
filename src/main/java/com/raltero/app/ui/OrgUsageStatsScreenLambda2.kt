/*
 * Draws the back-arrow icon with a content description; the AutoMirrored variant flips it
 * automatically in right-to-left layouts.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object OrgUsageStatsScreenLambda2 {
    @Composable
    operator fun invoke() {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
    }
}
