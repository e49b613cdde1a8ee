/*
 * Draws a trailing icon inside a clickable button and forwards each click to an optional callback.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.raltero.app.ui.ThemeColors

internal class AppTextFieldTrailingIcon(
    private val onTrailingIconClick: (() -> Unit)?,
    private val trailingIcon: ImageVector,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With a null callback the button still takes clicks but nothing happens.
        IconButton(onClick = { onTrailingIconClick?.invoke() }) {
            Icon(
                imageVector = trailingIcon,
                contentDescription = null,
                tint = ThemeColors.neutralGrayTone(),
            )
        }
    }
}
