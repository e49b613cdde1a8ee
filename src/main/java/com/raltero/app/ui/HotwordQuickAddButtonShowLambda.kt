/*
 * Click callback that sets the shared show flag so the quick-add dialog is composed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HotwordQuickAddButtonShowLambda(
    private val showDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDelegate.value = true
    }
}
