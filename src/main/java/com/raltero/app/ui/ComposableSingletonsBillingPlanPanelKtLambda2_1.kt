/*
 * Supplies content for a row-scoped slot: an 18 dp filled add icon, an 8 dp gap, then a fixed text
 * label, laid out left to right.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

/**
 * The RowScope receiver means this can only fill a slot that provides a row scope. Because the
 * icon's content description is null, accessibility services skip it and announce only the text.
 */
internal val BillingPlanPanelLambda2: @Composable (RowScope.() -> Unit) = {
    Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("\u6dfb\u52a0\u5957\u9910")
}
