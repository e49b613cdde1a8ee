/*
 * Scans a user's completed sessions, turns each speaker's longest timed message (or the whole
 * recording when there are no timestamps) into a PCM slice, and extracts a voiceprint embedding
 * from it. discoverFromHistory drives the flow: it calls buildSpeakerSegments and then
 * extractSegmentEmbedding for each speaker. Each embedding is compared by cosine similarity
 * against the user's stored voiceprints and against ones found earlier in the same run. A score at
 * or above the configured threshold merges into the best match, and anything lower inserts a new
 * unlabeled voiceprint. If the session pass yields neither a match nor a new speaker,
 * discoverFromSpeakerProfiles repeats the matching with the centroid embeddings from
 * SpeakerProfileManager.
 */
package com.raltero.app.engine.voiceprint

import android.content.Context
import android.net.Uri
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.data.toByteArray
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.util.DocumentTextUtil
import java.io.File

/**
 * 声纹发现引擎——从沟通记录自动发现和创建声纹
 *
 * 工作原理：
 * 1. 遍历用户的所有会话记录 (audioUri 非空)
 * 2. 从 Message 中按 speakerId 分组，取每个 speaker 最长的行的时间段
 * 3. 截取该时间段的音频 PCM，调用 CAM++ 提取声纹
 * 4. 与已有声纹库匹配:
 *    - 匹配分数 >= 阈值 → 合并 embedding (已有声纹学习)
 *    - 匹配分数 < 阈值  → 创建新的未命名声纹
 * 5. 若会话中未得到任何声纹，则从 SpeakerProfileManager 补充
 */
object VoiceprintDiscovery {

    private const val TAG = "VoiceprintDiscovery"

    /**
     * 从单个会话的单个说话人提取声纹嵌入
     */
    suspend fun extractSegmentEmbedding(
        context: Context,
        segment: SpeakerSegment
    ): FloatArray? {
        // Any exception from decoding, slicing or extraction is logged and turned into a null
        // result, so callers only see null for every kind of failure.
        return try {
            val uri = Uri.parse(segment.audioUri)
            val result = AudioDecoder.decode(context, uri)
            val pcm = result.pcmBytes
            // A null or empty decode result means there is nothing to slice, so the method returns
            // null before any offsets are computed.
            if (pcm == null || pcm.isEmpty()) {
                Log.w(TAG, "No PCM data from audio: ${segment.audioUri}")
                return null
            }

            // 从 PCM 中切出该说话人的时间段
            // startMs/endMs 单位为毫秒，PCM 为 16kHz/16-bit
            val startMs = segment.startMs
            val endMs = segment.endMs

            // The untimed path is taken only when both bounds are zero or negative. A segment with
            // startMs 0 and a positive endMs still goes through the byte-offset slicing below.
            if (startMs <= 0 && endMs <= 0) {
                // 无时间戳：从开头取最多 320000 字节 (10s)
                val length = minOf(pcm.size, 320000)
                // 32000 bytes is one second at the stated 16 kHz/16-bit format, and it is the
                // minimum accepted on every path. Shorter audio returns null without calling the
                // extractor.
                if (length < 32000) {
                    Log.w(TAG, "Audio too short: $length bytes (min=32000)")
                    return null
                }
                return VoiceprintExtractor.extractEmbedding(pcm.copyOfRange(0, length))
            }

            // 毫秒 → 字节偏移 (16-bit = 2 bytes/sample, 16 samples/ms @ 16kHz)
            val startByte = (startMs * 16000 * 2 / 1000).toInt()
            val endByte = (endMs * 16000 * 2 / 1000).toInt()

            val sliceStart = maxOf(0, startByte)
            // sliceLength is zero or negative when endByte is at or before startByte, or when the
            // start lies beyond the decoded PCM. The short-segment branch below handles those
            // cases too.
            val sliceLength = minOf(pcm.size, endByte) - sliceStart

            if (sliceLength < 32000) {
                // 时间段太短，从起点向前扩展到足够长
                val halfNeeded = (32000 - sliceLength) / 2
                // Example with 160000 bytes of PCM and a 1000–1500 ms segment: sliceStart 32000,
                // sliceLength 16000, halfNeeded 8000, adjStart = max(0, min(24000, 128000)) =
                // 24000. The window 24000–56000 therefore pads the segment equally on both sides.
                // A negative sliceLength keeps the unpadded start instead.
                val adjStart = if (sliceLength < 0) sliceStart else maxOf(0, minOf(sliceStart - halfNeeded, pcm.size - 32000))
                val adjEnd = minOf(pcm.size, adjStart + 32000)
                val adjLength = adjEnd - adjStart

                // Near the end of the audio, the window is moved back so that it ends at pcm.size.
                // Audio under 1 s in total never passes this check.
                if (adjLength >= 32000) {
                    val slice = pcm.copyOfRange(adjStart, adjEnd)
                    return VoiceprintExtractor.extractEmbedding(slice)
                }
                Log.w(TAG, "Audio segment too short: $adjLength bytes (min=32000)")
                return null
            }

            // 取不超过 320000 字节 (10s) 的片段
            val usableLength = minOf(sliceLength, 320000)
            val segmentPcm = pcm.copyOfRange(sliceStart, sliceStart + usableLength)

            VoiceprintExtractor.extractEmbedding(segmentPcm)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to extract embedding from segment: ${e.message}")
            null
        }
    }

    /**
     * 将ASR识别结果中的 speakerId 分组，计算每个说话人的代表时间段
     */
    fun buildSpeakerSegments(
        messages: List<Message>,
        session: Session
    ): List<SpeakerSegment> {
        // Messages with a blank speakerId cannot be attributed to anyone, so they are excluded
        // before grouping. If all are blank, no segments are produced.
        val speakerMessages = messages.filter { it.speakerId.isNotBlank() }
        if (speakerMessages.isEmpty()) return emptyList()

        // 按 speakerId 分组
        val grouped = speakerMessages.groupBy { it.speakerId }

        // An empty scene name is replaced so that new voiceprints always carry a readable source
        // session name.
        val sceneName = session.sceneName.ifEmpty { "沟通记录" }

        // 检查是否有时间戳（新版录音有时间戳，旧版没有）
        val hasTimestamps = speakerMessages.any { it.startMs > 0 && it.endMs > 0 }

        // The timed or untimed mode is chosen once per session. If any single message has both
        // timestamps, the timed mode applies to all speakers.
        if (hasTimestamps) {
            // 新版录音：有时间戳，可以截取精确的时间段
            return grouped.mapNotNull { (speakerId, msgs) ->
                val withTime = msgs.filter { it.startMs > 0 && it.endMs > 0 }
                // In timed mode, a speaker whose messages all lack timestamps gets no segment at
                // all, rather than falling back to the whole recording.
                if (withTime.isEmpty()) return@mapNotNull null

                // When two durations are equal the earlier message is kept, because the comparison
                // uses >= in favour of the accumulator.
                val longest = withTime.reduce { a, b ->
                    if ((a.endMs - a.startMs) >= (b.endMs - b.startMs)) a else b
                }

                // groupBy keeps the order in which speakers first appear, so segments come out in
                // that order. Each speaker gets exactly one segment, pointing at the session's
                // audio URI.
                SpeakerSegment(
                    longest.startMs,
                    longest.endMs,
                    speakerId,
                    session.audioUri,
                    sceneName,
                    session.id,
                )
            }
        } else {
            // 旧版录音（无时间戳）：整段音频作为每个说话人的代表，用会话的 audioUri
            return grouped.map { (speakerId, _) ->
                SpeakerSegment(
                    0,
                    0,
                    speakerId,
                    session.audioUri,
                    sceneName,
                    session.id,
                )
            }
        }
    }

    /**
     * 格式化时间（毫秒→ MM:SS）
     */
    fun formatTimeRange(startMs: Long, endMs: Long): String {
        val startSec = startMs / 1000
        val endSec = endMs / 1000
        // Minutes are not wrapped into hours. For example, 3725000 ms gives 3725 s and is printed
        // as 62:05. The format uses the default locale.
        return String.format("%02d:%02d - %02d:%02d", startSec / 60, startSec % 60, endSec / 60, endSec % 60)
    }

    /**
     * 从所有历史沟通记录自动发现和创建声纹
     *
     * @param context 上下文
     * @return 发现统计结果
     */
    suspend fun discoverFromHistory(
        context: Context
    ): DiscoveryResult {
        // This cast assumes the application object is RalteRoApp. Any other application class
        // throws here, before any counting starts.
        val appDatabase = (context.applicationContext as RalteRoApp).database
        // The safe cast yields null for any other backend type, which leaves CloudService.userId
        // as the only source of the user id.
        val backend = BackendFactory.backend as? CtyunBackendAdapter
        // If no API client user id is available, the cloud user id is used as the user key.
        val userId = backend?.apiClient?.userId ?: CloudService.userId
        // Without a user id, nothing can be queried or stored, so all four counts are returned as
        // zero.
        if (userId.isEmpty()) {
            Log.w(TAG, "No userId, skipping discovery")
            return DiscoveryResult(0, 0, 0, 0)
        }

        // The extractor is initialised lazily. Only the first discovery run pays the setup cost.
        if (!VoiceprintExtractor.isInitialized) {
            VoiceprintExtractor.initialize(context)
        }

        // 获取用户所有已完成的正常会话
        val sessions = appDatabase.sessionDao().getNormalCompletedSessionsForUser(userId)
        Log.i(TAG, "Found ${sessions.size} completed sessions")
        // Returning here means the SpeakerProfileManager fallback does not run when the user has
        // no completed sessions.
        if (sessions.isEmpty()) return DiscoveryResult(0, 0, 0, 0)

        val existingVoiceprints = appDatabase.voiceprintDao().getVoiceprintsListForUser(userId)
        // Mutable copy — so newly discovered voiceprints can also be matched in subsequent iterations
        val allKnownVoiceprints = existingVoiceprints.toMutableList()
        // scanned counts every session visited, skipped counts sessions abandoned, and
        // matched/newSpeakers count per-speaker outcomes. A speaker whose extraction fails adds to
        // none of them.
        var scanned = 0
        var newSpeakers = 0
        var matched = 0
        var skipped = 0

        for (session in sessions) {
            scanned++
            try {
                val sessionAudioUri = session.audioUri
                if (sessionAudioUri.isBlank()) {
                    Log.d(TAG, "Session ${session.id}: no audioUri, skipping")
                    skipped++
                    continue
                }

                // 检查该URI的音频文件是否存在（file:// URI需要验证）
                val uri = Uri.parse(sessionAudioUri)
                // Only file URIs can be checked with File.exists here. Other schemes, such as
                // content URIs, go straight on and any failure surfaces in the decoder as a null
                // embedding.
                if (uri.scheme == "file") {
                    val path = uri.path ?: ""
                    if (!File(path).exists()) {
                        Log.d(TAG, "Session ${session.id}: audio file not found ($sessionAudioUri), skipping")
                        skipped++
                        continue
                    }
                }

                // 获取该会话的消息
                val messages = appDatabase.messageDao().getMessagesList(session.id)
                val segments = buildSpeakerSegments(messages, session)
                if (segments.isEmpty()) {
                    Log.d(TAG, "Session ${session.id}: no speaker info in messages, skipping")
                    skipped++
                    continue
                }

                Log.i(TAG, "Session ${session.id} (${session.sceneName}): ${segments.size} speakers found")

                // 处理每个说话人片段
                for (segment in segments) {
                    // Each speaker has its own try, so one failing segment does not abort the rest
                    // of the session or count the session as skipped.
                    try {
                        val embedding = extractSegmentEmbedding(context, segment)
                        if (embedding == null) {
                            Log.d(TAG, "Failed to extract embedding for speaker ${segment.speakerId} in session ${segment.sessionId}")
                            continue
                        }

                        // 与已有声纹库匹配
                        var bestScore = -1f
                        var bestMatch: VoiceprintInfo? = null

                        // The scan keeps the single highest cosine score. Starting from -1 means
                        // that any voiceprint with an embedding becomes the candidate.
                        for (known in allKnownVoiceprints) {
                            // Stored voiceprints without a decodable embedding are ignored for
                            // matching. Unlike the fallback, this loop does not compare embedding
                            // sizes.
                            val knownEmb = known.embedding ?: continue
                            val score = DocumentTextUtil.cosineSimilarity(embedding, knownEmb)
                            if (score > bestScore) {
                                bestScore = score
                                bestMatch = known
                            }
                        }

                        // The threshold is read for every segment from the admin config, with 0.55
                        // used when it is not set.
                        val threshold = AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)

                        // Example: best scores of 0.62 against a 0.55 threshold merge into the
                        // match. A score of 0.41, or no candidate at all (bestMatch null, score
                        // -1), creates a new voiceprint.
                        if (bestScore >= threshold && bestMatch != null) {
                            // 匹配到已有声纹 — 合并 embedding（学习）
                            val updated = bestMatch.mergeEmbedding(embedding)
                            appDatabase.voiceprintDao().updateVoiceprint(updated)
                            // Lookup is by reference, so the exact instance that was scored is
                            // replaced. Later segments then compare against the merged embedding.
                            allKnownVoiceprints[allKnownVoiceprints.indexOfFirst { it === bestMatch }] = updated
                            matched++
                            Log.i(TAG, "Speaker '${segment.speakerId}' matched existing '${bestMatch.speakerName}' (score=${"%.3f".format(bestScore)}), merged")
                        } else {
                            // 发现新说话人 — 创建未命名声纹
                            val id = "vp_disc_${System.currentTimeMillis()}_${segment.speakerId.take(8)}"
                            // The id combines the current time with at most the first 8 characters
                            // of the speaker id. The default name appends its last 2 characters.
                            val defaultName = "说话人${segment.speakerId.takeLast(2)}"
                            val embBytes = embedding.toByteArray()

                            // Both timestamps come from separate clock reads, so createdAt and
                            // updatedAt can differ by a few milliseconds.
                            val systemNow = System.currentTimeMillis()
                            val cloudTs = System.currentTimeMillis()

                            // 构建时间段描述
                            val timeRange = if (segment.startMs > 0 && segment.endMs > 0)
                                // A time range is recorded only for timed segments. Untimed ones
                                // (both bounds 0) get the whole-recording label.
                                formatTimeRange(segment.startMs, segment.endMs)
                            else "完整录音"

                            // The sample audio fields reuse the segment's URI and bounds, so the
                            // stored voiceprint points back at the exact audio it was built from.
                            val newVoiceprint = VoiceprintInfo(
                                id = id,
                                userId = userId,
                                speakerName = defaultName,
                                embeddingBytes = embBytes,
                                embeddingVersion = "campp_v1",
                                sampleCount = 1,
                                createdAt = systemNow,
                                updatedAt = cloudTs,
                                sourceType = "discovered",
                                sourceSessionId = segment.sessionId,
                                sourceSessionName = segment.sessionName,
                                sourceTimeRange = timeRange,
                                labeled = false,
                                sampleAudioPath = segment.audioUri,
                                sampleAudioStartMs = segment.startMs,
                                sampleAudioEndMs = segment.endMs,
                            )
                            appDatabase.voiceprintDao().insertVoiceprint(newVoiceprint)
                            // Adding the new voiceprint lets a later session's speaker match it
                            // instead of creating a duplicate.
                            allKnownVoiceprints.add(newVoiceprint)
                            newSpeakers++
                            Log.i(TAG, "Discovered new speaker: '${segment.speakerId}' (score=${"%.3f".format(bestScore)}) → created unlabeled voiceprint, audio=${segment.audioUri.take(50)}, ${segment.startMs}-${segment.endMs}ms")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error processing speaker ${segment.speakerId} in session ${session.id}: ${e.message}")
                    }
                }
            } catch (e: Exception) {
                // A session-level failure, such as a failed message query, counts the session as
                // skipped even if some of its speakers were already processed.
                Log.e(TAG, "Error processing session ${session.id}: ${e.message}")
                skipped++
            }
        }

        // Fallback: 从 SpeakerProfileManager 获取说话人特征作为补充数据源
        if (newSpeakers == 0 && matched == 0) {
            // The fallback runs only when no speaker in any session produced a match or a new
            // voiceprint. This includes the case where every session was skipped.
            Log.i(TAG, "No voiceprints from audio, falling back to SpeakerProfileManager")
            val (fallbackNew, fallbackMatched) = discoverFromSpeakerProfiles(context, userId, allKnownVoiceprints)
            newSpeakers += fallbackNew
            matched += fallbackMatched
        }

        Log.i(TAG, "Discovery complete: scanned=$scanned sessions, new=$newSpeakers, matched=$matched, skipped=$skipped")
        // scanned equals the number of completed sessions, whatever happened to each one.
        return DiscoveryResult(scanned, newSpeakers, matched, skipped)
    }

    /**
     * Fallback: 从 SpeakerProfileManager 中获取已知说话人特征
     * 当 discoverFromHistory 无法通过会话数据提取到声纹时，从 SpeakerProfileManager 补充
     */
    suspend fun discoverFromSpeakerProfiles(
        context: Context, userId: String,
        allKnownVoiceprints: List<VoiceprintInfo>
    ): Pair<Int, Int> {
        // These two counters become the pair returned to discoverFromHistory, which adds them to
        // its own totals.
        var newCount = 0
        var matchedCount = 0

        // 确保 SpeakerProfileManager 已加载当前用户数据
        SpeakerProfileManager.setCurrentUser(context, userId)

        // setCurrentUser runs first so that getSpeakers returns this user's profiles.
        val profiles = SpeakerProfileManager.getSpeakers()
        Log.i(TAG, "Fallback: ${profiles.size} known speakers in SpeakerProfileManager")
        if (profiles.isEmpty()) return Pair(0, 0)

        // Matching works on a copy, so replacements here do not change the list the caller passed
        // in.
        val knownList = allKnownVoiceprints.toMutableList()
        for (profile in profiles) {
            // Profiles with an empty centroid are skipped before the category check and are never
            // stored.
            val embedding = profile.centroidEmbedding.toFloatArray()
            if (embedding.isEmpty()) {
                Log.w(TAG, "Fallback: Speaker ${profile.speakerLabel} has empty embedding, skipping")
                continue
            }

            // 跳过用户自己的标记
            if (profile.category == "user") continue

            // 匹配已有声纹
            var bestScore = -1f
            var bestMatch: VoiceprintInfo? = null
            for (known in knownList) {
                val knownEmb = known.embedding ?: continue
                // Embeddings of a different length are skipped here rather than passed to
                // cosineSimilarity.
                if (knownEmb.size != embedding.size) continue
                val score = DocumentTextUtil.cosineSimilarity(embedding, knownEmb)
                if (score > bestScore) { bestScore = score; bestMatch = known }
            }

            // The same config key and default as the session pass decide whether a profile merges
            // or creates.
            val threshold = AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)
            // A merged voiceprint replaces its entry by reference, so a later profile that matches
            // the same voiceprint merges into the updated embedding.
            if (bestScore >= threshold && bestMatch != null) {
                val updated = bestMatch.mergeEmbedding(embedding)
                val db = (context.applicationContext as RalteRoApp).database
                db.voiceprintDao().updateVoiceprint(updated)
                knownList[knownList.indexOfFirst { it === bestMatch }] = updated
                matchedCount++
                Log.i(TAG, "Fallback: Speaker '${profile.speakerLabel}' matched '${bestMatch.speakerName}' (score=${"%.3f".format(bestScore)})")
            } else {
                // New entries take the profile's label as both the name and the source session
                // name, and its embedding count as sampleCount.
                val id = "vp_disc_${System.currentTimeMillis()}_${profile.speakerId.take(8)}"
                val embBytes = embedding.toByteArray()
                val systemNow = System.currentTimeMillis()
                val cloudTs = System.currentTimeMillis()
                val newVoiceprint = VoiceprintInfo(
                    id = id, userId = userId,
                    speakerName = profile.speakerLabel,
                    embeddingBytes = embBytes, embeddingVersion = "campp_v1",
                    sampleCount = profile.embeddingCount,
                    createdAt = systemNow, updatedAt = cloudTs,
                    sourceType = "discovered",
                    sourceSessionId = profile.sourceSessionId,
                    sourceSessionName = profile.speakerLabel,
                    sourceTimeRange = "历史录音",
                    labeled = false,
                    sampleAudioPath = profile.sampleAudioPath,
                    sampleAudioStartMs = profile.sampleAudioStartMs,
                    sampleAudioEndMs = profile.sampleAudioEndMs,
                )
                val db = (context.applicationContext as RalteRoApp).database
                // The new voiceprint is not added to the match list. Every profile is matched
                // only against voiceprints that existed before the fallback started.
                db.voiceprintDao().insertVoiceprint(newVoiceprint)
                newCount++
                Log.i(TAG, "Fallback: Discovered new speaker '${profile.speakerLabel}' (score=${"%.3f".format(bestScore)})")
            }
        }
        // The first value is the number of voiceprints created and the second is the number
        // merged, in the order the caller destructures them.
        return Pair(newCount, matchedCount)
    }
}
