package com.raltero.app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.raltero.app.data.StudentGrowthDimension
import kotlin.math.cos
import kotlin.math.min

/**
 * Draws four grid polygons, one spoke per dimension, then the filled score polygon with a dot at
 * each vertex.
 */
internal class RadarChartDrawLambda(
    private val dimensions: List<StudentGrowthDimension>,
) : Function1<DrawScope, Unit> {
    override fun invoke(
        drawScope: DrawScope
    ) {
        with(drawScope) {
            val dimensions = dimensions
            val size = dimensions.size
            // A radar chart needs at least three axes.
            if (size < 3) return
            val cx = drawScope.size.width / 2.0f
            // The centre sits 8dp below the middle, and the radius leaves a 24dp margin inside the
            // smaller side. For example, a 300x200 px canvas at density 1 gives rMax = 100 - 24 =
            // 76.
            val cy = drawScope.size.height / 2.0f + 8.dp.toPx()
            val rMax = min(drawScope.size.width, drawScope.size.height) / 2.0f - 24.dp.toPx()
            // The rings sit at 1/4, 2/4, 3/4 and 4/4 of rMax.
            for (ring in 1 until 5) {
                val ratio = ring / 4f
                val path = Path()
                for (i in 0 until size) {
                    val (x, y) = ringPoint(size, cx, rMax, cy, i, ratio)
                    if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                }
                path.close()
                drawPath(path, roseTone().copy(alpha = 0.25f), style = Stroke(width = 1.dp.toPx()))
            }
            for (i in 0 until size) {
                val (px, py) = ringPoint(size, cx, rMax, cy, i, 1.0f)
                drawLine(roseTone().copy(alpha = 0.25f), Offset(cx, cy), Offset(px, py), strokeWidth = 1.dp.toPx())
            }
            val dataPath = Path()
            for (i in 0 until size) {
                // Scores are read on a 0–100 scale. A score above 100 reaches past the outer ring,
                // and a negative score lands on the opposite side of the centre.
                val ratio = dimensions.get(i).score / 100.0f
                val (x, y) = ringPoint(size, cx, rMax, cy, i, ratio)
                if (i == 0) dataPath.moveTo(x, y) else dataPath.lineTo(x, y)
            }
            dataPath.close()
            // The fill is drawn before the stroke so the outline stays on top.
            drawPath(dataPath, wordColor().copy(alpha = 0.3f))
            drawPath(dataPath, wordColor(), style = Stroke(width = 2.dp.toPx()))
            for (i in 0 until size) {
                val ratio = dimensions.get(i).score / 100.0f
                val (px, py) = ringPoint(size, cx, rMax, cy, i, ratio)
                drawCircle(wordColor(), 3.dp.toPx(), Offset(px, py))
            }
        }
    }

    // Point on the axis for [index] at [ratio] of the max radius; the first axis points straight up.
    private fun ringPoint(
        count: Int,
        cx: Float,
        rMax: Float,
        cy: Float,
        index: Int,
        ratio: Float
    ): Offset {
        // Screen y grows downward, so -90° points up and the axes advance clockwise. For example,
        // count 5 and index 1 give -90 + 72 = -18°.
        val angleRad = Math.toRadians(-90.0 + 360.0 * index / count)
        val radius = rMax * ratio
        return Offset(cx + cos(angleRad).toFloat() * radius, cy + radius * Math.sin(angleRad).toFloat())
    }
}
