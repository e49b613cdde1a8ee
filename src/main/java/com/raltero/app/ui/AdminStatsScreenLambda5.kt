/*
 * Holds a composable that draws the filled Login icon at a fixed 18 dp size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Login
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object AdminStatsScreenLambda5 {
    /**
     * The null content description marks the icon as decorative, so accessibility services skip
     * it.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Login,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
