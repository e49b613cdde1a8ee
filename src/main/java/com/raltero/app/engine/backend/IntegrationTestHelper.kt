/*
 * Collects health signals for the backend, speech recognition, speech synthesis, the voiceprint
 * model and the local database into status objects, logging or swallowing failures instead of
 * throwing. runFullCheck runs the five checks one after another on the IO dispatcher and derives
 * one overall flag from three of them. quickHealthCheck is a lighter probe that uses the
 * factory-provided backend. No state is kept between calls.
 */
package com.raltero.app.engine.backend

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.TtsEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 集成测试助手
 * 提供后端健康检查、ASR 多引擎状态检查、TTS 多引擎状态检查、声纹模型检查、数据库检查等工具方法。
 */
object IntegrationTestHelper {

    /**
     * 快速健康检查
     */
    suspend fun quickHealthCheck(context: Context): Boolean = withContext(Dispatchers.IO) {
        try {
            // If the factory returns any other backend type, the cast throws and the catch reports
            // false, the same as a failed upgrade check.
            val backend = BackendFactory.getBackend(context) as CtyunBackendAdapter
            val result = backend.checkUpgrade()
            result.isSuccess
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检查后端连接可用性
     */
    suspend fun checkBackend(context: Context): BackendStatus {
        var ctyunAvailable = false
        var ctyunError: String? = null
        var ctyunLatencyMs: Long = 0L

        try {
            // The base URL comes from the backend_config preferences, falling back to the default
            // tag. A fresh adapter is built here instead of using the factory.
            val baseUrl = context.getSharedPreferences("backend_config", Context.MODE_PRIVATE)
                .getString("ctyun_base_url", EngineConstants.BASE_TAG) ?: EngineConstants.BASE_TAG
            val backend = CtyunBackendAdapter(baseUrl)
            var start = System.currentTimeMillis()
            val result = backend.checkUpgrade()
            // Latency covers only the checkUpgrade call. If the call throws, latency stays 0. If
            // it returns a failure, the time is still recorded.
            ctyunLatencyMs = System.currentTimeMillis() - start
            // Throwing here sends a failed result through the same catch as an exception, so both
            // produce one error format.
            if (!result.isSuccess) throw IllegalStateException("checkUpgrade returned failure")
            ctyunAvailable = true
        } catch (e: Exception) {
            ctyunError = "天翼云不可用: ${e.message}"
            Log.w("IntegrationTest", "Ctyun health check failed: ${e.message}")
        }

        return BackendStatus(
            if (ctyunAvailable) "ctyun" else "none",
            ctyunAvailable,
            ctyunLatencyMs,
            ctyunError
        )
    }

    /**
     * 检查 ASR 多引擎状态
     */
    fun checkAsr(context: Context): AsrStatus {
        val localDownloaded = OfflineModelManager.isModelReady(context)
        // The engine name is read from the asr section of the admin config, defaulting to
        // "xingchen". Only this and the model flag are computed; the other fields are fixed
        // values.
        val primaryEngine = AdminConfigManager.getString("asr", "primaryEngine", "xingchen")
        return AsrStatus(
            0,
            primaryEngine,
            true,
            localDownloaded,
            true
        )
    }

    /**
     * 检查 TTS 多引擎状态
     */
    suspend fun checkTts(context: Context): TtsStatus {
        val primaryEngine = AdminConfigManager.getString("tts", "primaryEngine", "xingchen")
        var androidAvailable = false
        try {
            // Any exception while creating or probing the engine leaves androidAvailable false.
            val ttsEngine = TtsEngine(context)
            ttsEngine.startProbe(false)
            androidAvailable = ttsEngine.isAndroidTtsAvailable()
        } catch (_: Exception) { }
        return TtsStatus(
            0,
            primaryEngine,
            true,
            androidAvailable,
            true
        )
    }

    /**
     * 检查声纹模型是否存在
     */
    fun checkVoiceprint(context: Context): VoiceprintStatus {
        return try {
            val modelFile = java.io.File(
                context.filesDir,
                "sherpa_models/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx"
            )
            // The file must exist and be larger than 1,000,000 bytes. A 500 KB partial file counts
            // as unavailable.
            val modelAvailable = modelFile.exists() && modelFile.length() > 1_000_000L
            VoiceprintStatus(modelAvailable, 0)
        } catch (e: Exception) {
            Log.w("IntegrationTest", "Voiceprint check failed: ${e.message}")
            VoiceprintStatus(false, 0)
        }
    }

    /**
     * 检查数据库状态
     */
    fun checkDatabase(context: Context): DbStatus {
        return try {
            // This needs applicationContext to be RalteRoApp. Any other type throws here and is
            // reported as DbStatus(error).
            val db = (context.applicationContext as RalteRoApp).database
            val sqliteDb = db.openHelper.readableDatabase
            val version = sqliteDb.version

            // Check key tables by attempting a query
            val tablesOk = try {
                // The result is discarded; only whether the query throws matters. A failure here
                // gives tablesOk false while the status still reports the database as opened.
                db.sessionDao().getAllSessions()
                true
            } catch (e: Exception) {
                false
            }
            DbStatus(version, tablesOk, true, null, 0)
        } catch (e: Exception) {
            Log.e("IntegrationTest", "Database check failed: ${e.message}")
            // Any outer failure reports version 0, with the exception message as the error.
            DbStatus(0, false, false, e.message, 0)
        }
    }

    /**
     * 运行全量健康检查
     */
    suspend fun runFullCheck(context: Context): HealthReport = withContext(Dispatchers.IO) {
        Log.i("IntegrationTest", "Starting full health check...")

        // Each check finishes before the next starts. Their results do not depend on each other.
        val backendStatus = checkBackend(context)
        val asrStatus = checkAsr(context)
        val ttsStatus = checkTts(context)
        val voiceprintStatus = checkVoiceprint(context)
        val dbStatus = checkDatabase(context)

        // TTS and voiceprint results are logged but not counted. With the backend up, the model
        // downloaded and the tables readable, overall is true even if Android TTS is missing.
        val overallHealthy = backendStatus.ctyunAvailable &&
                asrStatus.localModelDownloaded &&
                dbStatus.tablesOk

        val report = HealthReport(
            backendStatus,
            asrStatus,
            ttsStatus,
            voiceprintStatus,
            dbStatus,
            overallHealthy
        )

        Log.i("IntegrationTest", "Health check complete: " +
                "overall=$overallHealthy, " +
                "backend(ctyun=${backendStatus.ctyunAvailable}), " +
                "asr(local=${asrStatus.localModelDownloaded}), " +
                "tts(android=${ttsStatus.androidAvailable}), " +
                "voiceprint(model=${voiceprintStatus.modelAvailable}), " +
                "db(tables=${dbStatus.tablesOk})")

        report
    }
}
