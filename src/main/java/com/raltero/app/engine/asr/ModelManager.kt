package com.raltero.app.engine.asr

import android.content.Context
import android.util.Log
import com.raltero.app.ApiEndpoints
import com.raltero.app.engine.backend.BackendFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ModelManager {

    private fun calculateMd5(file: java.io.File): String {
        val digest = java.security.MessageDigest.getInstance("MD5")
        file.inputStream().use { stream ->
            val buf = ByteArray(8192)
            var read: Int
            while (stream.read(buf).also { read = it } != -1) {
                digest.update(buf, 0, read)
            }
        }
        return digest.digest().joinToString("") { b -> "%02x".format(b.toInt() and 0xff) }
    }

    /**
     * 从管理员配置获取模型信息
     * 下载地址从 AsrConfig 中读取，大小使用硬编码默认值
     */
    private fun getModelInfo(type: String): ModelInfo? {
        val config = AsrEngineFactory.asrConfig ?: AsrConfig()
        val baseUrl = BackendFactory.cachedBackend?.baseUrl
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

        return when (type) {
            "offline" -> {
                val url = config.localOfflineModelUrl
                ModelInfo(
                    type = type,
                    name = "offline_trans_zh.zip",
                    downloadUrl = resolveDownloadUrl(
                        primaryUrl = if (url.isNotEmpty()) url else "${ApiEndpoints.modelsUrl}/offline_trans_zh.zip",
                        fallbackUrl = "${ApiEndpoints.modelsUrl}/offline_trans_zh.zip"
                    ),
                    expectedMd5 = "",  // 不做 MD5 校验
                    expectedSize = 500L * 1024 * 1024
                )
            }
            "realtime" -> {
                val url = config.localRealtimeModelUrl
                ModelInfo(
                    type = type,
                    name = "zipformer2_zh.zip",
                    downloadUrl = resolveDownloadUrl(
                        primaryUrl = if (url.isNotEmpty()) url else "${ApiEndpoints.modelsUrl}/zipformer2_zh.zip",
                        fallbackUrl = "${ApiEndpoints.modelsUrl}/zipformer2_zh.zip"
                    ),
                    expectedMd5 = "",  // 不做 MD5 校验
                    expectedSize = 155L * 1024 * 1024
                )
            }
            "voiceprint" -> ModelInfo(type, "voiceprint_model.zip",
                                      resolveDownloadUrl(
                                          primaryUrl = "${ApiEndpoints.modelsUrl}/voiceprint_model.zip",
                                          fallbackUrl = "${ApiEndpoints.modelsUrl}/voiceprint_model.zip"
                                      ),
                                      "", 100L * 1024 * 1024)
            else -> null
        }
    }

    /** 保存版本文件到模型目录 */
    private fun saveVersionFile(modelDir: File, info: ModelInfo) {
        try {
            val version = ModelVersion(
                type = info.type,
                name = info.name,
                downloadUrl = info.downloadUrl,
                md5 = info.expectedMd5,
                size = info.expectedSize
            )
            val json = com.google.gson.Gson().toJson(version)
            File(modelDir, "model_version.json").writeText(json)
        } catch (e: Exception) {
            Log.w("ModelManager", "保存版本文件失败: ${e.message}")
        }
    }

    /** 检查模型更新；远程清单结果不参与判断，始终返回无更新 */
    suspend fun checkForUpdate(type: String, context: Context): ModelUpdateInfo {
        fetchRemoteManifest()
        return ModelUpdateInfo(type, false, "", "")
    }

    private suspend fun fetchRemoteManifest(): Map<String, Any>? = withContext(Dispatchers.IO) {
        null
    }

    suspend fun downloadModel(
        context: Context,
        type: String,
        onProgress: (Float) -> Unit,
    ): Result<File> = withContext(Dispatchers.IO) {
        runCatching { performModelDownload(context, type, onProgress) }
    }
}
