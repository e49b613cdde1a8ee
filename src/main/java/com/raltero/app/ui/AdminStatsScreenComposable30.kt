/*
 * Lazy-list item content that calls sectionTitle with a per-user usage-detail heading and the
 * outlined Refresh icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable30: @Composable LazyItemScope.() -> Unit = {
                    sectionTitle("用户功能使用明细", Icons.Outlined.Refresh) }
