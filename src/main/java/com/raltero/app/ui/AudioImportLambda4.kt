package com.raltero.app.ui

import androidx.compose.material3.t3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.google.android.gms.internal.mlkit_vision_common.f6_2
import kotlin.jvm.internal.Lambda

/**
 * Back icon with content description "返回".
 */
internal object AudioImportLambda4 : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0xb) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // "返回" is what screen readers announce. No size modifier is passed, unlike the decorative
        // icons, so the icon keeps its default size.
        t3_2.b(f6_2.a(), "返回", null, 0L, composer, 48, 12)
    }
}
