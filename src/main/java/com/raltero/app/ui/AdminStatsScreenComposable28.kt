/*
 * Lazy-list item content that calls sectionTitle with a login-statistics heading and the outlined
 * Groups icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.runtime.Composable

internal val AdminStatsScreenComposable28: @Composable LazyItemScope.() -> Unit = {
                    sectionTitle("用户登录统计", Icons.Outlined.Groups) }
