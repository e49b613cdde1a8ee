/*
 * Speaks a request to allow location permission in the popup dialog.
 */
package com.raltero.app.viewmodel

internal class VisualAssistantViewModelOpenMap1(private val viewModel: VisualAssistantViewModel) {
    suspend fun invoke() { viewModel.analysisEngine.speak("需要定位权限，请在弹窗中允许") }
}
