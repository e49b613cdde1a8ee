/*
 * Clears the selected agent by writing back a state copy with selectedAgent set to null.
 */
package com.raltero.app.ui.screen

import com.raltero.app.viewmodel.AgentCenterViewModel

internal class ClearSelectedAgent(private val viewModel: AgentCenterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.value = viewModel.mutableState.value.copy(selectedAgent = null)
    }
}
