/*
 * Renders a suggestion chip's label on a single line. Text s that is too long is cut off with an
 * ellipsis instead of wrapping.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class SuggestionChipLabelLambda(
    private val s: String,
) {
    @Composable
    operator fun invoke() {
        Text(s, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
