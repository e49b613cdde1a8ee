/*
 * Icon slot content drawing a play-in-circle vector built with PathBuilder and kept in a
 * file-level variable so later compositions skip rebuilding it.
 */
package com.raltero.app.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var playCircleIcon: ImageVector? = null

internal val AgentCenterScreenLambda8: @Composable () -> Unit = {
    // The play-circle icon is built once and cached for later use.
    var vector = playCircleIcon
    if (vector == null) {
        val builder = ImageVector.Builder(
            name = "Filled.PlayCircle",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
            autoMirror = false
        )
        val path = PathBuilder()
        // Outer subpath: curves around center (12,12) with radius 10, running from the top (12,2)
        // via the left (2,12) back to the top.
        path.moveTo(12.0F, 2.0F)
        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F)
        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F)
        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F)
        path.close()
        // Triangle: from (9.5,16.5) up to (9.5,7.5), on to (16.5,12), then back; it winds opposite
        // to the circle.
        path.moveTo(9.5F, 16.5F)
        path.verticalLineToRelative(-9.0F)
        path.lineToRelative(7.0F, 4.5F)
        path.lineTo(9.5F, 16.5F)
        path.close()
        // Under NonZero the opposite winding gives the triangle a winding of zero, so it is cut
        // out of the disc.
        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black))
        vector = builder.build()
        playCircleIcon = vector
    }
    Icon(vector, "\u8fd0\u884c", tint = Color(0xFF6366F1))
}
