/*
 * Supplies content for a row-scoped slot: a 16 dp filled delete icon, a 4 dp gap and a fixed text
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
import androidx.compose.material.icons.filled.Delete

/**
 * Has the same sizing as the edit row in BillingPlanPanelLambda8, so the two sit evenly side by
 * side. The icon's null description leaves the text as the only spoken label.
 */
internal val BillingPlanPanelLambda9: @Composable (RowScope.() -> Unit) = {
    Icon(Icons.Filled.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("\u5220\u9664")
}
