/*
 * Button content emitting the fixed "delete" label tinted with the theme's error colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PlanManagementScreenLambda6 {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // The colour is read from MaterialTheme at composition, so it follows whatever error
        // colour the current theme supplies.
        Text("删除", color = MaterialTheme.colorScheme.error)
    }
}
