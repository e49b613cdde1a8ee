/*
 * Holds a tag's text and color, and when invoked as a composable lambda draws that text as a
 * padded tag label.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.Dimens
import com.raltero.app.ui.TextStyles

internal class AppTagContentLambda(
    private val text: String,
    private val contentColor: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The vertical padding is a fixed 4 dp, while the horizontal padding follows the shared
        // medium spacing, so only the horizontal inset changes with Dimens.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = Dimens.mediumSpacing,
                vertical = 4.dp
            ),
            color = contentColor,
            style = TextStyles.tagLabel
        )
    }
}
