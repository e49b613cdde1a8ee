/*
 * Reads lessons aloud in one of three modes while holding audio focus and a wake lock. isSpeaking
 * doubles as the stop signal: the loops check it, and the finally block clears it and releases
 * both resources even on error.
 */
package com.raltero.app.viewmodel

import android.util.Log

/**
 * 朗读课程：按模式循环
 * - LESSON: 只读当前课
 * - BOOK: 从当前课顺读全书
 * - LOOP: 循环当前课（无限重复）
 */
internal suspend fun WordViewModel.speakLessonByModeBody(
    mode: com.raltero.app.viewmodel.WordReadMode) {
    isSpeaking.value = true
    // 获取音频焦点 + WakeLock
    ttsEngine.acquireReadAudioFocus()
    ttsEngine.acquireReadWakeLock()
    try {
        val lesson = currentLesson.value
        val allWords = lessons.value

        when (mode) {
            com.raltero.app.viewmodel.WordReadMode.LESSON -> {
                // 只读当前课
                if (lesson != null) {
                    speakLesson(lesson)
                }
            }
            com.raltero.app.viewmodel.WordReadMode.BOOK -> {
                // 从当前课顺读到全书最后一课
                if (lesson != null && allWords.isNotEmpty()) {
                    // If the current lesson is not in the list, indexOfFirst gives -1 and reading
                    // starts from the first lesson.
                    val startIndex = allWords.indexOfFirst { it.id == lesson.id }.let { if (it >= 0) it else 0 }
                    for (i in startIndex until allWords.size) {
                        // Checked only before each lesson, so clearing isSpeaking elsewhere ends
                        // the run at the next lesson boundary.
                        if (!isSpeaking.value) break
                        speakLesson(allWords[i])
                    }
                } else if (lesson != null) {
                    speakLesson(lesson)
                }
            }
            com.raltero.app.viewmodel.WordReadMode.LOOP -> {
                // 循环当前课（无限重复）
                if (lesson != null) {
                    // Repeats until isSpeaking is cleared elsewhere or speakLesson throws.
                    while (isSpeaking.value) {
                        speakLesson(lesson)
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.w("WordViewModel", "speakLessonByMode error: ${e.message}")
    } finally {
        isSpeaking.value = false
        ttsEngine.releaseReadAudioFocus()
        ttsEngine.releaseReadWakeLock()
    }
}
