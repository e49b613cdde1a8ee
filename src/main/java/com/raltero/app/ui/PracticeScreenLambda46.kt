/*
 * Row content lambda that passes a vector icon named "Filled.ThumbDown" to IconKt.b next to the
 * label "不符事实", giving both z_2.d(4293212469L). The icon is built from path commands on the first
 * run, stored in the static n8_2.b, and then reused by every later run, so the build work happens
 * only while that field is null.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.graphics.vector.e_2
import androidx.compose.ui.graphics.z_2
import com.google.android.gms.internal.mlkit_vision_common.n8_2
import com.raltero.app.audiotuner.ComposeUiUtils
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda46 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // The icon is built once and cached
        var icon = n8_2.b
        // A non-null n8_2.b is used as it is, so edits to the path below take effect only while
        // the cache is still empty.
        if (icon == null) {
            // Every coordinate below lies within 0 to 24, matching the four 24.0f values passed
            // here.
            val builder = e_2("Filled.ThumbDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = u0_2(s_2.b)
            val path = ComposeUiUtils.startIconPath(0, 15.0f, 3.0f, 6.0f, 3.0f)
            path.curveToRelative(-0.83f, 0.0f, -1.54f, 0.5f, -1.84f, 1.22f)
            path.lineToRelative(-3.02f, 7.05f)
            path.curveToRelative(-0.09f, 0.23f, -0.14f, 0.47f, -0.14f, 0.73f)
            path.verticalLineToRelative(2.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(6.31f)
            path.lineToRelative(-0.95f, 4.57f)
            path.lineToRelative(-0.03f, 0.32f)
            path.curveToRelative(0.0f, 0.41f, 0.17f, 0.79f, 0.44f, 1.06f)
            path.lineTo(9.83f, 23.0f)
            path.lineToRelative(6.59f, -6.59f)
            path.curveToRelative(0.36f, -0.36f, 0.58f, -0.86f, 0.58f, -1.41f)
            path.lineTo(17.0f, 5.0f)
            // This curve ends at (17 - 2, 5 - 2) = (15, 3), the same pair passed to startIconPath,
            // so close() joins the outline there.
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The second subpath traces a rectangle: from (19, 3) down 12 to (19, 15), right 4 to
            // (23, 15), up to (23, 3), then left 4 back to (19, 3).
            path.moveTo(19.0f, 3.0f)
            path.verticalLineToRelative(12.0f)
            path.horizontalLineToRelative(4.0f)
            path.lineTo(23.0f, 3.0f)
            path.horizontalLineToRelative(-4.0f)
            path.close()
            e_2.a(builder, path.nodes, 0, brush)
            icon = builder.b()
            n8_2.b = icon
        }
        val modifier = Modifier
        // The 4293212469L literal is repeated for the label; change both to keep the icon and text
        // matching.
        IconKt.b(icon, null, k1_2.p(modifier, 14f), z_2.d(4293212469L), composer, 3504, 0)
        TextKt.b("不符事实", null, z_2.d(4293212469L), ComposeUiUtils.spacedFontSize(modifier, 2, composer, 10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda46()
    }
}
