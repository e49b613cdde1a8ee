/*
 * Composable slot that draws the auto-mirrored back arrow, which flips in right-to-left layouts,
 * with a Chinese description meaning "back".
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal val `HotwordLibraryScreenLambda2`: @Composable () -> Unit = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
