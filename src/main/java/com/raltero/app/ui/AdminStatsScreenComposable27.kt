/*
 * Lazy-list item content that adds a smaller 8 dp vertical gap.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver means this runs as item content inside a lazy list, not as free
 * composable content.
 */
internal val AdminStatsScreenComposable27: @Composable LazyItemScope.() -> Unit = {
                    Spacer(Modifier.height(8.dp)) }
