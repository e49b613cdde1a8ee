/*
 * Navigation icon content showing a back arrow that mirrors in right-to-left layouts.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * "返回" ("back") is the description screen readers announce.
 */
internal val DocumentScanScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
}
