/*
 * Fetches one snapshot of a textbook's lessons into the lessons state, raising the shared loading
 * flag until the query finishes or fails.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// ─── Data loading ───

fun WordViewModel.loadLessons(textbookId: String) {
    viewModelScope.launch {
        try {
            loading.value = true
            val data = database.lessonDao().getLessonsForTextbook(textbookId).first()
            // A null result clears the list; if the query throws, lessons keep their previous
            // value.
            lessons.value = data ?: emptyList()
        } catch (e: Exception) {
            Log.w("WordViewModel", "loadLessons failed: ${e.message}")
        } finally {
            loading.value = false
        }
    }
}
