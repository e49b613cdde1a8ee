/*
 * On invoke, confirms the detected roles as a role-to-label map. If a role appears more than once,
 * its last label wins; an empty list yields an empty map.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_1_1_3_10(
    val viewModel: SessionViewModel,
    val uiState: State<SessionUiState>
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmRoles(uiState.value.detectedRoles.associate { it.role to it.label })
    }
}
