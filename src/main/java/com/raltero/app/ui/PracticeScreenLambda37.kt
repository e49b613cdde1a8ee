/*
 * Composable lambda body that hands the icon from i8_2.a() to IconKt.b with k1_2.p(Modifier, 16f)
 * and a fourth argument built by s_2.c from z_2.d(4278217052L) and 0.6f; nothing else happens when
 * the composer skips.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import androidx.compose.ui.graphics.z_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda37 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // PracticeScreenLambda38 uses the same 4278217052L constant, so change both together if
        // they are meant to stay matched.
        IconKt.b(i8_2.a(), null, k1_2.p(Modifier, 16f), s_2.c(z_2.d(4278217052L), 0.6f), composer, 3504, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda37()
    }
}
