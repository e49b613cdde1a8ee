/*
 * Speaks text without a locale argument, setting isSpeaking first and clearing it on completion or
 * error.
 */
package com.raltero.app.viewmodel

/** 朗读文本（TTS 合成） */
internal suspend fun WordViewModel.speakTextBody(text: String) {
    isSpeaking.value = true
    try {
        ttsEngine.speak(text, onDone = {
            isSpeaking.value = false
        })
    } catch (_: Exception) {
        isSpeaking.value = false
    }
}
