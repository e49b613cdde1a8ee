/*
 * Draws the globe-style Public icon at a fixed 18dp with no content description; Icons.Default is
 * the filled set, so the filled.Public import supplies it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SessionRecordsLambda14 {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Public,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
