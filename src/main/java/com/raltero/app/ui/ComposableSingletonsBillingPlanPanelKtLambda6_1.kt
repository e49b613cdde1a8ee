/*
 * Holds a compact badge label with the same size, padding and fixed colour as the label in
 * BillingPlanPanelLambda4, but with different text.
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
internal val BillingPlanPanelLambda6: @Composable () -> Unit = {
    Text(
        "\u4e0a\u67b6",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(0xFF2E7D32),
        fontSize = 11.sp,
    )
}
