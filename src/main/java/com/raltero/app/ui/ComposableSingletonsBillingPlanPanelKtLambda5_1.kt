/*
 * Holds a compact badge label: fixed text at 11 sp, padded 6 dp sideways and 2 dp vertically, in a
 * fixed ARGB colour that does not change with the theme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The 0xFF alpha byte makes the colour fully opaque.
 */
internal val BillingPlanPanelLambda5: @Composable () -> Unit = {
    Text(
        "\u5168\u529f\u80fd",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(0xFF7B1FA2),
        fontSize = 11.sp,
    )
}
