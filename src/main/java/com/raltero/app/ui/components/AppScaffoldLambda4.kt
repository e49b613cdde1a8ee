/*
 * Composable lambda: when the masked change bits equal 2 and the composer is skipping, it skips
 * its group; otherwise it passes w6_2.a() and the label 返回 to t3_2.b.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.w6_2

internal object AppScaffoldLambda4 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Back icon with default tint
        t3_2.b(w6_2.a(), "返回", null, 0L, composer, 48, 12)
    }
}
