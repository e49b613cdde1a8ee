/*
 * Composable slot that draws the filled Delete icon, with a Chinese content description meaning
 * "delete" for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal val `HotwordLibraryScreenLambda18`: @Composable () -> Unit = { Icon(imageVector = Icons.Default.Delete, contentDescription = "删除") }
