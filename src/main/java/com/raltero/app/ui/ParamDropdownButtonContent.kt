/*
 * Draws the dropdown button's label inside a Row, showing the display text that belongs to the
 * current key.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ParamDropdownButtonContent(
    private val options: List<Pair<String, String>>,
    private val value: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        with(rowScope) {
            // Shows the second element of the first pair whose key equals value, or the raw value
            // when no key matches; weight(1f) gives the text the row's leftover width.
            Text(
                options.find { (key, _) -> key == value }?.second ?: value,
                Modifier.weight(1f)
            )
        }
    }
}
