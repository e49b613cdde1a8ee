package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler setting the shared filterType state to the unmastered filter.
 */
internal class WrongAnswerFilterUnmastered(private val filterType: MutableState<String>) : () -> Unit {
    override fun invoke() {
        filterType.value = "unmastered"
    }
}
