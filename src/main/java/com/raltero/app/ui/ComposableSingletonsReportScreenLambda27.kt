/*
 * Draws the auto-mirrored article icon, which flips in right-to-left layouts, and describes it to
 * screen readers as "original record".
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun ComposableSingletonsReportScreenLambda27() {
    Icon(Icons.AutoMirrored.Filled.Article, "原始记录")
}
