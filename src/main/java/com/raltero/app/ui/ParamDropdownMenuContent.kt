/*
 * Builds the dropdown menu body with one DropdownMenuItem per option pair; the item shows the
 * pair's display label, and clicking it reports the pair's key and closes the menu.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class ParamDropdownMenuContent(
    private val options: List<Pair<String, String>>,
    private val onChange: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(columnScope: ColumnScope) {
        options.forEach { (key, optDisplayLabel) ->
            val onClick = remember(onChange, key) {
                ParamDropdownItemClick(onChange, key, expanded)
            }
            // A new ParamDropdownItemText is built inside the text lambda on each composition, so
            // it always shows the current label.
            DropdownMenuItem(
                text = {
                    ParamDropdownItemText(optDisplayLabel)()
                },
                onClick = onClick
            )
        }
    }
}
