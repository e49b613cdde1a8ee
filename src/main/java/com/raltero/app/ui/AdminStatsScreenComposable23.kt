/*
 * Lazy-list item content that inserts a 24 dp vertical gap between neighbouring items.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Because the receiver is LazyItemScope, this can only be invoked as lazy list item content.
 */
internal val AdminStatsScreenComposable23: @Composable LazyItemScope.() -> Unit = {
                Spacer(Modifier.height(24.dp)) }
