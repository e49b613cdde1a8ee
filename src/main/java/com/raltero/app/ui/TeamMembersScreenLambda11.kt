/*
 * Row-scoped label drawn in the theme's error color rather than the default content color, so its
 * tint follows the active color scheme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TeamMembersScreenLambda11: @Composable RowScope.() -> Unit = {
    Text(text = "移除成员", color = MaterialTheme.colorScheme.error)
}
