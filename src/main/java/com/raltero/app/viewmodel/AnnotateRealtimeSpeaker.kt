/*
 * Records a user-chosen name for a speaker heard in the live session, writing it both into the
 * Room voiceprint table and into SpeakerProfileManager's profiles under one voiceprint id. When
 * vpId already holds an id, that record is renamed or inserted and given the session recording
 * clip. Otherwise the engine's centroid is enrolled and matched to find an id, and a random UUID
 * is used when nothing matches. The chosen id goes back to the caller through vpId and into
 * sessionSpeakerProfiles. Every path that finishes ends by marking the embedding cache stale and
 * refreshing state, and any exception is logged and swallowed.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.backend.BackendFactory
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * 标注说话人后"保存即入档" — 统一用真实 voiceprintId 做 key
 *
 * 流程：
 *   1. 有 centroid → 存入 SpeakerProfileManager
 *   2. 有音频 → 保存音频样本
 *   3. 统一写入 Room，key 用 voiceprintId
 */
suspend fun SessionViewModel.annotateRealtimeSpeaker(engineId: Int?, vpId: Ref.ObjectRef<String?>, name: String, speakerIdStr: String) {
    try {
        val ctx: Application = getApplication()
        val vpClient = BackendFactory.backend
        val effectiveUserId = vpClient?.config?.userId ?: CloudService.userId
        val dao = database.voiceprintDao()
        val sessionId = uiState.value.sessionId
        // timeRange is a (startMs, endMs) pair for this engine speaker. When engineId is null or
        // has no entry, both sample bounds fall back to 0L.
        val timeRange = engineId?.let { speakerSegmentTimeRanges[it] }
        // 录音文件路径
        val recordingFile = if (sessionId.isNotBlank()) {
            "file://${ctx.filesDir}/recordings/${sessionId}.wav"
        } else ""

        // ===== 确定统一的 voiceprintId（复用 vpId 或创建新的）=====
        if (!vpId.element.isNullOrBlank()) {
            // 已有声纹档案，直接更新名字
            val voiceprintId = vpId.element!!
            // The existing id may be missing from Room. In that case a row is inserted with
            // qualityScore 1 and captureMode "discovered", but it has no sample audio fields.
            val existingVp = dao.getVoiceprint(voiceprintId)
            if (existingVp != null) {
                // copy keeps every other stored field, such as sample audio and createdAt, and
                // changes only the name, timestamp and the two flags.
                dao.updateVoiceprint(existingVp.copy(
                    speakerName = name,
                    updatedAt = System.currentTimeMillis(),
                    isActive = true,
                    isConfirmed = true
                ))
            } else {
                // 档案不在 Room 中，这里补入 Room
                dao.insertVoiceprint(VoiceprintInfo(
                    id = voiceprintId, userId = effectiveUserId,
                    speakerName = name,
                    qualityScore = 1,
                    createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis(),
                    captureMode = "discovered", sourceSessionId = sessionId,
                    sourceSceneName = uiState.value.sceneName,
                    isActive = true,
                    isConfirmed = true
                ))
            }
            // 同步更新 JSON — 以 voiceprintId 为主键统一重命名
            SpeakerProfileManager.renameSpeaker(ctx, voiceprintId, name)
            // 已有档案也补充录音文件
            if (recordingFile.isNotBlank()) {
                // For example, a timeRange of (1200, 4800) attaches the 1200–4800 ms span of the
                // session wav to this profile. A blank sessionId skips this step.
                SpeakerProfileManager.updateSampleAudio(ctx, voiceprintId,
                    audioFile = recordingFile,
                    audioStartMs = timeRange?.first ?: 0L,
                    audioEndMs = timeRange?.second ?: 0L,
                    sessionId = sessionId,
                    sceneName = uiState.value.sceneName
                )
            }
        } else {
            // Step 1: 存入 SpeakerProfileManager — centroid 有就用，没有换个 ID 兜底
            val centroid = engineId?.let {
                // A failing lookup becomes null rather than reaching the outer catch, so the flow
                // drops through to the UUID fallback.
                try { speakerRegistry.getSpeakerCentroids()[it] } catch (_: Exception) { null }
            }

            if (centroid != null) {
                // 标准途径：有 centroid 特征向量，注册到声纹矩阵
                val role = try { speakerRegistry.getSpeakerRole(engineId ?: 0) } catch (_: Exception) { null } ?: "client"
                // Looks up key "vp_<engineId>", e.g. "vp_3". The result is an empty string when
                // absent; the typed name is applied afterwards through renameSpeaker.
                val displayName = uiState.value.confirmedRoles["vp_$engineId"] ?: ""
                SpeakerProfileManager.enrollSpeaker(
                    ctx, engineId ?: 0, centroid, role, displayName,
                    sceneInferred = false, sourceSceneId = uiState.value.sceneId,
                    audioFile = recordingFile,
                    audioStartMs = timeRange?.first ?: 0L,
                    audioEndMs = timeRange?.second ?: 0L,
                    sourceSessionId = sessionId,
                    sourceSceneName = uiState.value.sceneName
                )

                // The freshly enrolled centroid is matched against known profiles. Only a non-null
                // match supplies the id; otherwise vpId stays blank and the UUID branch below
                // runs.
                val matchedSpeaker = SpeakerProfileManager.matchKnownSpeaker(centroid)
                if (matchedSpeaker != null) {
                    // ===== 匹配成功，进入档案写入流程 =====
                    SpeakerProfileManager.renameSpeaker(ctx, matchedSpeaker.speakerId, name)
                    // A failed sync is ignored so that the direct DAO write below still runs.
                    try {
                        SpeakerProfileManager.syncToRoom(ctx)
                    } catch (_: Exception) {
                    }
                    try {
                        // Checks again because the sync may or may not have produced the row. A
                        // new row here carries the sample clip, quality 1 and "discovered".
                        val existing = dao.getVoiceprint(matchedSpeaker.speakerId)
                        if (existing == null) {
                            dao.insertVoiceprint(VoiceprintInfo(
                                id = matchedSpeaker.speakerId, userId = effectiveUserId,
                                speakerName = name,
                                sampleAudio = recordingFile,
                                sampleStartMs = timeRange?.first ?: 0L,
                                sampleEndMs = timeRange?.second ?: 0L,
                                qualityScore = 1,
                                createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis(),
                                captureMode = "discovered", sourceSessionId = sessionId,
                                sourceSceneName = uiState.value.sceneName,
                                isActive = true,
                                isConfirmed = true
                            ))
                        } else {
                            dao.updateVoiceprint(existing.copy(
                                speakerName = name, updatedAt = System.currentTimeMillis(),
                                isActive = true, isConfirmed = true
                            ))
                        }
                    } catch (_: Exception) {
                    }
                    // Maps the engine's speaker number to the voiceprint id for the rest of the
                    // session.
                    if (engineId != null) sessionSpeakerProfiles[engineId] = matchedSpeaker.speakerId
                    vpId.element = matchedSpeaker.speakerId
                    Log.i("SessionViewModel", "annotateRealtimeSpeaker: 新建声纹档案[带特征][$name] (voiceprintId=${vpId.element})")
                }
            }

            // vpId was blank on entry to this branch, so this runs both when there is no centroid
            // and when no match was found.
            if (vpId.element.isNullOrBlank()) {
                // 没有 centroid 或者未匹配到已知说话人 → 生成 UUID 兜底
                val fallbackId = UUID.randomUUID().toString()
                // qualityScore 0 and captureMode "manual" set these rows apart from matched ones,
                // which use 1 and "discovered".
                dao.insertVoiceprint(VoiceprintInfo(
                    id = fallbackId, userId = effectiveUserId,
                    speakerName = name,
                    sampleAudio = recordingFile,
                    sampleStartMs = timeRange?.first ?: 0L,
                    sampleEndMs = timeRange?.second ?: 0L,
                    qualityScore = 0,
                    createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis(),
                    captureMode = "manual", sourceSessionId = sessionId,
                    sourceSceneName = uiState.value.sceneName,
                    isActive = true,
                    isConfirmed = true
                ))
                // 同步写入 JSON
                SpeakerProfileManager.renameSpeaker(ctx, fallbackId, name)
                if (engineId != null) sessionSpeakerProfiles[engineId] = fallbackId
                vpId.element = fallbackId
                Log.i("SessionViewModel", "annotateRealtimeSpeaker: 新建声纹档案[无特征兜底][$name] (voiceprintId=$fallbackId)")
            }
        }

        // Invalidate voiceprint cache after external modification
        SpeakerEmbeddingEngine.cacheStale = true
        Log.i("SpeakerEmbedding", "invalidateCacheStatic: voiceprint cache marked as stale by external modification")
        // This runs after the stale flag is set, on every path that did not throw.
        refreshVoiceprintState()

        Log.i("SessionViewModel", "annotateRealtimeSpeaker: speaker=$speakerIdStr -> 已写入声纹库(Room+JSON)[$name] (voiceprintId=${vpId.element})")
    } catch (e: Exception) {
        // A failure here stops all remaining steps, so Room and JSON may be partly updated and
        // vpId may already have changed. The caller gets no signal.
        android.util.Log.e("SessionViewModel", "annotateRealtimeSpeaker 落库失败: ${e.message}", e)
    }
}
