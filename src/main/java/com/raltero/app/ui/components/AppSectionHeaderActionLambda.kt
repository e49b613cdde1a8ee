/*
 * Composable function object that draws the fixed actionText, taking a RowScope.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.ui.TextStyles
import com.raltero.app.ui.ThemeColors

// Label of the section header's action button.
internal class AppSectionHeaderActionLambda(
    private val actionText: String
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // buttonScope is never read; the label is a single Text in the theme's action colour and
        // the labelMedium style.
        Text(
            text = actionText,
            color = ThemeColors.actionColor(),
            style = TextStyles.labelMedium
        )
    }
}
