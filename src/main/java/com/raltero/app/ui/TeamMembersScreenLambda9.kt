/*
 * Renders the text "设为管理员" (make admin) inside a row scope, with default styling.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TeamMembersScreenLambda9 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = "设为管理员")
    }
}
