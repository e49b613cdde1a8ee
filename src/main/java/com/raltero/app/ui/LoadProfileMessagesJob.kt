package com.raltero.app.ui

/**
 * Loads one profile's saved messages and avatar. They replace the current conversation and clear
 * the input.
 */
internal class LoadProfileMessagesJob(
    private val viewModel: PsychHelpViewModel,
    private val id: String,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val res = viewModel.httpCall("GET", "/api/psych-help/profile", "id=$id")
        if (res.isSuccess) {
            val data = res.getOrNull() as? Map<*, *> ?: emptyMap<String, Any>()
            // Entries that are not maps or have no text content are skipped
            val msgs = (data["messages"] as? List<*>)?.mapNotNull { item ->
                val m = item as? Map<*, *> ?: return@mapNotNull null
                val c = m["content"] as? String ?: return@mapNotNull null
                // A message without an id gets a generated one that is unique even within the same
                // millisecond; the time after its first "_" stays readable by saveCurrent.
                PsychHelpMessage(id = m["id"] as? String ?: "m${java.util.UUID.randomUUID()}_${System.currentTimeMillis()}",
                    role = m["role"] as? String ?: "user", content = c,
                    sections = PsychHelpViewModel.parseSections(c), risk = m["risk"] as? Boolean ?: false,
                    riskKeywords = m["riskKeywords"] as? String ?: "", raw = c)
            } ?: emptyList()
            val avatar = data["avatarInfo"] as? String ?: ""
            viewModel.state = (viewModel.state.copy(
                input = "",
                avatarInfo = avatar,
                messages = msgs,
                status = "",
                loading = false
            ))
        }
        // On failure the existing messages are kept and loading is switched off.
        res.exceptionOrNull()?.let { viewModel.state = (viewModel.state.copy(errorMessage = "加载关注人记录失败：${it.message}", loading = false)) }
    }
}
