package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Adapts emptyHint to a no-argument composable lambda with fixed text.
 */
class EmptyHintContent(private val text: String) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        emptyHint(text = text)
    }
}
