/*
 * Row content lambda that places the icon from c9_2.a() and the label "修正调研内容" in the caller's
 * RowScope. Both get z_2.d(4278217052L), so they share one value, and the label size comes from
 * ComposeUiUtils.spacedFontSize.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.z_2
import com.google.android.gms.internal.mlkit_vision_common.c9_2
import com.raltero.app.audiotuner.ComposeUiUtils
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda38 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    /**
     * rowScope is never read. The mask here is 0x51, and the masked bits must equal 16: for
     * example changed = 0x10 or 0x90 reaches the G() check, while 0x11 does not.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // One Modifier value feeds both the icon's k1_2.p call and spacedFontSize.
        val modifier = Modifier
        IconKt.b(c9_2.a(), null, k1_2.p(modifier, 14f), z_2.d(4278217052L), composer, 3504, 0)
        TextKt.b("修正调研内容", null, z_2.d(4278217052L), ComposeUiUtils.spacedFontSize(modifier, 4, composer, 11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda38()
    }
}
