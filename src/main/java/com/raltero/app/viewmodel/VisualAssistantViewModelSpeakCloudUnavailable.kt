/*
 * Announces cloud AI unavailability and the switch to text-recognition reading mode.
 */
package com.raltero.app.viewmodel

internal suspend fun VisualAssistantViewModel.speakCloudUnavailable() {
    analysisEngine.speak("云端AI暂时不可用，已切换为文字识别模式，可识别前方文字并朗读")
}
