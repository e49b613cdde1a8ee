/*
 * Shows a fixed text label; the RowScope receiver limits it to Row content such as a button's
 * slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.FeatureGateLambda1() {
    Text(
        text = "去开通"
    )
}
