/*
 * Posts a new profile with an empty avatar and no messages, then on success makes it the current
 * profile with a cleared conversation and asks the view model to reload profiles; on failure it
 * only sets errorMessage.
 */
package com.raltero.app.ui

/**
 * Creates a new profile on the server, selects it and reloads the profile list.
 */
internal class CreateProfileJob(
    private val viewModel: PsychHelpViewModel,
    private val name: String,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val res = viewModel.httpCall("POST", "/api/psych-help/profile", params = mapOf(
            "name" to name,
            "avatarInfo" to "",
            "messages" to emptyList<Any>(),
            "riskFlag" to false
        ))
        if (res.isSuccess) {
            val data = res.getOrNull() as? Map<*, *>
            // A missing or non-string id leaves profileId blank.
            val id = data?.get("id") as? String ?: ""
            viewModel.state = (viewModel.state.copy(avatarInfo = "", messages = emptyList(), profileId = id, profileName = name))
            viewModel.loadProfiles()
        }
        res.exceptionOrNull()?.let { viewModel.state = (viewModel.state.copy(errorMessage = "新建关注人失败：${it.message}")) }
    }
}
