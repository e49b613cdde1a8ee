package com.raltero.app.ui

import androidx.camera.core.impl.utils.executor.h_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.s_2

/**
 * Draws a guide overlay sized to the current draw area. Its shape depends on gridMode.
 */
internal class GridOverlayDrawer(
    private val gridMode: MutableState<Any?>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val lineColor = s_2.c(s_2.e, 0.35f)
        // Mode 1 draws a rule-of-thirds grid, any other mode draws the two diagonals.
        if (((gridMode.value) as Number).toInt() == 1) {
            // With i = 1 and 2, lines fall at one and two thirds. For example, a 300-wide area
            // gets x = 100 and 200.
            for (i in 1..2) {
                val x = width * i / 3f
                drawScope.drawLine(
                    lineColor,
                    h_2.b(x, 0f),
                    h_2.b(x, height),
                    strokeWidth = 1f,
                )
                val y = height * i / 3f
                drawScope.drawLine(
                    lineColor,
                    h_2.b(0f, y),
                    h_2.b(width, y),
                    strokeWidth = 1f,
                )
            }
        } else {
            // Two corner-to-corner lines: (0,0) to (width,height), then (width,0) to (0,height).
            drawScope.drawLine(
                lineColor,
                h_2.b(0f, 0f),
                h_2.b(width, height),
                strokeWidth = 1f,
            )
            drawScope.drawLine(
                lineColor,
                h_2.b(width, 0f),
                h_2.b(0f, height),
                strokeWidth = 1f,
            )
        }
    }
}
