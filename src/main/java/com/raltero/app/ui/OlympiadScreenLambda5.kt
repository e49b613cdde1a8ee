/*
 * Fills one lazy-list item with a centred, indeterminate spinner that serves as a full-width
 * loading placeholder.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OlympiadScreenLambda5 {
    @Composable
    operator fun LazyItemScope.invoke() {
        // fillMaxWidth(1.0f) lets the Box span the item so Center can place the spinner mid-row,
        // and the 32dp padding keeps it clear of neighbouring items.
        Box(modifier = Modifier.fillMaxWidth(1.0f).padding(32.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
