/*
 * Loads the current user's voiceprints and splits them into labeled and unlabeled lists in the
 * view model state, after first initializing the voiceprint extractor if needed.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.voiceprint.VoiceprintExtractor

internal suspend fun VoiceprintViewModel.loadVoiceprintsData(context: Context) {
    try {
        val app = context.applicationContext as RalteRoApp
        val db = app.database
        // 确保使用正确的用户 ID
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // 确保 VoiceprintExtractor 已初始化
        val extractor = VoiceprintExtractor
        // Initialization runs before the query, so voiceprintModelReady shows its result.
        if (!VoiceprintExtractor.isInitialized) {
            extractor.initialize(context)
        }
        val allVps = db.voiceprintDao().getVoiceprintsListForUser(userId)
        _state.value = _state.value.copy(
            labeledVoiceprints = allVps.filter { it.labeled },
            unlabeledVoiceprints = allVps.filter { !it.labeled },
            voiceprintModelReady = VoiceprintExtractor.isInitialized
        )
    } catch (e: Exception) {
        // A failure here is only logged; the earlier lists stay and no errorMessage is set.
        Log.e(TAG, "Failed to load voiceprints: ${e.message}")
    }
}
