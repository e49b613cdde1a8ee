/*
 * Builds download descriptors for the "offline", "realtime" and "voiceprint" models from whatever
 * config AsrEngineFactory has cached at call time, so calling loadAsrConfigAsync first lets admin
 * URLs take effect. Any non-https address is replaced with a fixed file under
 * ApiEndpoints.modelsBaseUrl. Downloads and update runs are handed to block objects invoked on the
 * IO dispatcher. Helpers here hash a file with MD5 and write model_version.json. Update checks
 * fetch the remote manifest but ignore it, so every check reports no update.
 */
package com.raltero.app.engine.asr

import android.content.Context
import android.util.Log
import com.raltero.app.ApiEndpoints
import com.raltero.app.engine.backend.BackendFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ModelManager {

    // === 公开 API ===
    /**
     * 从管理员配置获取模型信息
     * 下载地址从 AsrConfig 中读取，大小使用硬编码默认值
     */
    fun getModelInfo(type: String): ModelInfo? {
        // With no config loaded yet, an all-empty config is used, so both configurable URLs fall
        // back to the defaults under modelsBaseUrl.
        val config = AsrEngineFactory.asrConfig ?: AsrConfig(false, "", "", "", false, "", "", false, "", "", "")
        val baseUrl = BackendFactory.backend?.baseUrl
            ?: ApiEndpoints.baseUrl

        fun resolveDownloadUrl(primaryUrl: String, fallbackUrl: String): String {
            if (primaryUrl.startsWith("https://", ignoreCase = true)) {
                return primaryUrl
            }
            Log.w(
                "ModelManager",
                "模型下载地址非 https，已回退到安全默认地址：原始=$primaryUrl 回退=$fallbackUrl"
            )
            return fallbackUrl
        }

        // Unknown types return null. Expected sizes are fixed byte counts: offline is
        // 500*1024*1024 = 524,288,000, realtime is 155*1024*1024 = 162,529,280, and voiceprint is
        // 100*1024*1024 = 104,857,600.
        return when (type) {
            "offline" -> {
                val url = config.localOfflineModelUrl
                ModelInfo(
                    type,
                    "offline_trans_zh.zip",
                    resolveDownloadUrl(
                        primaryUrl = if (url.isNotEmpty()) url else "${ApiEndpoints.modelsBaseUrl}/offline_trans_zh.zip",
                        fallbackUrl = "${ApiEndpoints.modelsBaseUrl}/offline_trans_zh.zip"
                    ),
                    // expectedMd5 为空：不做 MD5 校验
                    500L * 1024 * 1024
                )
            }
            "realtime" -> {
                val url = config.localRealtimeModelUrl
                ModelInfo(
                    type,
                    "zipformer2_zh.zip",
                    resolveDownloadUrl(
                        primaryUrl = if (url.isNotEmpty()) url else "${ApiEndpoints.modelsBaseUrl}/zipformer2_zh.zip",
                        fallbackUrl = "${ApiEndpoints.modelsBaseUrl}/zipformer2_zh.zip"
                    ),
                    // expectedMd5 为空：不做 MD5 校验
                    155L * 1024 * 1024
                )
            }
            "voiceprint" -> ModelInfo(type, "voiceprint_model.zip",
                                      resolveDownloadUrl(
                                          primaryUrl = "${ApiEndpoints.modelsBaseUrl}/voiceprint_model.zip",
                                          fallbackUrl = "${ApiEndpoints.modelsBaseUrl}/voiceprint_model.zip"
                                      ),
                                      100L * 1024 * 1024)
            else -> null
        }
    }

    /**
     * Reads in 8 KB chunks so large model archives never sit in memory at once; the result is 32
     * lowercase hex characters.
     */
    internal fun calculateMd5(file: java.io.File): String {
        val digest = java.security.MessageDigest.getInstance("MD5")
        file.inputStream().use { stream ->
            val buf = ByteArray(8192)
            var read: Int
            while (stream.read(buf).also { read = it } != -1) {
                digest.update(buf, 0, read)
            }
        }
        // Masking with 0xff keeps negative bytes to two digits: byte -1 formats as "ff" instead of
        // "ffffffff".
        return digest.digest().joinToString("") { b -> "%02x".format(b.toInt() and 0xff) }
    }

    /** 保存版本文件到模型目录 */
    internal fun saveVersionFile(modelDir: File, info: ModelInfo) {
        // Errors are only logged, so a failed write never fails the download that called it.
        try {
            val version = ModelVersion(
                info.type,
                info.version,
                info.downloadUrl,
                info.expectedMd5,
                info.expectedSize
            )
            val json = com.google.gson.Gson().toJson(version)
            // Any existing version file in the directory is overwritten.
            File(modelDir, "model_version.json").writeText(json)
        } catch (e: Exception) {
            Log.w("ModelManager", "保存版本文件失败: ${e.message}")
        }
    }

    /** 检查模型更新；远程清单结果不参与判断，始终返回无更新 */
    suspend fun checkForUpdate(type: String, context: Context): UpdateCheckResult {
        // The manifest is still fetched over the network on every call, once per type when called
        // through checkAllUpdates, but its result is discarded.
        fetchRemoteManifest()
        return UpdateCheckResult(type, false, "", "")
    }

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
        // The whole download runs inside the block on the IO dispatcher; its Result carries the
        // model file or the failure.
        ModelDownloadBlock(context, modelType, progressCallback)()
    }

    /**
     * Shape of the remote model manifest: a version string, a generation time and the list of
     * model entries.
     */
    data class VisualModelManager(
        val version: String = "1",
        val generatedAt: String = "",
        val models: List<VisualModelEntry> = emptyList()
    )

    /**
     * One manifest entry describing a downloadable model, its expected hash and size, and the
     * files it must contain.
     */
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
        // The IO coroutine scope itself is passed to the block along with the per-type progress
        // callback.
        CheckAndDownloadUpdatesBlock(context, progressCallback)(this)
    }
}
