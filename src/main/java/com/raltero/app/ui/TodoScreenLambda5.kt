/*
 * Lazy-list item that shows a small indeterminate spinner centered inside a full-width box padded
 * by 16dp on every side.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.`TodoScreenLambda$lambda$5`() {
    // fillMaxWidth comes before padding, so the box spans the full width and the 16dp padding
    // insets its content from there.
    Box(modifier = Modifier.fillMaxWidth(1f).padding(16.dp), contentAlignment = Alignment.Center) {
        // No progress value is passed, so the indicator spins indefinitely; the 2dp stroke is
        // drawn within the 24dp size.
        CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.size(24.dp))
    }
}
