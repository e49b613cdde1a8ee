/*
 * Finds the user's stored voiceprint with the highest cosine similarity to one embedding and wraps
 * it in a MatchResult. The third MatchResult argument is true whenever no voiceprint is accepted.
 */
package com.raltero.app.engine.voiceprint

import android.util.Log
import com.raltero.app.data.VoiceprintDao
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.util.DocumentTextUtil

/**
 * 将 embedding 与当前用户已注册的全部声纹做余弦相似度匹配。
 *
 * @param userId    当前用户 ID
 * @param embedding 待匹配的向量
 * @param threshold 最低相似度阈值
 * @return          匹配结果，包含最佳匹配声纹（若有）及最高分
 */
suspend fun matchVoiceprint(
    voiceprintDao: VoiceprintDao,
    userId: String,
    embedding: FloatArray,
    threshold: Float = VoiceprintManager.DEFAULT_THRESHOLD
): MatchResult {
    val voiceprints = voiceprintDao.getVoiceprintsListForUser(userId)
    if (voiceprints.isEmpty()) {
        Log.d("VoiceprintMatcher", "No registered voiceprints for user=$userId")
        // With nothing registered, the score reported is 0 rather than -1.
        return MatchResult(null, 0f, true)
    }

    var bestMatch: VoiceprintInfo? = null
    var bestScore = -1f

    for (vp in voiceprints) {
        val stored = vp.embedding ?: continue
        val score = DocumentTextUtil.cosineSimilarity(embedding, stored)
        if (score > bestScore) {
            bestScore = score
            bestMatch = vp
        }
    }

    // For example, a best score of 0.72 against a threshold of 0.7 is accepted. If every stored
    // embedding is null, bestScore stays -1 and bestMatch stays null.
    val accepted = bestScore >= threshold
    if (accepted) {
        Log.i("VoiceprintMatcher", "Matched speaker: ${bestMatch?.speakerName} (score=${"%.4f".format(bestScore)}, threshold=$threshold)")
    } else {
        Log.d("VoiceprintMatcher", "No match found (bestScore=${"%.4f".format(bestScore)}, threshold=$threshold)")
    }

    // A rejected match still reports its bestScore, so a caller can see how close it came.
    return MatchResult(
        if (accepted) bestMatch else null,
        bestScore,
        !accepted
    )
}
