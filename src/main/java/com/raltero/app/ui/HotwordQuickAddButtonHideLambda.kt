/*
 * Dismiss callback that clears the shared show flag, which removes the quick-add dialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class HotwordQuickAddButtonHideLambda(
    private val showDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDelegate.value = false
    }
}
