/*
 * Shows the toggle button's label, whose text depends on whether showGuidePath is set.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun GuideToggleLabel(showGuidePath: Boolean) =
    Text(if (showGuidePath) "收起专业模式入口" else "专业模式在哪")
