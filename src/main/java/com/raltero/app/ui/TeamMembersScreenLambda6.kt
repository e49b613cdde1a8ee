/*
 * Renders the text "拒绝" (reject) inside a row scope, with default Text styling and no modifier.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TeamMembersScreenLambda6 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(text = "拒绝")
    }
}
