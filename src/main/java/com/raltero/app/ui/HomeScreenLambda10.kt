/*
 * Emits the icon from t6_2.b() with the description "扫一扫加入组织" ("scan to join the organization"),
 * tinted with a color read from the composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HomeScreenLambda10 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, varChanged: Int) {
        if ((varChanged and 0xB) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            val item = com.google.android.gms.internal.mlkit_vision_common.t6_2.b()
            // The tint is the b field of the value composer.m returns for i1_2.a. The cast to g1_2
            // throws if that value has another type.
            val color = ((composer as ComposerImpl).m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).b
            androidx.compose.material3.t3_2.b(item, "扫一扫加入组织", null, color, composer, 48, 4)
        }
    }
}
