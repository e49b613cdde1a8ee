package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearAcceptanceDetailAction(private val showAcceptanceDetail: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        // Clears the acceptance detail selection by setting the shared state to null.
        showAcceptanceDetail.value = null
    }
}
