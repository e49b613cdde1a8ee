/*
 * Composable lambda body that passes the icon from u8_2.a() to IconKt.b with no content
 * description and the modifier k1_2.p(Modifier, 18f); when the composer reports no change and may
 * skip, it calls composer.W() and returns instead.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.u8_2
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda36 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        IconKt.b(u8_2.a(), null, k1_2.p(Modifier, 18f), 0L, composer, 432, 8)
    }

    companion object {
        /**
         * The class holds no state, so one static instance serves every use.
         */
        @JvmField
        val INSTANCE = PracticeScreenLambda36()
    }
}
