/*
 * Click action that flips the shared showFullText flag between true and false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ToggleFullText(
    private val showFullText: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showFullText.value = !showFullText.value
    }
}
