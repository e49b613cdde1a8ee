/*
 * Holds one reusable composable that draws the auto-mirrored back arrow, which flips in
 * right-to-left layouts, with a fixed content description for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val BillingScreensLambda1: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8fd4\u56de")
}
