/*
 * Wraps a MutableState<Boolean> as a no-argument function; each call writes true, so readers
 * recompose when the value was false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// showGlobalAiDialog = true 的Lambda类
internal class OptimizedHomeShowAiDialogLambda(
    private val showGlobalAiDialogDelegate: MutableState<Boolean>
) : () -> kotlin.Unit {
    override fun invoke() {
        showGlobalAiDialogDelegate.value = true
    }
}
