/*
 * Stores each incoming string unchanged in the shared question state, replacing the previous
 * value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class QuestionTextUpdater(
    private val questionText: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        questionText.value = text
    }
}
