/*
 * Renders a single suggestion string at 11 sp through the same TextKt call the generate button
 * label uses.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import units.TextSizes

internal class SuggestionTextContent(
    private val suggestion: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val currentSuggestion = suggestion
        // This call differs from the button label in its size and in the values 2, false and 1
        // further along. Because of those differences it uses the masks 3072, 3120 and 120822.
        TextKt.b(
            currentSuggestion,
            null,
            0L,
            TextSizes.sp(11),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            null,
            composer,
            3072,
            3120,
            120822,
        )
    }

}
