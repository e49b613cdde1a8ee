package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler setting the shared filterType state to the reviewing filter.
 */
internal class WrongAnswerFilterReviewing(private val filterType: MutableState<String>) : () -> Unit {
    override fun invoke() {
        filterType.value = "reviewing"
    }
}
