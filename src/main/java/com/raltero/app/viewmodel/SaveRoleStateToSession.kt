/*
 * Copies the current role selection from the UI state into the stored session row and writes it
 * back. A missing session ends the call silently, and any exception is only logged, so callers
 * never see a failure.
 */
package com.raltero.app.viewmodel

/**
 * 保存角色状态到数据库。
 */
internal suspend fun SessionViewModel.saveRoleStateToSession(sid: String) {
    try {
        val session = database.sessionDao().getSession(sid) ?: return
        // The confirmedRoles map becomes a JSON object keyed by speaker id, e.g. {"S1":"role"},
        // stored as text.
        val confirmedArray = org.json.JSONObject()
        uiState.value.confirmedRoles.forEach { (speakerId, role) ->
            confirmedArray.put(speakerId, role)
        }
        // copy() keeps every other session column unchanged and replaces only the role fields.
        val updatedSession = session.copy(
            proLabel = uiState.value.proLabel,
            cliLabel = uiState.value.cliLabel,
            confirmedRolesJson = confirmedArray.toString(),
            roleLocked = uiState.value.roleLocked,
            selectedRole = uiState.value.selectedRole,
            selectedRoleLabel = uiState.value.selectedRoleLabel,
        )
        database.sessionDao().updateSession(updatedSession)
        android.util.Log.d("SessionViewModel", "Role state saved to session: proLabel=${uiState.value.proLabel}, cliLabel=${uiState.value.cliLabel}, roleLocked=${uiState.value.roleLocked}, selectedRole=${uiState.value.selectedRole}/${uiState.value.selectedRoleLabel}")
    } catch (e: Exception) {
        android.util.Log.e("SessionViewModel", "Failed to save role state: ${e.message}")
    }
}
