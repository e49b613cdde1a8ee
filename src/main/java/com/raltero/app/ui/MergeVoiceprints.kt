/*
 * Merges one stored voiceprint into another. It loads both rows and folds the merged row's
 * embedding into the kept one. It records the merged id in the kept row's JSON list, then moves
 * utterance ownership, deletes the merged row and removes it from the speaker profiles. It then
 * reloads the user's voiceprints into labeled and unlabeled lists, drops stale suggested pairs and
 * marks the embedding cache as stale. Any exception is logged and shown through errorMessage, but
 * writes that finished before it stay in place.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.backend.BackendFactory

/**
 * 合并两条相似声纹：将 mergeId 的 embedding 融合到 keepId，
 * 迁移 mergeId 的所有 utterance 记录，然后删除 mergeId。
 */
internal suspend fun VoiceprintViewModel.mergeVoiceprints(context: Context, keepId: String, mergeId: String) {
    try {
        val app = context.applicationContext as RalteRoApp
        val db = app.database

        val keepEntity = db.voiceprintDao().getVoiceprint(keepId)
        val mergeEntity = db.voiceprintDao().getVoiceprint(mergeId)

        // If either id is missing, the merge stops here before any database write.
        if (keepEntity == null || mergeEntity == null) {
            _state.value = _state.value.copy(
                errorMessage = "合并失败：声纹不存在"
            )
            return
        }

        // 融合 embedding
        val mergedEntity = if (mergeEntity.embedding != null) {
            keepEntity.mergeEmbedding(mergeEntity.embedding!!)
        } else keepEntity

        // 记录已合并项
        val mergedFromList = try {
            // mergedFrom holds a JSON string array; for example ["a"] plus mergeId "b" becomes
            // ["a","b"], and an id already present is not added again.
            val existing: MutableList<String> = if (keepEntity.mergedFrom.isNotBlank()) {
                JsonParser.parseString(keepEntity.mergedFrom).asJsonArray.map { it.asString }.toMutableList()
            } else mutableListOf()
            if (!existing.contains(mergeId)) existing.add(mergeId)
            existing
        } catch (_: Exception) {
            // If the existing history cannot be parsed, it is replaced by a list holding only
            // mergeId.
            mutableListOf(mergeId)
        }

        val finalEntity = mergedEntity.copy(
            mergedFrom = Gson().toJson(mergedFromList),
            updatedAt = System.currentTimeMillis()
        )

        // 更新保留的声纹
        db.voiceprintDao().updateVoiceprint(finalEntity)

        // 迁移 mergeId 的所有 utterance 记录
        val migratedCount = db.speakerUtteranceDao().migrateOwnership(mergeId, keepId)

        // 删除被合并的声纹
        db.voiceprintDao().deleteVoiceprint(mergeId)

        // 从说话人档案中移除
        SpeakerProfileManager.removeSpeaker(context, mergeId)

        // The user id falls back to the cloud user id, the same lookup reIdentify uses.
        val liveUserId = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        val remaining = db.voiceprintDao().getVoiceprintsListForUser(liveUserId)
        // 更新配对列表
        val updatedPairs = _state.value.similarPairs.filter {
            it.voiceprintA.id != mergeId && it.voiceprintB.id != mergeId
        }

        val kept = remaining.filter { it.labeled }
        val unknowns = remaining.filter { !it.labeled }

        _state.value = _state.value.copy(
            labeledVoiceprints = kept,
            unlabeledVoiceprints = unknowns,
            similarPairs = updatedPairs,
            mergeResult = "已将「${mergeEntity.speakerName.ifBlank { "待标注" }}」并入「${keepEntity.speakerName.ifBlank { "待标注" }}」，迁移 $migratedCount 条历史发言"
        )

        Log.i(TAG, "mergeVoiceprints: $mergeId -> $keepId, migrated $migratedCount utterances")

        // 标记声纹缓存失效
        SpeakerEmbeddingEngine.cacheInvalidated = true
        Log.i("SpeakerEmbedding", "invalidateCacheStatic: voiceprint cache marked as stale by external modification")
    } catch (ex: Exception) {
        Log.e(TAG, "mergeVoiceprints failed: ${ex.message}", ex)
        _state.value = _state.value.copy(
            errorMessage = "合并失败: ${ex.message}"
        )
    }
}
