/*
 * Reads a Chinese and an English text together, keeping isSpeaking true throughout; errors are
 * logged and the flag is always reset.
 */
package com.raltero.app.viewmodel

import android.util.Log

/** 朗读课文：双语朗读 */
internal suspend fun WordViewModel.speakLessonContentBody(chineseText: String, englishText: String) {
    isSpeaking.value = true
    try {
        speakBilingual(chineseText, englishText)
    } catch (e: Exception) {
        Log.w("WordViewModel", "speakLessonContent error: ${e.message}")
    } finally {
        isSpeaking.value = false
    }
}
