/*
 * Shows the fixed label 取消 (Cancel); its RowScope parameter lets it fill a row-content slot, such
 * as a button's.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda16 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "取消")
    }
}
