/*
 * Composable slot that draws the Share icon, with a Chinese content description meaning "export
 * and share" for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

internal val `HotwordLibraryScreenLambda4`: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Share, contentDescription = "导出分享") }
