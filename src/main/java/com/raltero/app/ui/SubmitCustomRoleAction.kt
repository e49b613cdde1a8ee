/*
 * Applies a typed custom role name. It writes the name into the session state under the role key
 * chosen earlier, locks the role, persists the state through the view model and then closes the
 * sheet.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

internal class SubmitCustomRoleAction(
    private val viewModel: SessionViewModel,
    private val customRoleInput: MutableState<String>,
    private val customRoleFor: MutableState<String>,
    private val showRoleSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Blank or whitespace-only input does nothing: the sheet stays open and the typed text is
        // kept.
        if (customRoleInput.value.isNotBlank()) {
            val role = customRoleFor.value
            val confirmedRole = customRoleInput.value.trim()
            // Adding the pair replaces any earlier name for the same key. Detected roles are
            // emptied and the selection moves to this role.
            viewModel.uiState.update {
                it.copy(
                    selectedRole = role,
                    selectedRoleLabel = confirmedRole,
                    confirmedRoles = it.confirmedRoles + (role to confirmedRole),
                    detectedRoles = emptyList(),
                    roleLocked = true
                )
            }
            Log.i("SessionViewModel", "User set custom role: $role/$confirmedRole, roleLocked=true")
            viewModel.saveRoleStateToSession()
            customRoleInput.value = ""
            showRoleSheet.value = false
        }
    }
}
