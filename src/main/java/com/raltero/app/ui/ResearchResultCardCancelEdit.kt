/*
 * Callback object that ends edit mode by writing false to the shared editing flag.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ResearchResultCardCancelEdit(
    private val editingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editingState.value = false
    }
}
