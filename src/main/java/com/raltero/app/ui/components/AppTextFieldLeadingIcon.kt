/*
 * Draws a leading icon whose tint follows focus, reading the same kind of MutableState<Boolean>
 * that AppTextFieldFocusHandler writes.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import com.raltero.app.ui.ThemeColors

internal class AppTextFieldLeadingIcon(
    private val leadingIcon: ImageVector,
    private val isFocused: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = leadingIcon,
            contentDescription = null,
            tint = if (isFocused.value) ThemeColors.wordColor() else ThemeColors.neutralGrayTone(),
        )
    }
}
