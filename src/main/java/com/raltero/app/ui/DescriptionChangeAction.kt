/*
 * Change handler that replaces the shared description state with each new text it receives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DescriptionChangeAction(
    private val description: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        description.value = newValue
    }
}
