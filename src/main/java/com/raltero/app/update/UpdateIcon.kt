/*
 * Draws a 36 dp system-update icon, tinted with proseColor for a forced update and with the
 * theme's primary colour otherwise. It has no content description, so accessibility services skip
 * it.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.proseColor

internal class UpdateIcon(
    private val isForce: Boolean,
) {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Filled.SystemUpdate,
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = if (isForce) proseColor() else MaterialTheme.colorScheme.primary,
        )
    }
}
