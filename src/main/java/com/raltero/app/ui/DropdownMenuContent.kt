/*
 * Builds the dropdown entries for a ConfigField, with one DropdownMenuItem per option in
 * field.options. Clicking an item passes that option to onValueChange and collapses the menu
 * through SelectOptionAction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltero.app.admin.ConfigField

private class DropdownMenuContent(private val field: ConfigField, private val onValueChange: (String) -> Unit, private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke(it: ColumnScope) {
        // An empty options list gives an empty menu. Each click handler is remembered by
        // onValueChange and option, so it is reused across recompositions.
        field.options.forEach { option ->
            DropdownMenuItem(text = { Text(option) }, onClick = remember(onValueChange, option) { SelectOptionAction(onValueChange, option, expanded) })
        }
    }
}
