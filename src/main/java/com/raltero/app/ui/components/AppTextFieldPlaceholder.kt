/*
 * Draws placeholder text in the bodySmall style and the neutral gray tone, kept as a class so it
 * can be handed over as a composable () -> Unit.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.ui.TextStyles
import com.raltero.app.ui.ThemeColors

internal class AppTextFieldPlaceholder(
    private val placeholder: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = placeholder,
            style = TextStyles.bodySmall,
            color = ThemeColors.neutralGrayTone(),
        )
    }
}
