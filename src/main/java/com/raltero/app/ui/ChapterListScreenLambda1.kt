/*
 * Draws a back arrow; the auto-mirrored variant flips in right-to-left layouts, and screen readers
 * announce its description.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ChapterListScreenLambda1 {
@Composable
operator fun invoke() = Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")

}
