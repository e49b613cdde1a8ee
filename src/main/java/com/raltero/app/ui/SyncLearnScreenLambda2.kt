/*
 * Draws a back arrow that AutoMirrored flips in right-to-left layouts, announced to screen readers
 * as 返回 (Back).
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val SyncLearnScreenLambda2: @Composable (() -> Unit) = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
