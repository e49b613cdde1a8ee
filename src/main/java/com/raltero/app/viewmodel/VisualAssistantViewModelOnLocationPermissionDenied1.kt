/*
 * Speaks that location permission was refused and the map cannot open.
 */
package com.raltero.app.viewmodel

internal class VisualAssistantViewModelOnLocationPermissionDenied1(private val viewModel: VisualAssistantViewModel) {
    suspend fun invoke() { viewModel.analysisEngine.speak("未授予定位权限，无法打开地图") {}}
}
