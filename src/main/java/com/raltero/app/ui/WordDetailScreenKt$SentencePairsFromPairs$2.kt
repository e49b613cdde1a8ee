/*
 * Saves the list of sentence pairs given to sentencePairsFromPairs so Compose can replay that call
 * when it recomposes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Pair

// Re-runs sentencePairsFromPairs when its restart scope is recomposed.
private class SentencePairsFromPairsRecompose(
    private val pairs: List<Pair<String, String>>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The pair list is reused as is; the forced changed bits replace the flags the runtime
        // supplies.
        sentencePairsFromPairs(pairs, composer, updateChangedFlags(changed or 1))
    }
}
