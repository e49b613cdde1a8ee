/*
 * Composable lambda: when the masked change bits equal 2 and the composer is skipping, it skips
 * its group; otherwise it passes h8_2.a() and the label 清除 to t3_2.b.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.h8_2
import com.raltero.app.ui.neutralGrayTone

internal object AppTextFieldLambda1 : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Clear icon tinted gray
        t3_2.b(h8_2.a(), "清除", null, neutralGrayTone(), composer, 48, 4)
    }
}
