/*
 * Supplies content for a row-scoped slot: a 16 dp filled edit icon, a 4 dp gap and a fixed text
 * label.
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
import androidx.compose.material.icons.filled.Edit

/**
 * Uses a smaller icon and gap than the add row in BillingPlanPanelLambda2 (16 dp and 4 dp against
 * 18 dp and 8 dp). The icon's null description leaves the text as the only spoken label.
 */
internal val BillingPlanPanelLambda8: @Composable (RowScope.() -> Unit) = {
    Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("\u7f16\u8f91")
}
