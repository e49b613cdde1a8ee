/*
 * Row content lambda that places the icon from o8_2.a() and the label "说得对" in the caller's row.
 * Both get z_2.d(4283215696L) so they match, and the label size comes from
 * ComposeUiUtils.spacedFontSize(modifier, 2, composer, 10).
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
import com.google.android.gms.internal.mlkit_vision_common.o8_2
import com.raltero.app.audiotuner.ComposeUiUtils
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda45 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // One Modifier value serves both the icon's k1_2.p call and spacedFontSize.
        val modifier = Modifier
        // The literal 4283215696L is repeated for the label below; edit both, or the icon and text
        // will no longer match.
        IconKt.b(o8_2.a(), null, k1_2.p(modifier, 14f), z_2.d(4283215696L), composer, 3504, 0)
        TextKt.b("说得对", null, z_2.d(4283215696L), ComposeUiUtils.spacedFontSize(modifier, 2, composer, 10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda45()
    }
}
