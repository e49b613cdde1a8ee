/*
 * Chip click handler that sets the shared scope to GLOBAL, which selects the global chip on the
 * next recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.hotword.HotwordRepository.HotwordScope

class HotwordQuickAddDialogGlobalScope(
    private val scopeDelegate: MutableState<HotwordScope>,
) : () -> Unit {
    override fun invoke() {
        scopeDelegate.value = HotwordScope.GLOBAL
    }
}
