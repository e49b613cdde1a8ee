/*
 * Matches each speaker's centroid embedding against every voiceprint stored for the user, reading
 * the DAO once for all speakers. For each speaker it keeps the highest cosine score and records
 * that voiceprint only if the score reaches the threshold. Two speakers may map to the same
 * voiceprint, because matches are not made exclusive.
 */
package com.raltero.app.engine.voiceprint

import android.util.Log
import com.raltero.app.data.VoiceprintDao
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.util.DocumentTextUtil

/**
 * 批量匹配多个说话人与数据库中的声纹。
 *
 * @param voiceprintDao DAO
 * @param userId        当前用户 ID
 * @param speakerCentroids speakerId -> embedding
 * @param threshold     匹配阈值
 * @return              speakerId -> 匹配到的 VoiceprintInfo（未匹配的说话人不在结果中）
 */
suspend fun matchAllVoiceprints(
    voiceprintDao: VoiceprintDao,
    userId: String,
    speakerCentroids: Map<Int, FloatArray>,
    threshold: Float = VoiceprintManager.DEFAULT_THRESHOLD
): Map<Int, VoiceprintInfo> {
    val result = mutableMapOf<Int, VoiceprintInfo>()
    val voiceprints = voiceprintDao.getVoiceprintsListForUser(userId)

    for ((speakerId, embedding) in speakerCentroids) {
        var bestMatch: VoiceprintInfo? = null
        var bestScore = -1f

        for (vp in voiceprints) {
            // Voiceprints with no embedding are skipped, so a user with none stored leaves every
            // speaker unmatched.
            val stored = vp.embedding ?: continue
            val score = DocumentTextUtil.cosineSimilarity(embedding, stored)
            if (score > bestScore) {
                bestScore = score
                bestMatch = vp
            }
        }

        // bestMatch is null only when nothing was compared, and bestScore then stays -1, which a
        // threshold of -1 or lower would otherwise accept.
        if (bestScore >= threshold && bestMatch != null) {
            result[speakerId] = bestMatch
            Log.i("VoiceprintMatcher", "Batch match: speaker_$speakerId -> ${bestMatch.speakerName} (score=${"%.4f".format(bestScore)})")
        } else {
            Log.d("VoiceprintMatcher", "Batch match: speaker_$speakerId unmatched (bestScore=${"%.4f".format(bestScore)})")
        }
    }

    return result
}
