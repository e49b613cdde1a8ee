/*
 * Wraps CategoryConfigPanel as a composable lambda for the given category, data and save callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.admin.ConfigCategory

private fun categoryConfigPanelContent(
    category: ConfigCategory,
    data: Map<String, Any?>,
    onSave: (Map<String, Any?>) -> Unit
): @Composable () -> Unit = {
    CategoryConfigPanel(category, data, onSave)
}
