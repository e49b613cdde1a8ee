package com.raltero.app.engine.asr

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ModelManager {

    // === 各模型类型的配置映射 ===
    private val modelInfoMap = mapOf(
        "realtime" to ModelInfo(
            type = "realtime",
            fileName = "asr_models.zip",
            downloadUrl = "${ApiEndpoints.BASE_URL}/models/asr_models.zip",
            description = "FunASR流式Paraformer-Large-Online INT8 (380MB)",
            requiredFiles = listOf(
                "encoder.int8.onnx", "decoder.int8.onnx",
                "tokens.txt", "cmvn.ark"
            )
        ),
        "offline" to ModelInfo(
            type = "offline",
            fileName = "asr_models.zip",
            downloadUrl = "${ApiEndpoints.BASE_URL}/models/asr_models.zip",
            description = "FunASR Paraformer-Large INT8 (226MB)",
            requiredFiles = listOf(
                "model.int8.onnx", "tokens.txt",
                "am.mvn", "config.yaml"
            )
        ),
        "voiceprint" to ModelInfo(
            type = "voiceprint",
            fileName = "3dspeaker_speech_eres2net_large_200k_sv_zh-cn_16k-common.onnx",
            downloadUrl = "${ApiEndpoints.BASE_URL}/models/3dspeaker_speech_eres2net_large_200k_sv_zh-cn_16k-common.onnx",
            description = "3D-Speaker声纹模型 (134MB)",
            requiredFiles = listOf(
                "3dspeaker_speech_eres2net_large_200k_sv_zh-cn_16k-common.onnx"
            )
        )
    )

    // === 公开 API ===
    fun getModelInfo(type: String): ModelInfo? = modelInfoMap[type]

    /**
     * 检查所有模型类型的更新
     */
    suspend fun checkAllUpdates(context: Context): List<UpdateCheckResult> =
        listOf("realtime", "offline", "voiceprint").map { type -> checkForUpdate(type, context) }

    /**
     * 下载模型（支持断点续传）
     * @param modelType 模型类型
     * @param progressCallback 进度回调 (0-100)
     */
    suspend fun downloadModel(
        context: Context,
        modelType: String,
        progressCallback: ((Int) -> Unit)? = null
    ): Result<File> = withContext(Dispatchers.IO) {
        ModelDownloadBlock(context, modelType, progressCallback)()
    }

    data class VisualModelManager(
        val version: String = "1",
        val generatedAt: String = "",
        val models: List<VisualModelEntry> = emptyList()
    )

    data class VisualModelEntry(
        val type: String,           // "realtime" / "offline" / "voiceprint"
        val name: String,
        val description: String = "",
        val downloadUrl: String,
        val expectedMd5: String = "",
        val fileSize: Long = 0,
        val requiredFiles: List<String> = emptyList(),
        val isRequired: Boolean = false
    )

    /**
     * 从服务端拉取模型配置清单
     *
     * @return 从服务端拉取的模型配置清单，失败返回 null
     */
    private suspend fun fetchRemoteManifest(): VisualModelManager? = withContext(Dispatchers.IO) {
        RemoteManifestFetch()()
    }

    /**
     * 版本更新时自动检查并下载新模型
     *
     * @param context 上下文
     * @param progressCallback 进度回调 (modelType, progress 0-100)
     * @return 检查+下载结果列表
     */
    suspend fun checkAndDownloadUpdates(
        context: Context,
        progressCallback: ((String, Int) -> Unit)? = null
    ): List<UpdateCheckResult> = withContext(Dispatchers.IO) {
        CheckAndDownloadUpdatesBlock(context, progressCallback)(this)
    }
}
