/*
 * Draws a back-arrow icon whose contentDescription "返回" is what screen readers announce for it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object ReviewPlanScreenLambda2 {
    /**
     * The AutoMirrored arrow flips direction in right-to-left layouts.
     */
    @Composable
    operator fun invoke() { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
}
