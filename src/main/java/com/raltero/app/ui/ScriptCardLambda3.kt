/*
 * Shows the fixed text 搜索话术卡片... ("search script cards...") with default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ScriptCardLambda3 {
    @Composable
    operator fun invoke() {
        Text("搜索话术卡片...")
    }
}
