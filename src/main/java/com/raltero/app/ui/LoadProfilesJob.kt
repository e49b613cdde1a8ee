/*
 * Fetches profiles, maps them into PsychProfile values and reconciles the current selection with
 * the new list; when the selection moves to another non-blank id, it launches a separate message
 * load in the view model scope without awaiting it.
 */
package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoadProfilesJob(
    private val viewModel: PsychHelpViewModel,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val res = viewModel.httpCall("GET", "/api/psych-help/profiles")
        if (res.isSuccess) {
            val list = (res.getOrNull() as? List<*>)?.mapNotNull { item ->
                val m = item as? Map<*, *> ?: return@mapNotNull null
                // Missing fields default to empty strings or 0; numeric fields accept any Number,
                // so 2.0 becomes 2.
                PsychProfile(m["id"] as? String ?: "", m["name"] as? String ?: "",
                    m["avatarInfo"] as? String ?: "", (m["riskFlag"] as? Number)?.toInt() ?: 0,
                    (m["messageCount"] as? Number)?.toInt() ?: 0)
            } ?: emptyList()
            val cur = viewModel.state
            // Keep the current selection if it still exists, otherwise fall back to the first profile
            val selId = if (cur.profileId.isNotBlank() && list.any { it.id == cur.profileId }) cur.profileId else list.firstOrNull()?.id ?: ""
            val selName = list.find { it.id == selId }?.name ?: ""
            viewModel.state = (cur.copy(profiles = list, profileId = selId, profileName = selName, loading = false))
            // Example: current "a" absent from [b, c] selects "b" and loads its messages; an
            // unchanged selection or an empty list loads nothing.
            if (selId.isNotBlank() && selId != cur.profileId)
                viewModel.viewModelScope.launch { LoadProfileMessagesJob(viewModel, selId)(this) }
        }
        res.exceptionOrNull()?.let { viewModel.state = (viewModel.state.copy(errorMessage = "关注人档案加载失败：${it.message}", loading = false)) }
    }
}
