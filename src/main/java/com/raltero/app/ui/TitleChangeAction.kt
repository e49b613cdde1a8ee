/*
 * Change handler that overwrites the shared title state with each new text it receives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TitleChangeAction(
    private val title: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        title.value = newValue
    }
}
