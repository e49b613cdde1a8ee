/*
 * Draws a tiny label reading excellent, with its font size taken from FontSizes.of(10), an alias
 * of units.TextSizes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import units.TextSizes as FontSizes

internal object OrgStatsScreenLambda9 {
    @Composable
    operator fun invoke() {
        // White text with 5.dp by 1.dp padding fits a badge, but no background is set here, so the
        // caller must provide a contrasting one.
        Text(
            "优秀",
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
            color = Color.White,
            fontSize = FontSizes.of(10),
        )
    }
}
