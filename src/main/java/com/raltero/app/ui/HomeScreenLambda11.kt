/*
 * Emits the icon from j0_2.a() with the description "通知" ("notifications"), tinted with the b
 * color of the g1_2 value the composer holds for i1_2.a.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HomeScreenLambda11 : Lambda<Unit>(3), Function3<q_2, Composer?, Int, Unit> {
    override fun invoke(badgedBox: q_2, composer: Composer?, varChanged: Int) {
        // Mask 0x51 keeps bits 1, 16 and 64; only the result 16 reaches the G() test, and a true
        // result returns early after W().
        if ((varChanged and 0x51) == 16) {
            if ((composer as ComposerImpl).G()) {
                composer.W()
                return
            }
        }
        val item = com.google.android.gms.internal.mlkit_vision_common.j0_2.a()
        val color = ((composer as ComposerImpl).m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).b
        androidx.compose.material3.t3_2.b(item, "通知", null, color, composer, 48, 4)
    }
}
