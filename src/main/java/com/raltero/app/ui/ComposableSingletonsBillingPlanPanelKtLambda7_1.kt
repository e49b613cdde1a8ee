/*
 * Holds a compact badge label at 11 sp with 6 dp by 2 dp padding, whose colour comes from
 * pickThemeColor instead of a single fixed value.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Unlike its sibling badges, this label passes two opaque ARGB values to pickThemeColor and uses
 * whatever colour that returns.
 */
internal val BillingPlanPanelLambda7: @Composable () -> Unit = {
    Text(
        "\u4e0b\u67b6",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = pickThemeColor(
            0xFF424242,
            0xFFBDBDBD,
        ),
        fontSize = 11.sp,
    )
}
