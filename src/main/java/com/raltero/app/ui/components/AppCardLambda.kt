/*
 * Captures every AppCard argument in a composable function object, so the card can be drawn again
 * by invoking it with no parameters.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Re-runs AppCard with the captured arguments.
internal class AppCardLambda(
    private val modifier: Modifier,
    private val variant: CardVariant,
    private val shape: Shape,
    private val elevation: Dp,
    private val borderColor: Color,
    private val backgroundColor: Color,
    private val contentPadding: PaddingValues,
    private val onClick: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each field is forwarded unchanged, but backgroundColor goes in as containerColor and
        // contentPadding as padding; the other arguments keep their names.
        AppCard(
            modifier = modifier,
            variant = variant,
            shape = shape,
            elevation = elevation,
            borderColor = borderColor,
            containerColor = backgroundColor,
            padding = contentPadding,
            onClick = onClick,
            content = content
        )
    }
}
