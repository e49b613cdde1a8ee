package com.raltero.app.engine.voiceprint

import android.util.Log
import com.raltero.app.data.VoiceprintDao
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.data.toByteArray

/**
 * 注册或更新声纹。
 *
 * 若给定 userId + speakerName 已存在，则合并 embedding；
 * 否则插入一条新记录。
 *
 * @param voiceprintDao DAO
 * @param userId        当前用户 ID
 * @param speakerName   声纹对应的人名
 * @param embedding     embedding 向量
 * @param orgId         组织 ID（可选）
 * @param sampleAudioPath 样本音频文件路径（可选）
 * @param embeddingVersion embedding 模型版本标识
 * @return              VoiceprintInfo 最终写入的记录
 */
suspend fun registerOrUpdateVoiceprint(
    voiceprintDao: VoiceprintDao,
    userId: String,
    speakerName: String,
    embedding: FloatArray,
    orgId: String = "",
    sampleAudioPath: String = "",
    embeddingVersion: String = VoiceprintManager.EMBEDDING_VERSION
): VoiceprintInfo {
    // Lookup is by userId plus speakerName only. On an existing record, orgId, sampleAudioPath and
    // embeddingVersion are not applied here.
    val existing = voiceprintDao.getVoiceprintByName(userId, speakerName)
    val voiceprint = if (existing != null) {
        existing.mergeEmbedding(embedding)
    } else {
        VoiceprintInfo(
            id = "vp_${System.currentTimeMillis()}_${speakerName.hashCode()}",
            userId = userId,
            orgId = orgId,
            speakerName = speakerName,
            sampleAudioPath = sampleAudioPath,
            embeddingBytes = embedding.toByteArray(),
            embeddingVersion = embeddingVersion,
            sampleCount = 1
        )
    }
    // The same insert call handles both new and merged records. The logged sampleCount is 1 for a
    // new record.
    voiceprintDao.insertVoiceprint(voiceprint)
    Log.i("VoiceprintMatcher", "Registered/updated voiceprint: $speakerName (sampleCount=${voiceprint.sampleCount})")
    return voiceprint
}
