/*
 * Saves the two sentence lists given to sentencePairs so the runtime can replay that call when its
 * scope needs recomposing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs sentencePairs when its restart scope is recomposed.
private class SentencePairsRecompose(
    private val zhSentences: List<String>,
    private val enSentences: List<String>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Both lists are passed on unchanged; only the changed bits are adjusted.
        sentencePairs(zhSentences, enSentences, composer, updateChangedFlags(changed or 1))
    }
}
