/*
 * Opens a lesson: publishes the lesson, its levels and words, resets the filter, then hydrates
 * progress and requests memories for those word ids.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun WordViewModel.loadWords(lessonId: String) {
    viewModelScope.launch {
        try {
            loading.value = true
            currentLesson.value = database.lessonDao().getLesson(lessonId)
            levels.value = database.wordDao().getLevelsForLesson(lessonId)
            filter.value = "all"
            val list = database.wordDao().getWordsListForLesson(lessonId)
            words.value = list
            Log.i("WordViewModel", "loadWords lessonId=$lessonId, wordsCount=${list.size}")
            // Progress runs inline before loading ends, whereas loadMemories launches its own
            // coroutine and may finish after the loading flag drops.
            loadProgressForWords()
            loadMemories(list.map { it.id })
        } catch (e: Exception) {
            Log.w("WordViewModel", "loadWords failed: ${e.message}")
        } finally {
            loading.value = false
        }
    }
}
