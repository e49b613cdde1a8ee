package app.vision;

import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.graphics.u0_2;
import androidx.compose.ui.graphics.vector.f_2;
import androidx.compose.ui.graphics.vector.g0_2;

import icons.IconPaths;

import kotlin.collections.EmptyList;

import shapes.PathWriter;

/**
 * The Filled.Info drawing as it came from the shrinker, moved out of InfoIcon. Left out of the
 * build: Java can't call ImageVector.Builder's constructor or addPath (Kotlin value-class
 * parameters), so InfoIcon takes the same icon from the library (Icons.Filled.Info).
 */
abstract class InfoIconPath {
    static f_2 build() {
        f_2 vector;
        // 24 by 24 size and viewport, so path coordinates are in units of that grid.
        androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("Filled.Info",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);

        EmptyList emptyPath = g0_2.a_2;
        u0_2 fill = new u0_2(s_2.b);

        // Outer circle: starts at the top point (12, 2), centre (12, 12), radius 10.
        PathWriter path = IconPaths.start(0, 12.0f, 2.0f);
        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        path.close();
        // Vertical bar: the rectangle from x 11 to 13 and y 11 to 17.
        path.moveTo(13.0f, 17.0f);
        path.horizontalLineToRelative(-2.0f);
        path.verticalLineToRelative(-6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(6.0f);
        path.close();
        // Dot above the bar: the square from x 11 to 13 and y 7 to 9.
        path.moveTo(13.0f, 9.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(11.0f, 7.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        androidx.compose.ui.graphics.vector.e_2.a(builder, path.nodes, 0, fill);
        vector = builder.b();
        return vector;
    }
}
