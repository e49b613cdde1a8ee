/*
 * Speaks text in English, setting isSpeaking first and clearing it from the done callback or on
 * error.
 */
package com.raltero.app.viewmodel

import java.util.Locale

/** 朗读英文 */
internal suspend fun WordViewModel.speakEnglishBody(text: String) {
    isSpeaking.value = true
    try {
        ttsEngine.speak(text, locale = Locale.ENGLISH) {
            isSpeaking.value = false
        }
    } catch (_: Exception) {
        isSpeaking.value = false
    }
}
