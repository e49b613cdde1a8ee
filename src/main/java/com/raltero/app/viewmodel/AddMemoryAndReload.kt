/*
 * Saves a new memory, then closes the add dialog and reloads the list so the new entry shows.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.innovation.AiMemoryManager

internal suspend fun AiMemoryViewModel.addMemoryAndReload(category: String, topic: String, content: String, importance: Int) {
    AiMemoryManager.addMemory(
        context = getApplication(),
        category = category,
        topic = topic,
        content = content,
        importance = importance,
    )
    // If the save throws, this line is skipped and the dialog stays open.
    mutableState.value = mutableState.value.copy(showAddDialog = false)
    loadMemories()
}
