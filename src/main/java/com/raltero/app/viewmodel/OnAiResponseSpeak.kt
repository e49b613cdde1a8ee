package com.raltero.app.viewmodel

/**
 * Speak AI response. On TTS completion: report usage, consume minutes, resume STT.
 */
internal suspend fun PracticeViewModel.speakAiResponse(text: String) {
    ttsEngine.speak(text) { onAiResponseTtsDone() }
}
