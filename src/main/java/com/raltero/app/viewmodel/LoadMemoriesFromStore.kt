/*
 * Fetches memories matching the current search query, narrows them to the selected category, and
 * publishes them with loading cleared.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.innovation.AiMemoryManager

internal suspend fun AiMemoryViewModel.loadMemoriesFromStore() {
    var memories = AiMemoryManager.searchMemories(
        query = mutableState.value.searchQuery,
        context = getApplication(),
    )
    val cat = mutableState.value.filterCategory
    // A null category means no filtering; otherwise only exact category matches are kept.
    if (cat != null) {
        memories = memories.filter { it.category == cat }
    }
    mutableState.value = mutableState.value.copy(memories = memories, loading = false)
}
