/*
 * Draws the result string through the app's formattedText component at 14 sp. The colour comes
 * from field q of the object resolved for i1_2.a, which means the composer has to be a
 * ComposerImpl.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import units.TextSizes

internal class ResultTextContent(
    private val result: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val currentResult = result
        com.raltero.app.ui.components.TextComponents.formattedText(
            currentResult,
            null,
            TextSizes.sp(14),
            0L,
            ((composer as ComposerImpl).m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q,
            0L,
            null,
            0,
            0,
            composer,
            384,
            490,
        )
    }

}
