/*
 * Holds one speaker's voiceprint as a Room row, with its feature vector kept as bytes and decoded
 * on read. Updates never mutate the object: withEmbedding and mergeEmbedding return copies with a
 * fresh updatedAt, and two instances count as equal whenever their ids match.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 声纹信息实体，存储于 Room 数据库
 * 表名: voiceprints
 */
@Entity(tableName = "voiceprints")
data class VoiceprintInfo(
    @PrimaryKey
    val id: String,                // 声纹ID

    val userId: String = "",       // 所属用户ID
    val orgId: String = "",        // 所属租户ID
    val speakerName: String = "",  // 说话人姓名
    val org: String = "",          // 所属组织
    val title: String = "",        // 职位
    val sampleAudioPath: String = "", // 样本音频路径

    // 特征向量以 byte[] 存储（float array -> byte buffer）
    val embeddingBytes: ByteArray? = null,

    val embeddingVersion: String = "",  // 特征模型版本号
    val sampleCount: Int = 1,           // 样本数量（用于动态融合）
    val createdAt: Long = System.currentTimeMillis(),   // 创建时间戳
    val updatedAt: Long = System.currentTimeMillis(),   // 最后更新时间
    val sourceType: String = "manual",  // 来源类型，默认 "manual"
    val sourceSessionId: String = "",   // 来源会议session_id
    val sourceSessionName: String = "", // 来源会议名称
    val sourceTimeRange: String = "",   // 来源时间范围
    val labeled: Boolean = true,        // 是否已标注
    val sampleAudioStartMs: Long = 0,   // 样本音频开始时间(ms)
    val sampleAudioEndMs: Long = 0,     // 样本音频结束时间(ms)
    val isMe: Boolean = false,          // 是否为用户自身（个人声纹）
    val isConfirmed: Boolean = false,  // 是否已确认
    val sampleAudioUrl: String = "",   // 样本音频远端URL

    val speakerSummary: String = "",          // 声纹关联说话人摘要

    val summaryUpdatedAt: Long = 0,           // 摘要更新时间戳（ms）

    val mergedFrom: String = ""               // 合并来源
) {

    /**
     * Decodes embeddingBytes on each read and is null when no bytes are stored.
     */
    val embedding: FloatArray?
        get() = embeddingBytes?.toFloatArray()

    /**
     * Always throws, so any change to the vector must go through the copy-returning methods below.
     */
    fun setEmbedding(embedding: FloatArray?) {
        throw UnsupportedOperationException("VoiceprintInfo is immutable. Use withEmbedding() or mergeEmbedding() instead.")
    }

    fun withEmbedding(newEmb: FloatArray): VoiceprintInfo {
        return copy(
            embeddingBytes = newEmb.toByteArray(),
            updatedAt = System.currentTimeMillis()
        )
    }

    /**
     * With no stored vector, the new one is taken as is and sampleCount restarts at 1.
     */
    fun mergeEmbedding(newEmbedding: FloatArray): VoiceprintInfo {
        val oldEmbedding = this.embedding ?: return copy(
            embeddingBytes = newEmbedding.toByteArray(),
            sampleCount = 1,
            updatedAt = System.currentTimeMillis()
        )

        val dim = oldEmbedding.size.coerceAtMost(newEmbedding.size)
        // An empty old or new vector also means the new vector replaces the old one, with the
        // count reset to 1.
        if (dim == 0) return copy(
            embeddingBytes = newEmbedding.toByteArray(),
            sampleCount = 1,
            updatedAt = System.currentTimeMillis()
        )

        // 按已有样本数加权融合新旧特征向量
        val alpha = sampleCount.toFloat() / (sampleCount + 1).toFloat()
        // The result keeps the old length, so old values past the shared length stay unchanged and
        // extra new values are dropped. With sampleCount 3, alpha is 0.75, so each value becomes
        // 0.75·old + 0.25·new and the count becomes 4.
        val merged = FloatArray(oldEmbedding.size) { i ->
            if (i < dim) {
                oldEmbedding[i] * alpha + newEmbedding[i] * (1 - alpha)
            } else oldEmbedding[i]
        }

        return copy(
            embeddingBytes = merged.toByteArray(),
            sampleCount = sampleCount + 1,
            updatedAt = System.currentTimeMillis()
        )
    }

    /**
     * Only id is compared, so copies with different vectors or timestamps are equal, and hashCode
     * matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VoiceprintInfo
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}
