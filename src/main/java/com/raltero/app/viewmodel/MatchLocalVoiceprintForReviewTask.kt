/*
 * Matches each diarized speaker in an imported recording against stored voiceprints and writes the
 * results into the shared review state. run decodes the audio once and groups segments by
 * speakerId. For each speaker it computes an embedding from the longest segment, then either
 * adopts a known identity or saves a pending voiceprint. Display labels are applied to uiState
 * only when at least one speaker matched.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.TranscriptSegment
import com.raltero.app.engine.voiceprint.VoiceprintExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 回灌匹配"声纹档案"的后台任务。
 *
 *  - 每个说话人取最长片段提取声纹：命中本地声纹则回填身份标签，未命中则存为待标记声纹
 *  - 出现异常时在 catch 块释放 VoiceprintExtractor
 */
internal class MatchLocalVoiceprintForReviewTask(
    private val segments: List<TranscriptSegment>,
    private val app: Application,
    private val audioSource: String,
    private val durationMs: Long,
    private val viewModel: AudioImportViewModel
) {

    suspend fun run() {
        try {
            // Decoding happens once; both the longest-segment slice and the 30-second fallback are
            // cut from this single decodeResult.
            val decodeResult = withContext(Dispatchers.IO) {
                AudioImportDecoder.decodeAudio(audioSource, app)
            }
            if (!decodeResult.success) {
                AudioImportUtils.log("matchLocalVoiceprintForReview: PCM解码失败，跳过匹配: ${decodeResult.errorMsg}")
                return
            }

            withContext(Dispatchers.IO) {
                VoiceprintExtractor.prepareExtractor(app)
            }
            // prepareExtractor reports its outcome through isInitialized, so this check must
            // follow it.
            if (!VoiceprintExtractor.isInitialized) {
                AudioImportUtils.log("matchLocalVoiceprintForReview: 声纹提取器初始化失败，跳过匹配")
                return
            }

            // 按 speakerId 分组
            val bySpeaker = mutableMapOf<Int, MutableList<TranscriptSegment>>()
            for (seg in segments) {
                bySpeaker.getOrPut(seg.speakerId) { mutableListOf() }.add(seg)
            }
            // Only an empty segments list gets here, and that case goes to fallbackPending instead
            // of matching.
            if (bySpeaker.isEmpty()) {
                withContext(Dispatchers.IO) { fallbackPending() }
                return
            }

            // anyMatched decides whether uiState is touched at all; speakerLabels collects only
            // matched speakers' display labels.
            var anyMatched = false
            val speakerLabels = mutableMapOf<Int, String>()

            for ((speakerId, speakerSegs) in bySpeaker) {
                // Length is endMs - startMs, and on a tie the first segment wins. For 0-4000 and
                // 5000-12000 the second (7000 ms) is used.
                val longest = speakerSegs.maxByOrNull { it.endMs - it.startMs } ?: continue
                val segStart = longest.startMs
                val segEnd = longest.endMs
                var embeddingPcm = viewModel.extractSegmentPcm(decodeResult, segStart, segEnd)

                if (embeddingPcm == null) {
                    // 片段提取失败时，回退到音频前 30 秒做声纹提取
                    val fallbackEnd = minOf(durationMs, 30000L)
                    embeddingPcm = viewModel.extractSegmentPcm(decodeResult, 0L, fallbackEnd)
                    if (embeddingPcm != null) {
                        AudioImportUtils.log("matchLocalVoiceprintForReview: speaker=$speakerId 段[$segStart-${segEnd}ms,span=${segEnd - segStart}ms]过短，已回退前30秒提取声纹")
                    }
                }

                if (embeddingPcm == null) {
                    AudioImportUtils.log("matchLocalVoiceprintForReview: speaker=$speakerId 段过短且整段提取仍失败，跳过")
                    continue
                }

                // Embedding is CPU work on Dispatchers.Default; a null result skips only this
                // speaker.
                val embedding = withContext(Dispatchers.Default) { computeEmbedding(embeddingPcm) }
                if (embedding == null) {
                    AudioImportUtils.log("matchLocalVoiceprintForReview: speaker=$speakerId embedding提取失败，跳过")
                    continue
                }

                val match = SpeakerProfileManager.matchKnownSpeaker(embedding)
                if (match != null) {
                    anyMatched = true
                    // Profiles with category "user" show the fixed self label, and others keep
                    // their stored speakerLabel.
                    val displayLabel = if (match.category == "user") "我" else match.speakerLabel
                    speakerLabels[speakerId] = displayLabel
                    // speakerNames is keyed by diarization speakerId and holds the voiceprint id,
                    // not the display label.
                    AudioImportViewModel.speakerNames[speakerId] = match.speakerId
                    // 仅命中时更新样本音频
                    SpeakerProfileManager.updateSampleAudioNoSession(
                        app,
                        match.speakerId,
                        audioSource,
                        segStart,
                        segEnd,
                        "文件导入"
                    )
                    AudioImportUtils.log("matchLocalVoiceprintForReview: speaker=$speakerId -> 命中本地声纹[$displayLabel] (category=${match.category}, voiceprintId=${match.speakerId})")
                } else {
                    // 未匹配：存入声纹档案中，待标记
                    val pendingId = SpeakerProfileManager.savePendingSpeaker(
                        app,
                        embedding,
                        audioSource,
                        segStart,
                        segEnd
                    )
                    // Unmatched speakers still get the pending voiceprint id in speakerNames but
                    // no speakerLabels entry, so their cloud labels stay.
                    AudioImportViewModel.speakerNames[speakerId] = pendingId
                    withContext(Dispatchers.IO) { markPending(app) }
                    AudioImportUtils.log("matchLocalVoiceprintForReview: speaker=$speakerId 新声纹已存入声纹档案(待标记, voiceprintId=$pendingId)")
                }
            }

            if (anyMatched) {
                // 用 compareAndSet + copy 原子写回 uiState
                applyLabels(speakerLabels)
            } else {
                AudioImportUtils.log("matchLocalVoiceprintForReview: 无命中，保留云端标签")
            }

            // Reached only when the loop completes; the early returns and the exception path do
            // not call clearMatchCache.
            withContext(Dispatchers.IO) { clearMatchCache() }
        } catch (e: Exception) {
            AudioImportUtils.log("matchLocalVoiceprintForReview EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
            Log.e("AudioImportVM", "matchLocalVoiceprintForReview error: ${e.message}", e)
            // A failure while releasing is swallowed so it cannot escape the handler.
            try {
                VoiceprintExtractor.release()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Merges matched labels into segments and speakerRoles. proLabel takes the first key's role in
     * the merged map and cliLabel the second's. Only called with a non-empty map, so first()
     * always finds a key. Example: roles {0:A, 1:B} plus match {1:"我"} give proLabel A and
     * cliLabel "我".
     */
    private fun applyLabels(speakerLabels: Map<Int, String>) {
        while (true) {
        val state = AudioImportViewModel.uiState.value
        val updatedSegments = state.segments.map { seg ->
            speakerLabels[seg.speakerId]?.let { name -> seg.withSpeakerLabel(name) } ?: seg
        }
        val newSpeakerRoles = state.speakerRoles.toMutableMap().apply {
            for ((sid, label) in speakerLabels) put(sid, label)
        }
        val speakerKeys = newSpeakerRoles.keys.toList()
        val newProLabel = newSpeakerRoles[speakerKeys.first()] ?: state.proLabel
        val newCliLabel = if (speakerKeys.size >= 2) newSpeakerRoles[speakerKeys[1]] ?: state.cliLabel else state.cliLabel
        // Retry until no other writer changed uiState between the read and the write. The new
        // values are recomputed from each fresh read.
            if (AudioImportViewModel.uiState.compareAndSet(
                    state,
                    state.copy(
                        segments = updatedSegments,
                        proLabel = newProLabel,
                        cliLabel = newCliLabel,
                        speakerRoles = newSpeakerRoles
                    )
                )) break
        }
        AudioImportUtils.log("matchLocalVoiceprintForReview: 已回填 ${speakerLabels.size} 个说话人身份到REVIEW")
    }

}
