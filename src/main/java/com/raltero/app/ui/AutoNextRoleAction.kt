/*
 * Picks the first numbered role key not yet confirmed and stores it as the role a typed custom
 * name will be assigned to.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

internal class AutoNextRoleAction(
    private val uiState: State<SessionUiState>,
    private val customRoleFor: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val usedRoleNumbers = uiState.value.confirmedRoles.keys
            .filter { it.matches(Regex("role_\\d+")) }.mapNotNull {
                it.substringAfter("role_").toIntOrNull()
            }.toSet()
        // First free custom role slot among role_3..role_10
        val next = (3..10).firstOrNull { it !in usedRoleNumbers }
        // If role_3 through role_10 are all confirmed, role_3 is chosen again, so a later submit
        // replaces its name.
        customRoleFor.value = if (next != null) "role_$next" else "role_3"
    }
}
