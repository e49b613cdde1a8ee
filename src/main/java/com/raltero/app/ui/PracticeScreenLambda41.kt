/*
 * Lazy list item lambda that, unless the composer skips, delegates entirely to
 * PhotoDiagnosisScreenKt.StaticItemContent and ignores the LazyItemScope it receives.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda41 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            // Passing 0 forwards no change flags to StaticItemContent.
            PhotoDiagnosisScreenKt.StaticItemContent(composer, 0)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda41()
    }
}
