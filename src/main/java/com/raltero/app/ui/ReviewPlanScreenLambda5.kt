/*
 * Renders the label "返回错题本" at the default text style inside a row slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReviewPlanScreenLambda5 {
    @Composable
    operator fun invoke(scope: RowScope) { Text("返回错题本") }
}
