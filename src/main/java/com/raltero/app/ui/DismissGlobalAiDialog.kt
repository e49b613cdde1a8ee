/*
 * Invoking this function object writes false into the shared visibility state it was given.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class DismissGlobalAiDialog(private val showGlobalAiDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.showGlobalAiDialog.value = false
    }
}
