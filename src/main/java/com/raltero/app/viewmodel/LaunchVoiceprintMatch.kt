/*
 * Starts local voiceprint matching for transcript segments: it caches the audio source as the
 * scene name, resolves the user, selects that user's speaker profiles, then matches on a
 * background scope.
 */
package com.raltero.app.viewmodel

import android.app.Application
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.TranscriptSegment
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.launch

/** 初始化本地声纹库并启动本地声纹匹配 */
internal fun launchVoiceprintMatch(
    viewModel: AudioImportViewModel,
    correctedSegments: List<TranscriptSegment>,
    audioSource: String,
    durationMs: Long
) {
    val app = viewModel.getApplication<Application>()
    AudioImportViewModel.cachedSceneName = audioSource
    // The backend id is used first; the cloud service id is used when the backend, its client or
    // the id is null.
    val userId = BackendFactory.backend?.apiClient?.getUserId() ?: CloudService.userId
    if (userId.isBlank()) {
        log("matchLocalVoiceprintForReview: 未登录(userId空)，跳过声纹匹配")
    } else {
        SpeakerProfileManager.setCurrentUser(app, userId)
        if (SpeakerProfileManager.getSpeakersSnapshot().isEmpty()) {
            log("matchLocalVoiceprintForReview: 本地声纹库为空，将提取新声纹存入档案(待标记)")
        }
        // Runs asynchronously, so this function returns before matching finishes.
        AudioImportViewModel.backgroundScope.launch {
            matchLocalVoiceprintForReview(correctedSegments, viewModel, durationMs, app, audioSource)
        }
    }
}
