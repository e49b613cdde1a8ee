/*
 * Draws each dimension's label just outside the radar grid and, when showScores is true, its score
 * beneath the label. It uses the same center, 0.65 radius factor, start angle and angle step as
 * the chart canvas, so each label sits on its own axis. Text is measured with the TextMeasurer
 * before drawing so it can be centered.
 */
package com.raltero.app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import kotlin.jvm.internal.Lambda
import kotlin.math.cos
import kotlin.math.sin

/**
 * n indexes dimensions, so it must not exceed dimensions.size.
 */
internal class RadarChartLabelLambda2(private val n: Int, private val textMeasurer: TextMeasurer, private val dimensions: List<RadarDimension>, private val labelStyle: TextStyle, private val labelColor: Long, private val showScores: Boolean, private val scoreStyle: TextStyle, private val scoreColor: Long) : Lambda<Unit>(1), (DrawScope) -> Unit { override fun invoke(canvas: DrawScope) {
        val cx = canvas.size.width / 2f
        val cy = canvas.size.height / 2f
        val radius = minOf(cx, cy) * 0.65f
        val angleStep = 2 * Math.PI / n
        val startAngle = -Math.PI / 2

        for (i in 0 until n) {
            val angle = startAngle + i * angleStep
            // Labels sit 40px beyond the outer ring. With radius 97.5, that places them 137.5px
            // from the center.
            val labelRadius = radius + 40f
            val lx = cx + labelRadius * cos(angle).toFloat()
            val ly = cy + labelRadius * sin(angle).toFloat()
            val textLayout = textMeasurer.measure(dimensions[i].label, labelStyle)
            val tw = textLayout.size.width.toFloat()
            val th = textLayout.size.height.toFloat()
            // Subtracting half the measured width and height centers the label box on the point
            // (lx, ly).
            canvas.drawText(textLayout, Color(labelColor.toULong()), Offset(lx - tw / 2, ly - th / 2))
            if (showScores) {
                // The score is formatted with one decimal in the default locale, so 8 becomes
                // "8.0".
                val scoreText = "%.1f".format(dimensions[i].score)
                val styledScore = textMeasurer.measure(scoreText, scoreStyle)
                val sw = styledScore.size.width.toFloat()
                // The score starts at the label's bottom edge, ly + th / 2, and is centered
                // horizontally by its own measured width.
                canvas.drawText(styledScore, Color(scoreColor.toULong()), Offset(lx - sw / 2, ly + th / 2))
            }
        }
    }
}
