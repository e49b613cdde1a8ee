package com.raltero.app.viewmodel

internal suspend fun VisualAssistantViewModel.speakAnalysisBody(text: String) {
    // Stays true until the speak completion callback clears it.
    busyState.value = true
    // Once speaking ends, clear the busy flag and resume voice listening
    analysisEngine.speak(text) {
        busyState.value = false
        restartVoiceIfListening()
    }
}
