/*
 * Lays out, inside a row, an 18 dp zoom-in magnifier icon, a 6 dp gap and the label 从相册选择照片
 * (choose photo from album). The icon vector is assembled from two filled paths, a lens ring with
 * a handle and a plus sign, on the first run only, then held in the file-level zoomInIcon for
 * reuse by every later recomposition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** The built zoom-in icon, kept after its first use. */
private var zoomInIcon: ImageVector? = null

object PhotoCoachScreenLambda23 {
	@Composable
	operator fun RowScope.invoke() {
		// The zoom-in icon is built once and cached
		var zoomIn = zoomInIcon
		// The cache is null only until the first run stores a built vector, so later runs go
		// straight to drawing.
		if (zoomIn == null) {
			val builder = ImageVector.Builder(
				name = "Filled.ZoomIn",
				defaultWidth = 24.0f.dp,
				defaultHeight = 24.0f.dp,
				viewportWidth = 24.0f,
				viewportHeight = 24.0f,
				autoMirror = false,
			)
			// Outer subpath: a circle of radius 6.5 centred at (9.5, 9.5), joined to a handle that
			// reaches about (20.49, 19).
			val lensPath = PathBuilder()
			lensPath.moveTo(15.5f, 14.0f)
			lensPath.horizontalLineToRelative(-0.79f)
			lensPath.lineToRelative(-0.28f, -0.27f)
			lensPath.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
			lensPath.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
			lensPath.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
			lensPath.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
			lensPath.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
			lensPath.lineToRelative(0.27f, 0.28f)
			lensPath.verticalLineToRelative(0.79f)
			lensPath.lineToRelative(5.0f, 4.99f)
			lensPath.lineTo(20.49f, 19.0f)
			lensPath.lineToRelative(-4.99f, -5.0f)
			lensPath.close()
			// Inner circle of radius 4.5 on the same centre, traced the opposite way round, so
			// NonZero fill leaves a hole and the lens shows as a ring.
			lensPath.moveTo(9.5f, 14.0f)
			lensPath.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
			lensPath.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
			lensPath.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
			lensPath.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
			lensPath.close()
			builder.addPath(lensPath.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black))
			// Plus sign centred at (9.5, 9.5): a bar from x 7 to 12 at y 9 to 10, crossed by a bar
			// from y 7 to 12 at x 9 to 10.
			val plusPath = PathBuilder()
			plusPath.moveTo(12.0f, 10.0f)
			plusPath.horizontalLineToRelative(-2.0f)
			plusPath.verticalLineToRelative(2.0f)
			plusPath.horizontalLineTo(9.0f)
			plusPath.verticalLineToRelative(-2.0f)
			plusPath.horizontalLineTo(7.0f)
			plusPath.verticalLineTo(9.0f)
			plusPath.horizontalLineToRelative(2.0f)
			plusPath.verticalLineTo(7.0f)
			plusPath.horizontalLineToRelative(1.0f)
			plusPath.verticalLineToRelative(2.0f)
			plusPath.horizontalLineToRelative(2.0f)
			plusPath.verticalLineToRelative(1.0f)
			plusPath.close()
			builder.addPath(plusPath.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black))
			zoomIn = builder.build()
			zoomInIcon = zoomIn
		}
		// A null description leaves the adjacent text to name the action; Icon's default tint
		// replaces the black path fill.
		Icon(
			zoomIn,
			null,
			modifier = Modifier.size(18.dp),
		)
		Spacer(Modifier.width(6.dp))
		Text("从相册选择照片")
	}
}
