/*
 * Keeps one offline model, an int8 ONNX file plus tokens.txt, in app-private storage, and
 * downloads it on demand. prepareModel stores the chosen type in shared preferences. It then
 * fetches any missing or undersized file through downloadFromMirrors, which tries each URL with
 * downloadFile, and writes a version marker last. isModelReady reads the same preference and
 * marker. When the marker does not match, it deletes the directory's files and reports not ready,
 * so prepareModel must run again.
 */
package com.raltero.app.engine

import android.app.Application
import android.content.Context
import android.util.Log
import com.raltero.app.ApiEndpoints
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object OfflineModelManager {

    private const val TAG = "OfflineModelManager"
    private const val PREFS = "offline_asr_prefs"
    /**
     * Preference key holding the id of the selected ModelType.
     */
    private const val KEY_MODEL_TYPE = "model_type"

    /**
     * The id is the value saved to preferences; displayName and desc are text for display.
     */
    enum class ModelType(
        val id: String,
        val displayName: String,
        val desc: String,
    ) {
        PARAFORMER_DIALECT(
            "paraformer_dialect",
            "Paraformer 多方言",
            "支持22种中文方言（四川话/上海话/闽南语等），适合方言场景"
        )
    }

    /**
     * Download URL lists for each type. ModelUrlConfig also supplies the versionTag that is
     * written to model_version.txt and compared against it.
     */
    val modelSources = mapOf(
        ModelType.PARAFORMER_DIALECT to ModelUrlConfig(
            listOf(ApiEndpoints.onnxModelUrl),
            listOf(ApiEndpoints.tokensUrl)
        )
    )

    /**
     * Creates the directory if it is absent on every call, so callers can write into it directly.
     */
    fun getModelDir(context: Context): File {
        return File(context.filesDir, "offline-asr-model").also { it.mkdirs() }
    }

    fun getModelDirPath(context: Context): String = getModelDir(context).absolutePath

    /**
     * Falls back to PARAFORMER_DIALECT when nothing is stored or the stored id matches no entry.
     */
    fun getSelectedModelType(context: Context): ModelType {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val id = prefs.getString(KEY_MODEL_TYPE, null)
        return ModelType.entries.find { it.id == id } ?: ModelType.PARAFORMER_DIALECT
    }

    /**
     * Ready means three things hold: the marker equals the config's versionTag, the model is
     * larger than 50,000,000 bytes, and tokens.txt is non-empty.
     */
    fun isModelReady(context: Context): Boolean {
        val mt = getSelectedModelType(context)
        val config = modelSources[mt] ?: return false
        val versionFile = File(getModelDir(context), "model_version.txt")
        val versionOk = if (versionFile.exists()) {
            versionFile.readText().trim() == config.versionTag
        } else {
            false
        }
        // A missing or stale marker deletes each entry directly inside the directory, including a
        // partly fetched model, so the next prepareModel downloads from scratch.
        if (!versionOk) {
            if (getModelDir(context).exists() &&
                getModelDir(context).listFiles()?.isNotEmpty() == true) {
                Log.i(TAG, "Model version mismatch (expected=${config.versionTag}), deleting old model")
                getModelDir(context).listFiles()?.forEach { it.delete() }
                Log.i(TAG, "Model deleted")
            }
            return false
        }

        val modelFile = File(getModelDir(context), "model.int8.onnx")
        val tokensFile = File(getModelDir(context), "tokens.txt")
        // For example, a 40,000,000-byte model file fails this check even when the marker matches.
        return modelFile.exists() && modelFile.length() > 50_000_000 &&
                tokensFile.exists() && tokensFile.length() > 0
    }

    /**
     * Does network and file I/O on the calling thread. It returns false as soon as either download
     * fails, and the version marker is then left unwritten.
     */
    fun prepareModel(
        application: Application,
        onProgress: (Float) -> Unit,
        requestedType: ModelType? = null
    ): Boolean {
        val mt = requestedType ?: getSelectedModelType(application)
        val config = modelSources[mt] ?: return false
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The type is saved before any download, so isModelReady checks this type even if a later
        // download fails.
        prefs.edit().putString(KEY_MODEL_TYPE, mt.id).apply()
        Log.i(TAG, "Model type selected: ${mt.id}")

        val modelDir = getModelDir(application)
        modelDir.mkdirs()

        val modelFile = File(modelDir, "model.int8.onnx")
        // Downloads again when the file is missing or smaller than 50,000,000 bytes.
        if (!modelFile.exists() || modelFile.length() < 50_000_000) {
            Log.i(TAG, "Downloading model.int8.onnx (${mt.displayName})...")
            val success = downloadFromMirrors(config.modelUrls, modelFile, onProgress)
            if (!success) {
                Log.e(TAG, "Failed to download model.int8.onnx")
                return false
            }
            Log.i(TAG, "model.int8.onnx downloaded: ${modelFile.length() / 1024 / 1024}MB")
        }

        val tokensFile = File(modelDir, "tokens.txt")
        if (!tokensFile.exists() || tokensFile.length() == 0L) {
            Log.i(TAG, "Downloading tokens.txt...")
            // tokens.txt is small; its progress is not reported
            val success = downloadFromMirrors(config.tokensUrls, tokensFile) { }
            if (!success) {
                Log.e(TAG, "Failed to download tokens.txt")
                return false
            }
            Log.i(TAG, "tokens.txt downloaded: ${tokensFile.length()} bytes")
        }

        // Written only after both files are in place, so preparation that stops early leaves no
        // fresh marker.
        val versionFile = File(modelDir, "model_version.txt")
        versionFile.writeText(config.versionTag)
        Log.i(TAG, "Model version marker written: ${config.versionTag}")

        // Reports completion explicitly, because the model download may have been skipped or may
        // never have reported progress.
        onProgress(1f)
        return true
    }

    /**
     * Tries each URL in order and stops at the first success. An exception from one mirror is
     * logged and the next URL is tried. An empty list returns false.
     */
    fun downloadFromMirrors(
        urls: List<String>,
        destFile: File,
        onProgress: (Float) -> Unit
    ): Boolean {
        for (url in urls) {
            try {
                if (downloadFile(url, destFile, onProgress)) return true
            } catch (e: Exception) {
                Log.w(TAG, "Download failed from $url: ${e.message}")
            }
        }
        return false
    }

    /**
     * Streams the response into destFile.tmp and then moves it over destFile. It returns false on
     * a non-2xx status or on any stream error, deleting the temp file in the error case.
     */
    @Throws(IOException::class)
    fun downloadFile(url: String, destFile: File, onProgress: (Float) -> Unit): Boolean {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 60_000
        connection.instanceFollowRedirects = true
        connection.setRequestProperty("User-Agent", "Mozilla/5.0")

        val responseCode = connection.responseCode
        // A non-2xx status, checked after any redirect HttpURLConnection follows, counts as
        // failure so the caller can move to the next mirror.
        if (responseCode !in 200..299) {
            Log.w(TAG, "HTTP ${connection.responseCode} for $url")
            connection.disconnect()
            return false
        }

        // This is -1 when the server sends no length, and in that case progress is never reported.
        val totalBytes = connection.contentLengthLong
        val tmpFile = File(destFile.parentFile, destFile.name + ".tmp")
        try {
            connection.inputStream.use { inputStream ->
                FileOutputStream(tmpFile).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var downloaded = 0L
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        downloaded += bytesRead
                        if (totalBytes > 0) {
                            // Fraction of bytes received so far; for example, 25,000,000 of
                            // 100,000,000 bytes reports 0.25.
                            onProgress(downloaded.toFloat() / totalBytes)
                        }
                    }
                }
            }
            // The old file is removed before the rename, so destFile only ever names a completely
            // written download.
            if (destFile.exists()) destFile.delete()
            tmpFile.renameTo(destFile)
            return true
        } catch (e: Exception) {
            Log.e(TAG, "Download error: ${e.message}", e)
            tmpFile.delete()
            return false
        } finally {
            connection.disconnect()
        }
    }
}
