/*
 * Chip click handler that sets the shared scope to SESSION, which selects the session chip on the
 * next recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.hotword.HotwordRepository.HotwordScope

class HotwordQuickAddDialogSessionScope(
    private val scopeDelegate: MutableState<HotwordScope>,
) : () -> Unit {
    override fun invoke() {
        scopeDelegate.value = HotwordScope.SESSION
    }
}
