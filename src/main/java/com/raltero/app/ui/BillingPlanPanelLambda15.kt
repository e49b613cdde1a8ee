/*
 * Draws a plus icon with a null description, so accessibility services treat it as decorative.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

internal object BillingPlanPanelLambda15 {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}
