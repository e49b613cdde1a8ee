package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.r6_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import vectorpaths.PathSteps

object SessionRecordsLambda14 {
    @Composable
    operator fun invoke() {
        // The icon is built on first use and kept in a shared field
        var icon = r6_2.b
        // Any vector already stored is drawn as is, so edits to the path below have no effect once
        // the field is set.
        if (icon == null) {
            // The viewport matches the 24 by 24 default size, so one path unit maps to one dp
            // before scaling.
            val builder = ImageVector.Builder(
                name = "Filled.Public",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = SolidColor(Color.b)
            // First subpath: a closed outline starting at (12, 2) around centre (12, 12) with
            // radius 10, so it spans 2 to 22 on both axes.
            val path = PathSteps.newPath(0, 12.0f, 2.0f)
            path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            path.close()
            // Second subpath starts inside the outline at (11, 19.93) and is closed on its own.
            path.moveTo(11.0f, 19.93f)
            path.curveToRelative(-3.95f, -0.49f, -7.0f, -3.85f, -7.0f, -7.93f)
            path.curveToRelative(0.0f, -0.62f, 0.08f, -1.21f, 0.21f, -1.79f)
            path.lineTo(9.0f, 15.0f)
            path.verticalLineToRelative(1.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            AudioTunerComposeUtil.continuePath(path, 1.93f, 17.9f, 17.39f)
            path.curveToRelative(-0.26f, -0.81f, -1.0f, -1.39f, -1.9f, -1.39f)
            path.horizontalLineToRelative(-1.0f)
            path.verticalLineToRelative(-3.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            PathSteps.appendSteps(path, 8.0f, 12.0f, -2.0f, 2.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.lineTo(11.0f, 7.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.verticalLineToRelative(-0.41f)
            path.curveToRelative(2.93f, 1.19f, 5.0f, 4.06f, 5.0f, 7.41f)
            path.curveToRelative(0.0f, 2.08f, -0.8f, 3.97f, -2.1f, 5.39f)
            path.close()
            // Both subpaths go in one node list and share this single fill.
            ImageVector.Builder.a(builder, path.nodes, 0, fill)
            icon = builder.build()
            // The field is set only after build() returns, so a failure while building leaves it
            // null and the next call tries again.
            r6_2.b = icon
        }
        Icon(
            icon,
            contentDescription = null,
            modifier = k1_2.p(Modifier, 18)
        )
    }
}
