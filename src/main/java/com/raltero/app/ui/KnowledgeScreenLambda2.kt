/*
 * Draws the f6_2.a() icon with the content description "返回" ("Back"). It passes no modifier and 0L
 * as the color, with flags 48 and 12. The 11 mask lets it skip when changed = 2.
 */
package com.raltero.app.ui

import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_common.f6_2

internal object KnowledgeScreenLambda2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        t3_2.b(
                f6_2.a(),
                "返回",
                null,
                0L,
                composer,
                48,
                12
        )
    }
}
