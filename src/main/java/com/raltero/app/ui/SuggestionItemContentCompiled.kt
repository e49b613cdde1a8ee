/*
 * Holds a Suggestion and its changed flags so SuggestionItem can be called later as a composable
 * lambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.raltero.app.data.Suggestion

internal class SuggestionItemContentCompiled(
    private val suggestion: Suggestion,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedBits: Int) {
        // The incoming changedBits is ignored; the stored flags, with 1 ORed in, pass through
        // updateChangedFlags.
        SuggestionItem(suggestion, composer, updateChangedFlags(changed or 1))
    }
}
