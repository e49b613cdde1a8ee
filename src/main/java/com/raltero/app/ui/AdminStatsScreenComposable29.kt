/*
 * Lazy-list item content that inserts an 8 dp vertical gap.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a separate item, this spacer takes its own slot in the lazy list rather than padding a
 * neighbouring item.
 */
internal val AdminStatsScreenComposable29: @Composable LazyItemScope.() -> Unit = {
                    Spacer(Modifier.height(8.dp)) }
