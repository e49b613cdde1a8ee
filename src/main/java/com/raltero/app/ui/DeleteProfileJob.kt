/*
 * Deletes a profile by id on the server, then updates state so the selection survives only when a
 * different profile was deleted, and reloads the list; pendingDeleteId is cleared on both success
 * and failure.
 */
package com.raltero.app.ui

internal class DeleteProfileJob(
    private val viewModel: PsychHelpViewModel,
    private val id: String,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val res = viewModel.httpCall("DELETE", "/api/psych-help/profile", "id=$id")
        if (res.isSuccess) {
            val cur = viewModel.state
            // Deleting the selected profile also clears its conversation
            viewModel.state = (cur.copy(
                profileId = if (id == cur.profileId) "" else cur.profileId,
                profileName = if (id == cur.profileId) "" else cur.profileName,
                messages = if (id == cur.profileId) emptyList() else cur.messages,
                avatarInfo = if (id == cur.profileId) "" else cur.avatarInfo,
                pendingDeleteId = ""
            ))
            viewModel.loadProfiles()
        }
        // A failed call leaves the profile selection and messages untouched.
        res.exceptionOrNull()?.let { viewModel.state = (viewModel.state.copy(errorMessage = "删除失败：${it.message}", pendingDeleteId = "")) }
    }
}
