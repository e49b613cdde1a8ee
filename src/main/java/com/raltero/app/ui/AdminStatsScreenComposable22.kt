/*
 * Lazy-list item content that adds 24 dp of fixed vertical space.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver type lets this lambda be passed directly as the content of a lazy
 * list item.
 */
internal val AdminStatsScreenComposable22: @Composable LazyItemScope.() -> Unit = {
                Spacer(Modifier.height(24.dp)) }
