package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds the arguments of one AdaptiveContentBox call so the same call can be run again.
 */
internal class AdaptiveContentBox2(
    private val modifier: Modifier,
    private val contentAlignment: Alignment,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        AdaptiveContentBox(modifier, contentAlignment, content)
    }
}
