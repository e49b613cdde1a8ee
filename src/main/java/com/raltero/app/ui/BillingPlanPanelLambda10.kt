/*
 * Fills a row slot with the label 保存 (save) alone, with no icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BillingPlanPanelLambda10 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("保存")
    }
}
