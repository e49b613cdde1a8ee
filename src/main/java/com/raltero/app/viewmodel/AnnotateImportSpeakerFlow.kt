/*
 * Saves the name a user gives to a speaker in an imported audio file into the voiceprint store,
 * writing the Room row and then the speaker profile. If the caller already holds a voiceprint id,
 * the row under that id is updated, or created when missing, and its sample clip is refreshed.
 * Otherwise a new id is made, stored in the speaker list and written back through the ref. In
 * every successful case the embedding cache is then flagged stale. Any exception is only logged.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.SpeakerEmbeddingEngine
import kotlin.jvm.internal.Ref
import java.util.UUID

/**
 * 标记导入音频中的说话人 - 写入声纹库(Room + JSON)
 */
internal suspend fun annotateImportSpeakerFlow(
    voiceprintId: Ref.ObjectRef<String?>,
    db: AppDatabase,
    speaker: EditableSegment?,
    name: String,
    app: Application,
    userId: String,
    speakerIndex: Int,
) {
    try {
        // Blank and null ids are treated the same, so an id of only spaces takes the new-record
        // branch.
        if (!voiceprintId.element.isNullOrBlank()) {
            val vpOfRecord = voiceprintId.element!!
            val existing = db.voiceprintDao().getVoiceprint(vpOfRecord)
            // A missing row is inserted under the same id, so later lookups by that id still
            // match.
            if (existing != null) {
                val updated = existing.copy(
                    displayLabel = name,
                    isReviewed = true,
                    updatedAt = System.currentTimeMillis(),
                    hasRealEmbedding = true,
                )
                db.voiceprintDao().updateVoiceprint(updated)
            } else {
                // Quality 1 and the "discovered" hint set these rows apart from the manual branch,
                // which uses 0 and "manual".
                val freshlyRecorded = VoiceprintInfo(
                    voiceprintId = vpOfRecord,
                    userId = userId,
                    displayLabel = name,
                    sampleSource = "文件导入",
                    qualityLevel = 1,
                    lastSeenAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                    summaryHint = "discovered",
                    isReviewed = true,
                    hasRealEmbedding = true,
                )
                db.voiceprintDao().insertVoiceprint(freshlyRecorded)
            }
            SpeakerProfileManager.renameSpeaker(app, vpOfRecord, name)

            // The sample clip is refreshed only when a scene name is cached; with no segment the
            // range is 0 to 0.
            val scene = AudioImportViewModel.cachedSceneName
            if (scene.isNotBlank()) {
                SpeakerProfileManager.updateSampleAudioNoSession(
                    context = app,
                    voiceprintId = vpOfRecord,
                    sceneName = scene,
                    startMs = speaker?.startMs ?: 0L,
                    endMs = speaker?.endMs ?: 0L,
                    source = "文件导入",
                )
            }
        } else {
            val identity = UUID.randomUUID().toString()
            db.voiceprintDao().insertVoiceprint(
                VoiceprintInfo(
                    voiceprintId = identity,
                    userId = userId,
                    displayLabel = name,
                    sceneName = AudioImportViewModel.cachedSceneName,
                    sampleSource = "文件导入",
                    qualityLevel = 0,
                    lastSeenAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                    summaryHint = "manual",
                    isReviewed = true,
                    sampleStartMs = speaker?.startMs ?: 0L,
                    sampleEndMs = speaker?.endMs ?: 0L,
                    hasRealEmbedding = true,
                )
            )
            SpeakerProfileManager.renameSpeaker(app, identity, name)
            // The slot at speakerIndex now holds the new voiceprint id, not the display name.
            AudioImportViewModel.speakerNames[speakerIndex] = identity
            // Writing the id back makes a repeat call for this speaker take the update path
            // instead of inserting a second record.
            voiceprintId.element = identity
            AudioImportUtils.log("annotateImportSpeaker: 新建声纹档案[$name] (voiceprintId=$identity)")
        }

        // 标记声纹缓存失效，下次使用时重新加载
        SpeakerEmbeddingEngine.cacheStale = true
        Log.i("SpeakerEmbedding", "invalidateCacheStatic: voiceprint cache marked as stale by external modification")
        AudioImportUtils.log("annotateImportSpeaker: speaker=$speakerIndex -> 已写入声纹库(Room+JSON)[$name] (voiceprintId=${voiceprintId.element})")
    } catch (e: Exception) {
        // The caller is not told of the failure, and if it happens after the insert the ref may
        // still be unset.
        Log.e("AudioImportVM", "annotateImportSpeaker 落库失败: ${e.message}", e)
    }
}
