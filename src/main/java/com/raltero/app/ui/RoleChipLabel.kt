/*
 * Draws a role chip's text. RoleChip builds a Material3 FilterChip whose selected state and click
 * go straight to FilterChip, and whose label slot invokes RoleChipLabel.
 */
package com.raltero.app.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RoleChipLabel(
    private val label: String
) {
    @Composable
    operator fun invoke() {
        Text(label)
    }
}

/** 角色选择标签（RoleChipContent 的调用）：选中态的 FilterChip，文字由 RoleChipLabel 绘制。 */
@Composable
internal fun RoleChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // A new RoleChipLabel is built each time the label slot composes.
    FilterChip(selected = selected, onClick = onClick, label = { RoleChipLabel(label)() }, modifier = modifier)
}
