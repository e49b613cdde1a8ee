/*
 * Supplies a clear button as a composable lambda class: pressing it reports an empty string
 * through the given callback, so whoever holds the text state does the actual clearing.
 */
package com.raltero.app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.raltero.app.ui.ThemeColors

internal class AppTextFieldClearIcon(
    private val onValueChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = {
                onValueChange("")
            },
        ) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "清空",
                tint = ThemeColors.neutralGrayTone(),
            )
        }
    }
}
