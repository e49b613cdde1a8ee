/*
 * Saves a user-entered name, organization and title on a voiceprint, then updates the speaker
 * label mapping, the two voiceprint lists in _state and the embedding engine's cache flag to
 * match. The steps run in order with no rollback, so an exception partway leaves earlier writes in
 * place and only sets an error message.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.backend.BackendFactory

/**
 * Label a voiceprint with a speaker name.
 */
suspend fun VoiceprintViewModel.labelVoiceprint(context: Context, voiceprint: VoiceprintInfo, name: String, org: String, title: String) {
    try {
        val db = (context.applicationContext as RalteRoApp).database
        val updated = voiceprint.copy(
            speakerName = name,
            org = org,
            title = title,
            updatedAt = System.currentTimeMillis(),
            labeled = true,
            isConfirmed = true
        )
        db.voiceprintDao().updateVoiceprint(updated)

        // 同步更新说话人标签映射
        SpeakerProfileManager.updateSpeakerLabel(context, voiceprint.id, name, org, title)

        // Refresh lists
        val myUserId = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        // The user id comes from the backend's apiClient, falling back to CloudService.userId when
        // any link there is null.
        val all = db.voiceprintDao().getVoiceprintsListForUser(myUserId)
        // Both lists come from one query split on labeled, so each voiceprint lands in exactly
        // one.
        _state.value = _state.value.copy(
            labeledVoiceprints = all.filter { it.labeled },
            unlabeledVoiceprints = all.filter { !it.labeled },
            successMessage = "已标注「$name」，后续录音将自动匹配此声纹"
        )

        // 新标注生效：通知声纹引擎缓存失效
        SpeakerEmbeddingEngine.cacheInvalidated = true
        Log.i("SpeakerEmbedding", "invalidateCacheStatic: voiceprint cache marked as stale by external modification")

        Log.i(TAG, "Voiceprint labeled: ${voiceprint.id} -> $name (org=$org, title=$title)")
    } catch (e: Exception) {
        Log.e(TAG, "Label failed: ${e.message}")
        _state.value = _state.value.copy(errorMessage = "标注失败: ${e.message}")
    }
}
