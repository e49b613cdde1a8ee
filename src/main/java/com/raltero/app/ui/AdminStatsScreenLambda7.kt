/*
 * Holds a composable that draws the filled History icon at a fixed 18 dp size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object AdminStatsScreenLambda7 {
    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.History,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
