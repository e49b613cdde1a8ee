/*
 * Deletes the memory with the given id, then reloads so the list no longer shows it.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.innovation.AiMemoryManager

internal suspend fun AiMemoryViewModel.deleteMemoryAndReload(id: String) {
    AiMemoryManager.deleteMemory(id, getApplication())
    loadMemories()
}
