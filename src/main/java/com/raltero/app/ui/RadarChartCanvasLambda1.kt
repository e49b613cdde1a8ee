/*
 * Draws the radar chart body on a DrawScope. It first draws five concentric n-sided grid rings and
 * n axes, then a filled and outlined polygon of normalized scores, then a dot on each polygon
 * vertex. Later drawing covers earlier drawing, so this order keeps data above the grid. Colors
 * arrive as Long values and are turned into Color through toULong.
 */
package com.raltero.app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Lambda
import kotlin.math.cos
import kotlin.math.sin

/**
 * n is used as the vertex count and indexes dimensions, so it must not exceed dimensions.size.
 */
internal class RadarChartCanvasLambda1(private val n: Int, private val gridColor: Long, private val dimensions: List<RadarDimension>, private val maxScore: Double, private val fillColor: Long, private val strokeColor: Long) : Lambda<Unit>(1), (DrawScope) -> Unit { override fun invoke(canvas: DrawScope) {
        val cx = canvas.size.width / 2f
        val cy = canvas.size.height / 2f
        // For a 400x300 canvas, cx = 200 and cy = 150, giving radius = 150 × 0.65 = 97.5.
        val radius = minOf(cx, cy) * 0.65f
        val angleStep = 2 * Math.PI / n
        // Starting at -π/2 puts vertex 0 straight up. Canvas y grows downward, so each increase in
        // angle moves clockwise.
        val startAngle = -Math.PI / 2

        // Grid rings + axes
        for (ring in 1..5) {
            // Rings 1 to 5 sit at 20%, 40%, 60%, 80% and 100% of the radius.
            val r = radius * (ring.toFloat() / 5)
            val ringPath = Path()
            for (i in 0 until n) {
                val angle = startAngle + i * angleStep
                val x = cx + r * cos(angle).toFloat()
                val y = cy + r * sin(angle).toFloat()
                if (i == 0) ringPath.moveTo(x, y) else ringPath.lineTo(x, y)
            }
            ringPath.close()
            canvas.drawPath(ringPath, Color(gridColor.toULong()), style = Stroke(1f))
        }
        for (i in 0 until n) {
            val angle = startAngle + i * angleStep
            val x = cx + radius * cos(angle).toFloat()
            val y = cy + radius * sin(angle).toFloat()
            canvas.drawLine(Color(gridColor.toULong()), Offset(cx, cy), Offset(x, y), strokeWidth = 1f)
        }

        // Data polygon
        val dataPath = Path()
        val scorePoints = mutableListOf<Offset>()
        for (i in 0 until n) {
            // Each score is divided by maxScore and clamped to [0, 1]. For example, 7 of 10 gives
            // 0.7, 12 of 10 gives 1, and -3 gives 0.
            val normalized = (dimensions[i].score / maxScore).coerceIn(0.0, 1.0).toFloat()
            val angle = startAngle + i * angleStep
            val r = radius * normalized
            val x = cx + r * cos(angle).toFloat()
            val y = cy + r * sin(angle).toFloat()
            // The vertices are kept so the dots can be drawn after the polygon and appear on top
            // of it.
            scorePoints.add(Offset(x, y))
            if (i == 0) dataPath.moveTo(x, y) else dataPath.lineTo(x, y)
        }
        dataPath.close()
        // The polygon is filled first and then stroked at 2.5px, so the outline stays visible over
        // the fill.
        canvas.drawPath(dataPath, Color(fillColor.toULong()))
        canvas.drawPath(dataPath, Color(strokeColor.toULong()), style = Stroke(2.5f))

        // Score dots
        for (pt in scorePoints) {
            // Each dot is a 4px-radius circle in the stroke color.
            canvas.drawCircle(Color(strokeColor.toULong()), 4f, pt)
        }
    }
}
