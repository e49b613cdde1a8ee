/*
 * Emits one icon from f6_2.a() through t3_2.b, with the description "返回" ("Back") and a zero color
 * argument.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HistoryReportsScreenLambda1 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, varChanged: Int) {
        // When the flags masked with 0xB equal 2 and G() returns true, W() runs instead and no
        // icon is emitted.
        if ((varChanged and 0xB) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.f6_2.a(), "返回", null, 0L, composer, 48, 12)
        }
    }
}
