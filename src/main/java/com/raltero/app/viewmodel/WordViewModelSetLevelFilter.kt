/*
 * Loads the lesson's words, narrowed to one level unless the level is "all", then reloads.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Lesson

suspend fun WordViewModel.setLevelFilterBody(level: String, lesson: Lesson) {
    _wordsFlow.value = if (level != "all") backendClient.wordDao().getWordsListForLessonByLevel(lesson.id, level) else backendClient.wordDao().getWordsListForLesson(lesson.id)
    reloadAll()
}
