/*
 * Search icon tinted in the primary colour. Unlike the decorative icons, it carries the
 * description "搜索" (search), so screen readers announce it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val KnowledgeScreenLambda8: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "搜索",
        tint = MaterialTheme.colorScheme.primary,
        )
}
