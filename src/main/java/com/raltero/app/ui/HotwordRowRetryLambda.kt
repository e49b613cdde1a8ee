/*
 * Composable wrapper that renders HotwordRow again with the same word and onDelete callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class HotwordRowRetryLambda(
    private val word: String,
    private val onDelete: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        HotwordRow(word, onDelete)
    }
}
