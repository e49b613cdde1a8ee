/*
 * A text-field change callback that writes every new value straight into the shared inputText
 * state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class InputTextChangeLambda(
    private val inputText: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) { inputText.value = it }
}
