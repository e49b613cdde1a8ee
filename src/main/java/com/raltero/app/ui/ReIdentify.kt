/*
 * Compares every pair of the live user's voiceprints that carry embeddings, using cosine
 * similarity. Pairs at or above an admin-configured threshold are published as similarPairs,
 * sorted from most to least similar. Every exit path, including the early return and the failure
 * branch, clears isProcessing and processingMessage.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.cloud.CloudService
import com.raltero.app.util.DocumentTextUtil

/**
 * 再识别：重新对所有已存声纹的特征向量两两比对，找出高相似度配对。
 */
internal suspend fun VoiceprintViewModel.reIdentify(context: Context) {
    try {
        val app = context.applicationContext as RalteRoApp
        val db = app.database

        val liveUserId = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        val liveVoiceprints = db.voiceprintDao().getVoiceprintsWithEmbedding(liveUserId)
        // With fewer than two voiceprints no pair can exist, so any earlier pair list is cleared
        // and a notice is shown instead.
        if (liveVoiceprints.size < 2) {
            _state.value = _state.value.copy(
                isProcessing = false,
                processingMessage = "",
                discoveryMessage = "声纹数量不足（需至少2个有特征向量的声纹），无需再识别",
                similarPairs = emptyList()
            )
            return
        }

        val pairs = mutableListOf<VoiceprintPair>()
        // The defaults apply when the admin config gives no value: a pair needs 0.55 to be listed
        // and 0.72 to be marked high confidence.
        val threshold = AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)
        val highThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintHighConfidenceThreshold", 0.72f)

        for (i in liveVoiceprints.indices) {
            // j starts after i, so each unordered pair is compared once; for example, 4
            // voiceprints give 6 comparisons.
            for (j in i + 1 until liveVoiceprints.size) {
                val ea = liveVoiceprints[i].embedding
                val eb = liveVoiceprints[j].embedding
                if (ea != null && eb != null) {
                    val sim = if (ea.size == eb.size) {
                        val s = DocumentTextUtil.cosineSimilarity(ea, eb)
                        // A length mismatch or a similarity of exactly 0 becomes -1, which falls
                        // below any threshold greater than -1 and so is never listed.
                        if (s != 0f) s else -1f
                    } else -1f

                    // With the defaults, a similarity of 0.6 is listed but not high confidence,
                    // while 0.8 is both.
                    if (sim >= threshold) {
                        pairs.add(VoiceprintPair(
                            liveVoiceprints[i],
                            liveVoiceprints[j],
                            sim,
                            sim >= highThreshold
                        ))
                    }
                }
            }
        }
        pairs.sortByDescending { it.similarity }

        // The high-confidence count only adds a suffix to the message, and only when it is
        // nonzero.
        val hcCount = pairs.count { it.isHighConfidence }
        val pairCount = pairs.size
        _state.value = _state.value.copy(
            isProcessing = false,
            processingMessage = "",
            similarPairs = pairs,
            discoveryMessage = if (pairCount == 0) {
                "再识别完成：未发现疑似重复声纹"
            } else {
                "再识别完成：发现${pairCount}对疑似重复声纹" +
                    if (hcCount > 0) "（其中${hcCount}对高置信）" else ""
            }
        )
        Log.i(TAG, "reIdentify: ${pairs.size} pairs found")
    } catch (ex: Exception) {
        Log.e(TAG, "reIdentify failed: ${ex.message}", ex)
        _state.value = _state.value.copy(
            isProcessing = false,
            processingMessage = "",
            errorMessage = "再识别失败: ${ex.message}"
        )
    }
}
