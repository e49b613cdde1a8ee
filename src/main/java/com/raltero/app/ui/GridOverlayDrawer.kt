/*
 * Draws faint white guide lines over the draw area, choosing their shape from the current grid
 * mode. It reads the size on every call, so the lines follow any resize.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

internal class GridOverlayDrawer(
    private val gridMode: MutableState<Any?>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // White at alpha 0.35 lets content under the lines stay visible.
        val lineColor = Color.White.copy(alpha = 0.35f)
        // Mode 1 draws a rule-of-thirds grid, any other mode draws the two diagonals.
        if (((gridMode.value) as Number).toInt() == 1) {
            // The values i = 1 and 2 give two lines each way. For a 900 by 1600 area, the
            // verticals sit at x 300 and 600 and the horizontals at y about 533.3 and 1066.7.
            for (i in 1..2) {
                val x = width * i / 3f
                drawScope.drawLine(
                    lineColor,
                    Offset(x, 0f),
                    Offset(x, height),
                    strokeWidth = 1f,
                )
                val y = height * i / 3f
                drawScope.drawLine(
                    lineColor,
                    Offset(0f, y),
                    Offset(width, y),
                    strokeWidth = 1f,
                )
            }
        } else {
            // The two corner-to-corner lines cross at the centre, for example at (450, 800) in a
            // 900 by 1600 area.
            drawScope.drawLine(
                lineColor,
                Offset(0f, 0f),
                Offset(width, height),
                strokeWidth = 1f,
            )
            drawScope.drawLine(
                lineColor,
                Offset(width, 0f),
                Offset(0f, height),
                strokeWidth = 1f,
            )
        }
    }
}
