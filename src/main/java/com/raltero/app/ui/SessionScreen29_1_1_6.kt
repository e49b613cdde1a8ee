/*
 * Flips kbHintExpanded through an atomic update, so calling it twice restores the original value.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class SessionScreen29_1_1_6(private val viewModel: SessionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(kbHintExpanded = !it.kbHintExpanded) }
    }
}
