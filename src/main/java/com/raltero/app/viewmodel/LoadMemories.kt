/*
 * Merges memory records for the given word ids into the memories map, keyed by word id, keeping
 * entries that were already loaded.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun WordViewModel.loadMemories(wordIds: List<String>) {
    viewModelScope.launch {
        try {
            val list = database.wordMemoryDao().getMemories(wordIds)
            // An empty result leaves the map and its observers untouched.
            if (list.isNotEmpty()) {
                val map = memories.value.toMutableMap()
                list.forEach { map[it.wordId] = it }
                memories.value = map
            }
        } catch (e: Exception) {
            Log.d("WordViewModel", "loadMemories failed: ${e.message}")
        }
    }
}
