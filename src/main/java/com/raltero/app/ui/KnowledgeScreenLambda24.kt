/*
 * Shows a fixed sample article web address as plain text, with no style, color or modifier of its
 * own. It uses the same flags, 6 and 131070, as the other labels built from constant strings. With
 * changed = 2 and G() true, the body returns after W().
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object KnowledgeScreenLambda24 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        TextKt.b(
                "https://example.com/article",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
        )
    }
}
