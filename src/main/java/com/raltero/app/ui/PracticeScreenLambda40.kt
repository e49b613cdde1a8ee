/*
 * Row content lambda that places the icon from e8_2.a() with k1_2.p(modifier, 14f) next to the
 * label "保存修正", which is sized by ComposeUiUtils.spacedFontSize. Unlike rows such as
 * PracticeScreenLambda45, the icon's fourth argument and the label's third argument are both 0L,
 * not a z_2.d value.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.e8_2
import com.raltero.app.audiotuner.ComposeUiUtils
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda40 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = Modifier
        IconKt.b(e8_2.a(), null, k1_2.p(modifier, 14f), 0L, composer, 432, 8)
        // spacedFontSize gets 4 and 12 here, while PracticeScreenLambda38 passes 4 and 11 with the
        // same modifier.
        TextKt.b("保存修正", null, 0L, ComposeUiUtils.spacedFontSize(modifier, 4, composer, 12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda40()
    }
}
