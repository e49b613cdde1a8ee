/*
 * Empties scripts and closes the scripts dialog in one update, so observers see both changes
 * together.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class SessionScreen29_1_1_7(private val viewModel: SessionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(scripts = emptyList(), showScriptsDialog = false) }
    }
}
