/*
 * Renders a bold 删除 (Delete) label colored by proseColor(), as RowScope content for a menu item or
 * button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object PsychHelpLambda17 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(dropdownMenuItem: RowScope) {
        Text("删除", color = proseColor(), fontWeight = FontWeight.Bold)
    }
}
