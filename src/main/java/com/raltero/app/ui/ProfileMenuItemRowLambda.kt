/*
 * Draws a menu item as only its label, in caption-style text with small padding. The item's other
 * fields are not shown.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ProfileMenuItemRowLambda(
    private val item: ProfileMenuItem
) {
    @Composable
    operator fun invoke() {
        val text = item.label
        val style = TextStyles.captionStyle
        // Color.Unspecified makes Text fall back to the colour in captionStyle, or to the
        // inherited colour if the style sets none.
        val color = Color.Unspecified
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = color,
            style = style
        )
    }
}
