/*
 * Emits one icon described as "热词库". Its tint is read from the composer through i1_2.a on every
 * run, not fixed in this code.
 */
package com.raltero.app.ui

import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Icon "热词库" tinted from the theme.
 */
internal object AudioImportLambda5 : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0xb) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // Written fully qualified because the imported n_2 is the runtime class used for the
        // composer casts.
        val icon = com.google.android.gms.internal.mlkit_vision_common.n_2.a()
        // The value read for i1_2.a must be a g1_2 or this cast throws; its q field becomes the
        // tint.
        t3_2.b(icon, "热词库", null, ((composer as n_2).m(i1_2.a) as g1_2).q, composer, 48, 4)
    }
}
