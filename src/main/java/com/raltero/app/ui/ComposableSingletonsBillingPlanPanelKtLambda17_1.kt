/*
 * Holds one reusable composable that draws the filled close icon at 14 dp, with a fixed content
 * description that accessibility services read aloud.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal val BillingPlanPanelLambda17: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "\u79fb\u9664", modifier = Modifier.size(14.dp))
}
