/*
 * Emits a fixed message saying the AI quota is used up, inviting an upgrade.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun PhotoHelpScreenLambda4(scope: RowScope) {
                Text("AI 配额已用尽，去升级")
            
}
