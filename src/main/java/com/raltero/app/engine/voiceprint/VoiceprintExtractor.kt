package com.raltero.app.engine.voiceprint

import android.content.Context
import android.util.Log
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractor
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractorConfig
import java.io.File
import java.io.FileOutputStream

/**
 * Process-wide holder for one speaker-embedding extractor, shared through volatile fields.
 */
object VoiceprintExtractor {
    private const val TAG = "VoiceprintExtractor"
    private const val MODEL_FILE = "3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx"
    private const val VOICEPRINT_MODEL_DIR = "asr_models/voiceprint"
    private const val LEGACY_MODEL_DIR = "sherpa_models"

    @Volatile
    var extractor: SpeakerEmbeddingExtractor? = null

    @Volatile
    var isInitialized: Boolean = false
        private set

    /*
     * Copies the bundled model from assets into files/sherpa_models unless a copy of the same
     * size is already there. Returns the model directory, or null on failure.
     */
    fun copyModelToFiles(context: Context): String? {
        return try {
            // Same directory as LEGACY_MODEL_DIR, so a copy made here is found by the legacy
            // branch of initialize next time.
            val modelDir = File(context.filesDir, "sherpa_models")
            if (!modelDir.exists()) {
                modelDir.mkdirs()
            }
            val modelFile = File(modelDir, MODEL_FILE)
            // The asset is opened once just to read available(), closed, then reopened for the
            // copy below.
            val available = context.assets.open(MODEL_FILE).use { it.available().toLong() }
            // A zero count never counts as a match, so the file is then always copied again.
            if (modelFile.exists() && modelFile.length() == available && available > 0) {
                return modelDir.absolutePath
            }
            if (modelFile.exists()) {
                modelFile.delete()
            }
            context.assets.open(MODEL_FILE).use { modelInput ->
                FileOutputStream(modelFile).use { output -> modelInput.copyTo(output, 8192) }
            }
            // A copy that ends missing or empty returns null, and initialize then loads straight
            // from assets.
            if (!modelFile.exists() || modelFile.length() <= 0) null else modelDir.absolutePath
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to copy model: " + e.message, e)
            null
        }
    }

    /*
     * Prefers the downloaded model, then the legacy directory, then a fresh copy from assets;
     * if none is available the extractor loads the model straight from assets.
     */
    @Synchronized
    fun initialize(context: Context) {
        // initialized is set only after a good load. Any failure leaves it false, so a later call
        // tries again.
        if (isInitialized) return
        try {
            Log.i(TAG, "Initializing voiceprint extractor...")
            val downloadedDir = File(context.filesDir, VOICEPRINT_MODEL_DIR)
            val legacyDir = File(context.filesDir, LEGACY_MODEL_DIR)
            val absolutePath: String? = if (downloadedDir.exists() && File(downloadedDir, MODEL_FILE).exists()) {
                Log.i(TAG, "Using ModelManager downloaded model: " + downloadedDir.absolutePath)
                downloadedDir.absolutePath
            } else if (legacyDir.exists() && File(legacyDir, MODEL_FILE).exists()) {
                Log.i(TAG, "Using legacy model dir: " + legacyDir.absolutePath)
                legacyDir.absolutePath
            } else {
                copyModelToFiles(context)
            }
            // A null AssetManager with an absolute path loads from disk. Passing the
            // AssetManager with the bare file name loads from the bundled assets.
            val speakerEmbeddingExtractor = if (absolutePath != null) {
                SpeakerEmbeddingExtractor(null, SpeakerEmbeddingExtractorConfig("$absolutePath/$MODEL_FILE", 2, false, "cpu"))
            } else {
                SpeakerEmbeddingExtractor(context.assets, SpeakerEmbeddingExtractorConfig(MODEL_FILE, 2, false, "cpu"))
            }
            if (!speakerEmbeddingExtractor.isReady()) {
                Log.e(TAG, "SpeakerEmbeddingExtractor init failed (ptr=0)")
                extractor = null
                return
            }
            // A ready extractor can still report a non-positive dimension. That case is
            // rejected too.
            val dim = speakerEmbeddingExtractor.dim()
            if (dim <= 0) {
                Log.e(TAG, "Invalid embedding dim=$dim")
                extractor = null
                return
            }
            // The extractor is published before the flag is set.
            extractor = speakerEmbeddingExtractor
            isInitialized = true
            Log.i(TAG, "Initialized. Embedding dim=$dim")
        } catch (e: Throwable) {
            Log.e(TAG, "Failed to initialize: " + e.message, e)
        }
    }

    /* Converts 16-bit little-endian PCM to floats and computes a speaker embedding; null on failure. */
    @JvmStatic
    fun extractEmbedding(pcmBytes: ByteArray): FloatArray? {
        // An odd trailing byte is dropped. For example, 7 bytes give 3 samples.
        val samples = FloatArray(pcmBytes.size / 2)
        for (i in samples.indices) {
            // Low byte masked, high byte shifted, cast to short for the sign, then divided by
            // 32768. Bytes 00 80 give -1.0, and FF 7F give 32767/32768.
            samples[i] = ((pcmBytes[i * 2].toInt() and 255) or (pcmBytes[i * 2 + 1].toInt() shl 8)).toShort() / 32768.0f
        }
        // Read once into a local, so a concurrent release() cannot null it mid-call.
        val speakerEmbeddingExtractor = extractor
        if (speakerEmbeddingExtractor == null) {
            Log.w(TAG, "Not initialized, cannot extract embedding")
            return null
        }
        return try {
            val onlineStream = speakerEmbeddingExtractor.createStream()
            val embedding = try {
                // Samples are passed as 16 kHz regardless of the input's actual rate.
                onlineStream.acceptWaveform(samples, 16000)
                onlineStream.inputFinished()
                if (!speakerEmbeddingExtractor.isReady(onlineStream)) {
                    Log.w(TAG, "Extractor not ready for given samples (too short?)")
                    return null
                }
                speakerEmbeddingExtractor.compute(onlineStream)
            } finally { onlineStream.release() }
            // A null or zero-length embedding both become a null result.
            val result = if (embedding != null && embedding.isNotEmpty()) embedding else null
            if (result == null) {
                Log.w(TAG, "compute() returned empty embedding")
            }
            result
        } catch (e: Exception) {
            Log.e(TAG, "extractEmbedding error: " + e.message, e)
            null
        }
    }

    /**
     * Drops the shared reference and clears the flag, so the next initialize builds a new
     * extractor.
     */
    @Synchronized
    fun release() {
        extractor = null
        isInitialized = false
        Log.i(TAG, "Released")
    }
}
