/*
 * Draws the share icon at a fixed 18dp with no content description; Icons.Default points at the
 * filled set, so the filled.Share import supplies it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SessionRecordsLambda12 {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Share,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
