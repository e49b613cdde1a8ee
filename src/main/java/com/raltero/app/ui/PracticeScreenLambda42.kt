/*
 * Row content lambda that reads one value from the composer and uses it for both the icon from
 * a7_2.a() and the label "结束点评", so the two always match. The label size comes from
 * ComposeUiUtils.spacedFontSize(modifier, 2, composer, 11).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.a7_2
import com.raltero.app.audiotuner.ComposeUiUtils
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda42 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // This is field w of the g1_2 object obtained through i1_2.a. It is read after the skip
        // check, so a skipped call never reads it, and it is read only once, so the icon and label
        // cannot differ within one call.
        val schemeColor = ((composer as ComposerImpl).m(i1_2.a) as g1_2).w
        val modifier = Modifier
        IconKt.b(a7_2.a(), null, k1_2.p(modifier, 14f), schemeColor, composer, 432, 0)
        TextKt.b("结束点评", null, schemeColor, ComposeUiUtils.spacedFontSize(modifier, 2, composer, 11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda42()
    }
}
