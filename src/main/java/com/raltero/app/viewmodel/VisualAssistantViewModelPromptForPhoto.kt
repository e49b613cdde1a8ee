/*
 * Asks aloud, through analysisEngine.speak, for a photo before any question.
 */
package com.raltero.app.viewmodel

internal suspend fun VisualAssistantViewModel.promptForPhoto() {
    analysisEngine.speak("请先拍一张照片，然后再问我")
}
