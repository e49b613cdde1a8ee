package com.raltero.app.engine

import android.util.Log
import com.raltero.app.admin.AdminConfigManager

/**
 * 引擎侧的公共辅助方法。
 *
 * Only the signing members are here so far; the other members that engine files call on this
 * class (log, thresholds, frameSize ...) are added by the developers who bring those files in.
 */
object AgentBus {

    /** 星辰实时 ASR WebSocket 握手的 Authorization 头（GET，无查询串）。 */
    @JvmStatic
    fun buildAuthHeader(appId: String, appKey: String, path: String): String =
        AipaasAuth.buildAuthorization(appId, appKey, path, "GET")

    /** 星辰接口的 Authorization 头：GET [path]，可带查询串，[expiresSeconds] 秒内有效。 */
    @JvmStatic
    fun authorization(appId: String, appKey: String, path: String, query: String?, expiresSeconds: Int): String =
        AipaasAuth.buildAuthorization(appId, appKey, path, "GET", query, expiresSeconds)

    // 实时声纹聚类（SpeakerEmbeddingEngine）的参数，取自管理员配置 asr_common / asr_local。

    /** 每次提取声纹所累积的采样数（16 kHz）。 */
    @JvmStatic
    fun frameSize(): Int = (AdminConfigManager.speakerAccumulateSeconds * 16000).toInt()

    /** 帧的均方能量低于此值时不提取声纹；与离线转写的 VAD 能量阈值（0.002）相同。 */
    @JvmStatic
    fun energyThreshold(): Float = 0.002f

    @JvmStatic
    fun minEmbeddings(): Int = AdminConfigManager.voiceprintMinEmbeddingsBeforeNewSpeaker

    @JvmStatic
    fun matchThreshold(): Float = AdminConfigManager.voiceprintSimilarityThreshold

    @JvmStatic
    fun directThreshold(): Float = AdminConfigManager.voiceprintMaxSpeakerDiffScore

    @JvmStatic
    fun confirmThreshold(): Float = AdminConfigManager.voiceprintCandidateConfirmThreshold

    @JvmStatic
    fun rejectThreshold(): Float = AdminConfigManager.voiceprintMergeSimThreshold

    @JvmStatic
    fun ahcThreshold(): Float = AdminConfigManager.ahcClusterThreshold

    @JvmStatic
    fun maxHistory(): Int = AdminConfigManager.maxHistorySize

    /** 离线转写的调试日志（logcat）。 */
    @JvmStatic
    fun log(message: String) {
        Log.d("AgentBus", message)
    }

    /** 离线导入聚类：每个已有说话人至少累积这么多声纹后，才允许直接新建说话人。 */
    @JvmStatic
    fun minEmbeddingsPerSpeaker(): Int = AdminConfigManager.getInt("asr_import", "voiceprintMinEmbeddingsBeforeNewSpeaker", 3)

    /** 离线导入聚类：孤立说话人并入最近说话人所需的相似度。 */
    @JvmStatic
    fun isolatedMergeThreshold(): Float = AdminConfigManager.getFloat("asr_import", "voiceprintIsolatedMergeThreshold", 0.4f)
}
