/*
 * Click handler object that sets the shared filterType state to all.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class WrongAnswerFilterAll(private val filterType: MutableState<String>) : () -> Unit {
    override fun invoke() {
        filterType.value = "all"
    }
}
