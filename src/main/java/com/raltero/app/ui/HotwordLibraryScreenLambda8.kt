/*
 * Lazy-list item content that shows the Chinese for "none yet" in bodySmall text, tinted with the
 * theme's onSurfaceVariant colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val `HotwordLibraryScreenLambda8`: @Composable LazyItemScope.() -> Unit = { Text(text = "暂无", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
