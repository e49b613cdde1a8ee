/*
 * Lazy-list item content that calls sectionTitle with a feature-usage heading and the outlined
 * BarChart icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable26: @Composable LazyItemScope.() -> Unit = {
                    sectionTitle("功能使用统计", Icons.Outlined.BarChart) }
