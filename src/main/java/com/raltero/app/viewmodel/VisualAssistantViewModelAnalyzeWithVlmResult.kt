/*
 * Speaks a result while busy; busy clears and listening resumes only once speech finishes.
 */
package com.raltero.app.viewmodel

internal suspend fun VisualAssistantViewModel.analyzeWithVlmResult(result: String) {
    busyState.value = true
    analysisEngine.speak(result, onDone = {
        busyState.value = false
        restartVoiceIfListening()
    })
}
