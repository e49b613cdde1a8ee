/*
 * Writes its fixed list index into the shared selection state when invoked, acting as a
 * radio-button callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SentenceSelectAction(
    private val index: Int,
    private val selectedSentence: MutableState<Int>
) : Function0<Unit> {
    override fun invoke() {
        selectedSentence.value = index
    }
}
