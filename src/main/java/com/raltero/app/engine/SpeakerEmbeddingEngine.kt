/*
 * Turns a stream of 16-bit PCM audio into per-frame speaker assignments. feedAudio decodes bytes
 * to floats, buffers them, cuts frames of AgentBus.frameSize() samples and drops quiet ones;
 * extractAndClassify computes a Sherpa-Onnx embedding for each remaining frame and assigns it by
 * cosine similarity to each speaker's anchor centroid, creating speakers directly or after a
 * two-frame pending candidate. Every result goes into a bounded history, the results flow and
 * latestResult, and an id change may emit a change event. Periodic merges and the reclustering in
 * flush rewrite history, latestResult and speakerIdRemap. initialize must succeed first; lock,
 * pcmBuffer and _resultHistory are the three monitors.
 */
package com.raltero.app.engine

import android.app.Application
import android.content.Context
import android.util.Log
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractor
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractorConfig
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingManager
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.data.toFloatArray
import com.raltero.app.util.DocumentTextUtil
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * Speaker Embedding Engine using 3D-Speaker CAM++ ONNX model via Sherpa-Onnx.
 *
 * How it works:
 * 1. Incoming PCM audio is accumulated and cut into fixed-size frames
 * 2. An embedding is extracted for every frame with enough energy
 * 3. Embeddings are compared with existing speaker centroids via cosine similarity
 * 4. If similarity >= match threshold → assign to the existing speaker
 * 5. Otherwise a new speaker is created directly or after a confirming candidate
 * 6. Speaker labels come from registered voiceprints
 */
class SpeakerEmbeddingEngine {

    /**
     * Stays null until initialize has loaded a model that reports ready with a positive dimension;
     * feedAudio, flush and extractAndClassify all bail out while it is null.
     */
    private var extractor: SpeakerEmbeddingExtractor? = null
    /**
     * Built with the extractor's embedding dimension, and only after the extractor passed its
     * readiness and dimension checks.
     */
    private var speakerManager: SpeakerEmbeddingManager? = null
    /**
     * Becomes true only as the last step of a successful initialize. Nothing here sets it back, so
     * a later initialize call returns at once, while a failed attempt leaves it false and can be
     * retried.
     */
    private var initialized = false
    val isInitialized: Boolean get() = initialized
    /**
     * Set by the first initialize call; until then logDiag writes to logcat only and skips the
     * file.
     */
    private var appContext: Context? = null

    /**
     * Formats the wall-clock prefix of each line written to the diagnostic file.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * Monitor for speakers, speakerIdCounter and the candidate state. When pcmBuffer is also
     * needed it is taken first and this one inside it, in feedAudio, flush and reset alike, so the
     * nesting order is the same everywhere.
     */
    internal val lock = Any()

    /**
     * Live speaker clusters. Matching uses each speaker's anchorCentroid; allEmbeddings collects
     * every frame assigned to it and feeds merging and reclustering; anchorEmbeddings is grown
     * only up to five entries at the add sites.
     */
    private val speakers = mutableListOf<SpeakerInfo>()
    /**
     * Next id for a speaker created in extractAndClassify. The reclustering methods renumber
     * speakers from 0 by position without touching this counter; reset sets it back to 0.
     */
    private var speakerIdCounter = 0

    /**
     * Caps both direct and confirmed speaker creation; once eight speakers exist, unmatched frames
     * go to the closest speaker instead.
     */
    private val maxSpeakers = 8
    /**
     * Speaking time per speaker id, credited with the audio-offset gap since the previous
     * classified frame. With frames at 1500 ms and 3000 ms, the second frame's speaker gets 1500
     * ms. Keys are the ids in force when the frame was classified.
     */
    internal val speakerDurationMs = mutableMapOf<Int, Long>()
    /**
     * Offset of the previous classified frame, the starting point for the next duration delta.
     */
    private var lastOffsetMs: Long = 0

    /**
     * Pending candidate waiting for second confirmation before creating a new speaker.
     */
    private var pendingCandidate: FloatArray? = null
    /**
     * Audio offset at which pendingCandidate was stored; compared against candidateTimeoutMs when
     * a later frame matches a speaker.
     */
    private var candidateOffsetMs: Long = 0
    /**
     * Read from AdminConfigManager on every access, so a changed setting applies to the next
     * frame.
     */
    private val candidateTimeoutMs: Long get() = AdminConfigManager.candidateTimeoutMs

    /**
     * Holds decoded samples not yet cut into a frame, sized for two frames up front. Its monitor
     * also serializes feedAudio, flush and reset, so framing and classification never run
     * concurrently with each other.
     */
    private val pcmBuffer = ArrayList<Float>(AgentBus.frameSize() * 2)

    /**
     * Makes the not-initialized warning in feedAudio appear once until reset clears it.
     */
    private var notInitLogged = false

    /**
     * Diagnostic counters. extractCount also drives the realtime merge check, which runs on every
     * eighth frame that passed the energy gate.
     */
    private var feedCalls = 0
    private var totalFeedBytes = 0L
    private var extractCount = 0
    private var skipEnergyCount = 0
    private var notReadyCount = 0
    private var emptyEmbCount = 0

    /**
     * Samples consumed as whole frames, including frames later dropped as quiet, so offsets stay
     * in stream time. It is the only basis for the audio offsets in results.
     */
    private var totalSamplesProcessed = 0L
    /**
     * Wall-clock time of the last reset, used only in the reset log line.
     */
    private var startTimeMs = 0L

    /**
     * No replay and 64 spare slots. Because results are sent with tryEmit, a result is dropped
     * rather than waited on when subscribers fall 64 results behind.
     */
    private val resultFlow = MutableSharedFlow<SpeakerResult>(extraBufferCapacity = 64)
    val results: SharedFlow<SpeakerResult> = resultFlow.asSharedFlow()

    /**
     * Speaker change detection flow.
     * Emits when consecutive speaker IDs differ, indicating a new speaker turn.
     */
    private val speakerChangeFlow = MutableSharedFlow<SpeakerChangeEvent>(extraBufferCapacity = 16)
    /**
     * Public view of change events; emissions are gated by the stability check at the end of
     * extractAndClassify.
     */
    val speakerChanges: SharedFlow<SpeakerChangeEvent> = speakerChangeFlow.asSharedFlow()

    /**
     * -1 means no frame has been classified since creation or reset, so the first result never
     * produces a change event.
     */
    @Volatile
    private var lastSpeakerId: Int = -1

    /**
     * Most recent result, rewritten in place when merges or reclustering move its speaker to
     * another id.
     */
    @Volatile
    var latestResult: SpeakerResult? = null

    /**
     * Registered voiceprints, each with a name, an embedding and a "user" or "partner" category;
     * replaced as a whole by refreshVoiceprintCache and emptied when cacheInvalidated is seen.
     */
    private var roleVoiceprints: List<RegisteredVoiceprint> = emptyList()
    /**
     * Per speaker id: the matched voiceprint name or "" (labelCache) and its category or "unknown"
     * (roleCache). Both are cleared only by reset, external invalidation and
     * refreshVoiceprintCache.
     */
    private val labelCache = ConcurrentHashMap<Int, String>()
    private val roleCache = ConcurrentHashMap<Int, String>()

    companion object {
        /** Set externally to invalidate the local voiceprint caches. */
        @Volatile
        var cacheInvalidated = false
        // Sample rate passed to the extractor and used for offsets: offsetMs = samples * 1000 /
        // 16000, so 8000 samples correspond to 500 ms.
        private const val SAMPLE_RATE = 16000
        // File name looked up in the downloaded and legacy model directories, and loaded from
        // assets as the last resort.
        private const val MODEL_NAME = "3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx"

        // Element-wise mean sized by the first embedding; an empty list yields an empty array. For
        // [1, 3] and [3, 5] the result is [2, 4]. The mean is not re-normalized, which does not
        // affect the cosine comparisons that consume it.
        private fun averageEmbedding(embeddings: List<FloatArray>): FloatArray {
            if (embeddings.isEmpty()) return FloatArray(0)
            val dim = embeddings[0].size
            val avg = FloatArray(dim)
            for (emb in embeddings) {
                for (i in 0 until dim) avg[i] += emb[i]
            }
            val n = embeddings.size.toFloat()
            for (i in 0 until dim) avg[i] = avg[i] / n
            return avg
        }
    }

    /** Copy bundled model into files dir (only if needed) and return the directory path. */
    private fun copyModelToFilesDir(app: Application): String? {
        // Returns the model directory path, or null on any failure, which makes initialize load
        // the model through the AssetManager instead. An existing copy is reused only when its
        // length equals the asset size reported by the stream and that size is positive; otherwise
        // it is deleted and copied again.
        return try {
            val modelDir = File(app.filesDir, "sherpa_models")
            if (!modelDir.exists()) modelDir.mkdirs()
            val modelFile = File(modelDir, "3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
            // The asset's size as reported by its opened stream is the only reference used to
            // decide whether the existing copy is current.
            val assetSize = app.assets.open("3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx").use { it.available().toLong() }
            if (modelFile.exists() && modelFile.length() == assetSize && assetSize > 0) {
                logDiag("copyModelToFilesDir: model already exists at ${modelFile.absolutePath}, size=${modelFile.length()}")
                return modelDir.absolutePath
            }
            if (modelFile.exists()) {
                logDiag("copyModelToFilesDir: old file size=${modelFile.length()} != asset size=$assetSize, deleting and re-copying")
                modelFile.delete()
            }
            logDiag("copyModelToFilesDir: copying 3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx from assets to ${modelFile.absolutePath}")
            // Nested use blocks close both the asset stream and the output file even if the copy
            // throws.
            app.assets.open("3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx").use { input -> FileOutputStream(modelFile).use { out -> input.copyTo(out) } }
            // The copy is trusted only if the file exists afterwards and is non-empty; an empty
            // result returns null.
            if (modelFile.exists() && modelFile.length() > 0) {
                logDiag("copyModelToFilesDir: copy success, size=${modelFile.length()}")
                modelDir.absolutePath
            } else {
                logDiag("copyModelToFilesDir: copy failed, file missing or empty after copy")
                null
            }
        } catch (e: Throwable) {
            logDiag("copyModelToFilesDir: exception ${e.javaClass.simpleName}: ${e.message}")
            Log.e("SpeakerEmbedding", "Failed to copy model to filesDir", e)
            null
        }
    }

    /** Diagnostic log to logcat and to a file in the cache dir. */
    private fun logDiag(msg: String) {
        // Always logs to logcat; the file append happens only after initialize has stored a
        // context. Any exception while writing is swallowed, so logging can never stop audio
        // processing. Each call opens and appends the file anew.
        Log.i("SpeakerDiag", msg)
        try {
            val ctx = appContext ?: return
            val logDir = File(ctx.cacheDir, "debug_logs")
            if (!logDir.exists()) logDir.mkdirs()
            File(logDir, "speaker_diag.txt").appendText("[${timeFormat.format(Date())}][SpeakerEmb] $msg\n")
        } catch (_: Exception) {}
    }

    /**
     * Returns at once after a successful run. Picks the model source in a fixed order (downloaded
     * dir, legacy dir, copy from assets, AssetManager), then rejects an extractor that is not
     * ready or reports a non-positive dimension. Every failure, including a Throwable from native
     * loading, leaves initialized false.
     */
    fun initialize(application: Application) {
        if (initialized) return
        appContext = application.applicationContext
        try {
            Log.i("SpeakerEmbedding", "Initializing speaker embedding extractor...")
            logDiag("initialize() called, model=$MODEL_NAME")

            val downloadedModelDir = File(application.filesDir, "asr_models/voiceprint")
            val legacyModelDir = File(application.filesDir, "sherpa_models")

            // A directory counts only if the model file itself exists in it; an empty directory
            // falls through to the next source.
            val modelDir: String? = if (downloadedModelDir.exists() && File(downloadedModelDir, MODEL_NAME).exists()) {
                logDiag("initialize(): using ModelManager downloaded model: ${downloadedModelDir.absolutePath}")
                downloadedModelDir.absolutePath
            } else if (legacyModelDir.exists() && File(legacyModelDir, MODEL_NAME).exists()) {
                logDiag("initialize(): using legacy model dir: ${legacyModelDir.absolutePath}")
                legacyModelDir.absolutePath
            } else {
                logDiag("initialize(): copying model from assets")
                copyModelToFilesDir(application)
            }

            // Both branches use the same CPU configuration with two threads; only the model path
            // and whether an AssetManager is passed differ.
            val ext = if (modelDir != null) {
                logDiag("initialize(): loading from filesDir: $modelDir/$MODEL_NAME")
                SpeakerEmbeddingExtractor(
                    config = SpeakerEmbeddingExtractorConfig(
                        model = "$modelDir/$MODEL_NAME",
                        numThreads = 2,
                        debug = false,
                        provider = "cpu"
                    )
                )
            } else {
                logDiag("initialize(): copyModelToFilesDir failed, fallback to assetManager")
                SpeakerEmbeddingExtractor(
                    assetManager = application.assets,
                    config = SpeakerEmbeddingExtractorConfig(
                        model = MODEL_NAME,
                        numThreads = 2,
                        debug = false,
                        provider = "cpu"
                    )
                )
            }

            // A failed native load is detected here instead of at the first frame; returning
            // leaves initialized false, so feedAudio drops all audio.
            if (!ext.isReady) {
                Log.e("SpeakerEmbedding", "SpeakerEmbeddingExtractor init failed (ptr=0), model not loaded")
                logDiag("initialize() FAILED: ext.isReady=false (ptr=0)")
                extractor = null
                return
            }
            val dim = ext.dim()
            if (dim <= 0) {
                Log.e("SpeakerEmbedding", "SpeakerEmbeddingExtractor returned invalid dim=$dim")
                logDiag("initialize() FAILED: invalid dim=$dim")
                extractor = null
                return
            }
            // Extractor and manager are stored before initialized is set, so feedAudio never sees
            // initialized true with a null extractor from this path.
            extractor = ext
            speakerManager = SpeakerEmbeddingManager(dim)
            Log.i("SpeakerEmbedding", "Initialized. Embedding dim=$dim")
            logDiag("initialize() success, dim=$dim")
            initialized = true
        } catch (e: Throwable) {
            Log.e("SpeakerEmbedding", "Failed to initialize (caught Throwable): ${e.javaClass.simpleName}: ${e.message}", e)
            logDiag("initialize() FAILED: ${e.javaClass.simpleName}: ${e.message}")
        }
    }

    /**
     * Clears all speakers, buffers, caches and counters.
     */
    fun reset() {
        // Runs before anything is cleared, so getSpeakerIds can still return the previous speaker
        // ids once the speaker list is empty.
        snapshotSpeakers()
        synchronized(pcmBuffer) {
            pcmBuffer.clear()
            synchronized(lock) {
                speakers.clear()
                speakerIdCounter = 0
            }
            // Clears old-to-new id mappings together with the speakers they referred to, since ids
            // restart at 0.
            speakerIdRemap.clear()
            labelCache.clear()
            roleCache.clear()
            speakerDurationMs.clear()
            lastOffsetMs = 0
            latestResult = null
            lastSpeakerId = -1

            totalSamplesProcessed = 0

            startTimeMs = System.currentTimeMillis()
            // Drops any half-confirmed new speaker so the next session does not compare against an
            // old frame.
            pendingCandidate = null
            candidateOffsetMs = 0
            synchronized(_resultHistory) {
                _resultHistory.clear()
            }
            Log.i("SpeakerEmbedding", "Reset: cleared all speakers and buffers, startTime=$startTimeMs")

            // Counters restart so the once-only not-initialized message and the sampled log lines
            // apply to the new session.
            notInitLogged = false
            feedCalls = 0
            totalFeedBytes = 0
            extractCount = 0
            skipEnergyCount = 0
            notReadyCount = 0
            emptyEmbCount = 0
            logDiag("reset(): cleared all, totalSpeakers=${speakers.size}, pendingCandidate=${pendingCandidate != null}, isInitialized=${initialized}, extractor=${extractor != null}")
        }
    }

    /**
     * Sets the role on the speaker with this id; an unknown id changes nothing. Roles stored here
     * survive reclustering through clusterRoles and can pass to a merge target that has none.
     */
    fun setSpeakerRole(id: Int, role: String) {
        synchronized(lock) {
            for (s in speakers) {
                if (s.id == id) {
                    s.role = role
                    Log.i("SpeakerEmbedding", "Speaker $id set to role=$role")
                    logDiag("setSpeakerRole: speaker $id -> $role, totalSpeakers=${speakers.size}")
                }
            }
        }
    }

    /**
     * Returns null both for an unknown id and for a speaker with no role yet.
     */
    fun getSpeakerRole(speakerId: Int): String? {
        synchronized(lock) {
            return speakers.find { it.id == speakerId }?.role
        }
    }

    /**
     * Expects little-endian signed 16-bit mono. An odd trailing byte is ignored because the sample
     * count is size / 2. Bytes 0x00, 0x80 decode to -32768 and thus -1.0; bytes 0xFF, 0x7F decode
     * to 32767 and about 0.99997.
     */
    fun feedAudio(pcmBytes: ByteArray) {
        // Audio arriving before a successful initialize is dropped, not buffered.
        if (!initialized || extractor == null) {
            if (!notInitLogged) {
                notInitLogged = true
                logDiag("feedAudio SKIPPED: isInitialized=$initialized, extractor=${extractor != null} — ONNX引擎未就绪，声纹识别将完全不工作!")
            }
            return
        }
        feedCalls++
        totalFeedBytes += pcmBytes.size
        // Sampled statistics line on every hundredth call.
        val shouldLogStats = feedCalls % 100 == 0
        if (shouldLogStats) {
            logDiag("feedAudio STATS: calls=$feedCalls, totalBytes=$totalFeedBytes, lastBytes=${pcmBytes.size}, pcmBuffer.size=${pcmBuffer.size}, extractCount=$extractCount, skipEnergy=$skipEnergyCount, notReady=$notReadyCount, emptyEmb=$emptyEmbCount")
        }
        val shortBuffer = pcmBytes.size / 2
        val samples = FloatArray(shortBuffer)
        for (i in 0 until shortBuffer) {
            val lo = (pcmBytes[i * 2].toInt() and 0xFF)
            val hi = (pcmBytes[i * 2 + 1].toInt() and 0xFF)
            // toShort restores the sign, so a high byte of 0x80 or above yields a negative sample.
            val sample = ((hi shl 8) or lo).toShort()
            samples[i] = sample.toFloat() / 32768.0f
        }
        // Buffering, framing and classification all run under this monitor, so a slow extraction
        // blocks the next feedAudio, flush or reset until it returns.
        synchronized(pcmBuffer) {
            for (f in samples) pcmBuffer.add(f)
            while (pcmBuffer.size >= AgentBus.frameSize()) {
                val frame = FloatArray(AgentBus.frameSize())
                for (i in 0 until AgentBus.frameSize()) frame[i] = pcmBuffer[i]
                // Removing the frame's samples from the front leaves any remainder first in line
                // for the next frame.
                for (i in 0 until AgentBus.frameSize()) pcmBuffer.removeAt(0)
                // Offsets mark the end of the frame. If a frame held 16000 samples, the first
                // frame would get (0 + 16000) * 1000 / 16000 = 1000 ms and the second 2000 ms.
                val currentOffsetMs = (totalSamplesProcessed + AgentBus.frameSize()) * 1000L / SAMPLE_RATE
                totalSamplesProcessed += AgentBus.frameSize()
                // Mean square energy of the frame; a frame where every sample is 0.1 gives 0.01.
                val energy = frame.map { it * it }.average().toFloat()
                // A quiet frame has already advanced totalSamplesProcessed, so later offsets still
                // reflect real stream time.
                if (energy < AgentBus.energyThreshold()) {
                    // Logs the first three skips and then every twentieth.
                    if (++skipEnergyCount <= 3 || skipEnergyCount % 20 == 0) {
                        logDiag("feedAudio ENERGY SKIP: energy=${energy} < ${AgentBus.energyThreshold()}, skipCount=$skipEnergyCount, offset=${currentOffsetMs}ms")
                    }
                    continue
                }
                extractCount++
                if (extractCount <= 3 || extractCount % 10 == 0) {
                    logDiag("feedAudio EXTRACT: extractCount=$extractCount, energy=$energy, offset=${currentOffsetMs}ms, pcmBuffer.remaining=${pcmBuffer.size}, totalProcessed=$totalSamplesProcessed")
                }
                // Runs synchronously under the pcmBuffer monitor; speaker state is then taken
                // under lock inside.
                extractAndClassify(frame, currentOffsetMs)
            }
        }
    }

    /**
     * Computes an embedding and picks one of five outcomes under lock: best match above threshold,
     * first speaker, direct new speaker, assignment to the closest speaker while any speaker is
     * still short of minimum embeddings, or the pending-candidate flow. Then labels, publishes and
     * may merge or emit a change. Any Exception is logged and only this frame is lost.
     */
    private fun extractAndClassify(samples: FloatArray, offsetMs: Long) {
        val ext = extractor ?: return
        try {
            // The stream is released on every path, a throwing one included. An empty or null
            // embedding discards the frame.
            val stream = ext.createStream()
            // A stream that is not ready after input is finished returns from the method, dropping
            // the frame; the finally block still releases the stream.
            val embedding = try {
                stream.acceptWaveform(samples, SAMPLE_RATE)
                stream.inputFinished()
                if (!ext.isReady(stream)) {
                    if (++notReadyCount <= 3 || notReadyCount % 20 == 0) {
                        logDiag("extractAndClassify NOT READY: notReadyCount=$notReadyCount, offset=${offsetMs}ms — ONNX提取器未就绪!")
                    }
                    return
                }
                ext.compute(stream)
            } finally { stream.release() }
            if (embedding == null || embedding.isEmpty()) {
                if (++emptyEmbCount <= 3 || emptyEmbCount % 20 == 0) {
                    logDiag("extractAndClassify EMPTY EMBEDDING: emptyCount=$emptyEmbCount, offset=${offsetMs}ms — compute()返回空!")
                }
                return
            }
            // The outcome is decided and copied into locals under lock so labelling, publishing
            // and merging can run after the lock is released.
            val matchedSpeaker: SpeakerInfo
            val speakerId: Int; val role: String?; val score: Float; val embeddingCopy: FloatArray
            synchronized(lock) {
                val best = findBestMatch(embedding)
                if (best != null) {
                    // A pending candidate older than candidateTimeoutMs is dropped when a frame
                    // matches a speaker. If the timeout were 5000 ms, a candidate at 12000 ms
                    // would be cleared by a match at 18000 ms (age 6000 ms).
                    if (pendingCandidate != null && (offsetMs - candidateOffsetMs) > candidateTimeoutMs) {
                        logDiag("CANDIDATE timeout: cleared stale candidate (age=${offsetMs - candidateOffsetMs}ms > ${candidateTimeoutMs})")
                        pendingCandidate = null
                    }
                    // Every matched frame joins allEmbeddings; only the first five become anchors.
                    best.allEmbeddings.add(embedding)
                    if (best.anchorEmbeddings.size < 5) { best.anchorEmbeddings.add(embedding) }
                    // From the eleventh embedding on, the centroid drifts 3% toward the mean of
                    // the last five frames: an old component of 1.0 and a recent mean of 0.0 give
                    // 0.97. Until then the centroid stays at its creation value.
                    if (best.allEmbeddings.size > 10) {
                        val recentAvg = averageEmbedding(best.allEmbeddings.takeLast(5))
                        for (i in best.anchorCentroid.indices) {
                            best.anchorCentroid[i] = best.anchorCentroid[i] * 0.97f + recentAvg[i] * 0.03f
                        }
                    }
                    matchedSpeaker = best
                    Log.d("SpeakerEmbedding", "Matched speaker ${best.id}, role=${best.role}, allEmb=${best.allEmbeddings.size}, anchorEmb=${best.anchorEmbeddings.size}, offset=${offsetMs}ms")
                    logDiag("MATCHED speaker ${best.id}, role=${best.role}, allEmb=${best.allEmbeddings.size}, offset=${offsetMs}ms, pendingCandidate=${pendingCandidate != null}")
                } else if (speakers.isEmpty()) {
                    val newSpeaker = SpeakerInfo(id = speakerIdCounter++, allEmbeddings = mutableListOf(embedding), anchorEmbeddings = mutableListOf(embedding), anchorCentroid = embedding.copyOf())
                    speakers.add(newSpeaker)
                    matchedSpeaker = newSpeaker
                    Log.i("SpeakerEmbedding", "First speaker created: id=${newSpeaker.id}, offset=${offsetMs}ms")
                    logDiag("FIRST speaker created: id=${newSpeaker.id}, offset=${offsetMs}ms, totalSpeakers=${speakers.size}")
                } else {
                    // New speakers are created only after every existing speaker has at least
                    // AgentBus.minEmbeddings() embeddings; before that, unmatched frames go to the
                    // closest speaker.
                    val minEmbDone = speakers.all { it.allEmbeddings.size >= AgentBus.minEmbeddings() }
                    // Similarity to the nearest centroid. Having failed findBestMatch, it is
                    // already below the match threshold; this decides whether it is also below the
                    // direct threshold.
                    val maxScoreToExisting = speakers.maxOfOrNull { cosineSimilarity(embedding, it.anchorCentroid) } ?: 0f
                    // Direct creation needs a frame clearly unlike every speaker, all speakers
                    // established and fewer than eight speakers; it also discards any pending
                    // candidate.
                    if (maxScoreToExisting < AgentBus.directThreshold() && minEmbDone && speakers.size < maxSpeakers) {
                        val newSpeaker = SpeakerInfo(id = speakerIdCounter++, allEmbeddings = mutableListOf(embedding), anchorEmbeddings = mutableListOf(embedding), anchorCentroid = embedding.copyOf())
                        speakers.add(newSpeaker)
                        matchedSpeaker = newSpeaker
                        pendingCandidate = null
                        Log.i("SpeakerEmbedding", "New speaker DIRECT: id=${newSpeaker.id}, maxScore=${"%.4f".format(maxScoreToExisting)}, threshold=${AgentBus.directThreshold()}, totalSpeakers=${speakers.size}, offset=${offsetMs}ms")
                        logDiag("NEW speaker DIRECT: id=${newSpeaker.id}, maxScoreToExisting=${"%.3f".format(maxScoreToExisting)} < ${AgentBus.directThreshold()}, totalSpeakers=${speakers.size}, offset=${offsetMs}ms")
                    } else if (!minEmbDone) {
                        // speakers is non-empty in this branch, so findClosestSpeaker returns a
                        // speaker.
                        matchedSpeaker = findClosestSpeaker(embedding)!!
                        matchedSpeaker.allEmbeddings.add(embedding); if (matchedSpeaker.anchorEmbeddings.size < 5) matchedSpeaker.anchorEmbeddings.add(embedding)
                        Log.d("SpeakerEmbedding", "Assigned to closest speaker ${matchedSpeaker.id} (min embeddings not met), allEmb=${matchedSpeaker.allEmbeddings.size}, offset=${offsetMs}ms")
                        logDiag("ASSIGNED to closest speaker ${matchedSpeaker.id} (minEmbNotMet), maxScore=${"%.3f".format(maxScoreToExisting)}, offset=${offsetMs}ms")
                    } else {
                        // First of two non-matching frames: it is stored as the candidate and
                        // reported as the closest speaker, but its embedding is not added to that
                        // speaker's lists.
                        val candidate = pendingCandidate
                        if (candidate == null) {
                            pendingCandidate = embedding
                            candidateOffsetMs = offsetMs
                            matchedSpeaker = findClosestSpeaker(embedding)!!
                            Log.d("SpeakerEmbedding", "Pending candidate set (first non-match), assigned to speaker ${matchedSpeaker.id}, maxScore=${"%.3f".format(maxScoreToExisting)}, offset=${offsetMs}ms")
                            logDiag("PENDING candidate set: assigned to speaker ${matchedSpeaker.id}, maxScoreToExisting=${"%.3f".format(maxScoreToExisting)}, offset=${offsetMs}ms")
                        } else {
                            // Second non-matching frame: compares it with the stored candidate and
                            // compares the mean of the two with every speaker.
                            val scoreWithPrev = cosineSimilarity(embedding, candidate)
                            val candidateCentroid = averageEmbedding(listOf(candidate, embedding))
                            val maxScoreToExistingFromCandidate = speakers.maxOfOrNull { cosineSimilarity(candidateCentroid, it.anchorCentroid) } ?: 0f
                            // Confirms a new speaker when the two frames agree, their mean stays
                            // below the reject threshold for every speaker, and fewer than eight
                            // speakers exist. The earlier frame's result keeps the id of the
                            // closest speaker it was reported under.
                            if (scoreWithPrev >= AgentBus.confirmThreshold() && maxScoreToExistingFromCandidate < AgentBus.rejectThreshold() && speakers.size < maxSpeakers) {
                                val newSpeaker = SpeakerInfo(id = speakerIdCounter++, allEmbeddings = mutableListOf(candidate, embedding), anchorEmbeddings = mutableListOf(candidate, embedding), anchorCentroid = candidateCentroid)
                                speakers.add(newSpeaker)
                                matchedSpeaker = newSpeaker
                                pendingCandidate = null
                                Log.i("SpeakerEmbedding", "New speaker confirmed: id=${newSpeaker.id}, candidateScore=${"%.3f".format(scoreWithPrev)}, maxScoreToExisting=${"%.3f".format(maxScoreToExistingFromCandidate)}, total speakers=${speakers.size}, offset=${offsetMs}ms")
                                logDiag("NEW speaker CONFIRMED: id=${newSpeaker.id}, candidateScore=${"%.3f".format(scoreWithPrev)}, maxScoreToExisting=${"%.3f".format(maxScoreToExistingFromCandidate)}, totalSpeakers=${speakers.size}, offset=${offsetMs}ms")
                            } else if (scoreWithPrev >= AgentBus.confirmThreshold() && maxScoreToExistingFromCandidate >= AgentBus.rejectThreshold()) {
                                matchedSpeaker = findClosestSpeaker(candidateCentroid)!!
                                matchedSpeaker.allEmbeddings.add(candidate); matchedSpeaker.allEmbeddings.add(embedding); if (matchedSpeaker.anchorEmbeddings.size < 5) matchedSpeaker.anchorEmbeddings.add(embedding)
                                pendingCandidate = null
                                Log.i("SpeakerEmbedding", "Candidate rejected (similar to existing speaker ${matchedSpeaker.id}): candidateScore=${"%.3f".format(scoreWithPrev)}, maxScoreToExisting=${"%.3f".format(maxScoreToExistingFromCandidate)}, assigned to speaker ${matchedSpeaker.id}, offset=${offsetMs}ms")
                                logDiag("CANDIDATE REJECTED: candidateScore=${"%.3f".format(scoreWithPrev)}, maxScoreToExisting=${"%.3f".format(maxScoreToExistingFromCandidate)}, assigned to speaker ${matchedSpeaker.id}, offset=${offsetMs}ms")
                            } else {
                                pendingCandidate = embedding
                                candidateOffsetMs = offsetMs
                                matchedSpeaker = findClosestSpeaker(embedding)!!
                                matchedSpeaker.allEmbeddings.add(embedding)
                                Log.d("SpeakerEmbedding", "Candidate replaced (score=${"%.3f".format(scoreWithPrev)} < ${AgentBus.confirmThreshold()}), assigned to speaker ${matchedSpeaker.id}, offset=${offsetMs}ms")
                                logDiag("CANDIDATE replaced: score=${"%.3f".format(scoreWithPrev)} < ${AgentBus.confirmThreshold()}, assigned to speaker ${matchedSpeaker.id}, offset=${offsetMs}ms")
                            }
                        }
                    }
                }
                // The reported score is similarity to the chosen speaker's centroid, so a speaker
                // just created from this frame alone scores 1.
                speakerId = matchedSpeaker.id; role = matchedSpeaker.role
                score = cosineSimilarity(embedding, matchedSpeaker.anchorCentroid)
                // Voiceprint matching uses a copy of the speaker's centroid, not the single frame,
                // and runs outside lock.
                embeddingCopy = matchedSpeaker.anchorCentroid.copyOf()
            }
            // Returns the cached label once a speaker id has one, so the first lookup for an id
            // fixes its label until the caches are cleared.
            val speakerLabel = matchSpeakerLabel(embeddingCopy, speakerId)
            var finalRole = role
            // Auto-anchoring: when the label matched the user's own voiceprint and the speaker has
            // no role, it becomes "professional". If exactly two speakers exist and the other has
            // no role, that one becomes "client". roleCache was just filled by matchSpeakerLabel.
            if (speakerLabel.isNotEmpty() && getCachedRole(speakerId) == "user") {
                val needAutoAnchor = synchronized(lock) { speakers.find { it.id == speakerId }?.role == null }
                if (needAutoAnchor) {
                    setSpeakerRole(speakerId, "professional"); finalRole = "professional"
                    Log.i("SpeakerEmbedding", "#446 user-voiceprint auto-anchor: speaker $speakerId -> professional (matched category=user, label=$speakerLabel)")
                    logDiag("#446 user-voiceprint auto-anchor: speaker $speakerId -> professional (label=$speakerLabel)")
                    val speakerIds = synchronized(lock) { speakers.map { it.id } }
                    if (speakerIds.size == 2) {
                        val otherId = speakerIds.firstOrNull { it != speakerId }
                        if (otherId != null) { val otherRole = synchronized(lock) { speakers.find { it.id == otherId }?.role }
                            if (otherRole == null) { setSpeakerRole(otherId, "client")
                                Log.i("SpeakerEmbedding", "#446 user-voiceprint auto-anchor: other speaker $otherId -> client (2-person, opposite of user)")
                                logDiag("#446 user-voiceprint auto-anchor: speaker $otherId -> client (2-person opposite)") } }
                    }
                }
            }
            // The result carries the raw frame embedding; forceAhcSplitSingleSpeaker finds history
            // entries by the identity of this array.
            val result = SpeakerResult(speakerId, finalRole, score, embedding, System.currentTimeMillis(), offsetMs, speakerLabel)
            latestResult = result
            // Time since the previous classified frame is credited to this frame's speaker; a
            // non-positive delta adds nothing.
            val deltaMs = (offsetMs - lastOffsetMs).coerceAtLeast(0)
            if (deltaMs > 0) { speakerDurationMs[speakerId] = (speakerDurationMs[speakerId] ?: 0L) + deltaMs }
            lastOffsetMs = offsetMs
            // Keeps at most AgentBus.maxHistory() results, dropping the oldest first.
            synchronized(_resultHistory) { _resultHistory.addLast(result); while (_resultHistory.size > AgentBus.maxHistory()) { _resultHistory.removeFirst() } }
            // tryEmit never suspends; a full buffer drops this result from the flow while history
            // and latestResult still hold it.
            resultFlow.tryEmit(result)
            // Every eighth frame that passed the energy gate, with at least two speakers, folds
            // isolated speakers into larger ones.
            if (extractCount % 8 == 0 && extractCount > 0) {
                val totalSpeakers = synchronized(lock) { speakers.size }
                if (totalSpeakers >= 2) { logDiag("REALTIME merge check: extractCount=$extractCount, speakers=$totalSpeakers"); mergeIsolatedSpeakers()
                    val afterMerge = synchronized(lock) { speakers.size }
                    if (afterMerge < totalSpeakers) { logDiag("REALTIME merge done: $totalSpeakers -> $afterMerge speakers") } }
            }
            // A change is emitted only if the new speaker is stable (two or more embeddings, or
            // not created directly) or fits the frame over 0.15 better than the old one: 0.62
            // against 0.40 gives a gap of 0.22. lastSpeakerId is updated either way, so a
            // suppressed change is not reported later.
            if (lastSpeakerId >= 0 && speakerId != lastSpeakerId) {
                // If either id no longer exists, for example after a merge, the gap is 0 and only
                // stability decides.
                val (speakerStableForChange, gap) = synchronized(lock) { val newSpk = speakers.find { it.id == speakerId }; val oldSpk = speakers.find { it.id == lastSpeakerId }
                    val stable = newSpk != null && (newSpk.allEmbeddings.size >= 2 || !newSpk.createdByDirect)
                    val g = if (newSpk != null && oldSpk != null) cosineSimilarity(embedding, newSpk.anchorCentroid) - cosineSimilarity(embedding, oldSpk.anchorCentroid) else 0.0f
                    Pair(stable, g) }
                if (speakerStableForChange || gap > 0.15f) {
                    Log.i("SpeakerEmbedding", "SPEAKER CHANGED DETECTED: $lastSpeakerId -> $speakerId at offset=${offsetMs}ms (stable emit)"); logDiag("SPEAKER CHANGED: $lastSpeakerId -> $speakerId, offset=${offsetMs}ms")
                    speakerChangeFlow.tryEmit(SpeakerChangeEvent(lastSpeakerId, speakerId, offsetMs))
                } else { Log.d("SpeakerEmbedding", "SPEAKER change to unstable new id $speakerId suppressed (stable=$speakerStableForChange, gap=${"%.3f".format(gap)}), offset=${offsetMs}ms") }
                lastSpeakerId = speakerId
            } else if (lastSpeakerId >= 0 && speakerId == lastSpeakerId) { lastSpeakerId = speakerId } else { lastSpeakerId = speakerId }
        } catch (e: Exception) { Log.e("SpeakerEmbedding", "extractAndClassify error: ${e.message}", e) }
    }

    /**
     * Highest cosine score against each anchor centroid; ties keep the earlier speaker. Returns
     * null when the best score is below AgentBus.matchThreshold().
     */
    private fun findBestMatch(embedding: FloatArray): SpeakerInfo? {
        if (speakers.isEmpty()) return null
        var bestScore = -1f; var bestSpeaker: SpeakerInfo? = null
        for (s in speakers) { val score = cosineSimilarity(embedding, s.anchorCentroid); if (score > bestScore) { bestScore = score; bestSpeaker = s } }
        val matched = bestScore >= AgentBus.matchThreshold()
        Log.i("SpeakerEmbedding", "findBestMatch: bestScore=${"%.4f".format(bestScore)}, threshold=${AgentBus.matchThreshold()}, matched=$matched, speaker=${bestSpeaker?.id}, totalSpeakers=${speakers.size}")
        return if (matched) bestSpeaker else null
    }

    /**
     * Same scan without a threshold; null only when there are no speakers.
     */
    private fun findClosestSpeaker(embedding: FloatArray): SpeakerInfo? {
        if (speakers.isEmpty()) return null
        var bestScore = -1f; var bestSpeaker: SpeakerInfo? = null
        for (s in speakers) { val score = cosineSimilarity(embedding, s.anchorCentroid); if (score > bestScore) { bestScore = score; bestSpeaker = s } }
        Log.d("SpeakerEmbedding", "findClosestSpeaker: bestScore=${"%.4f".format(bestScore)}, speaker=${bestSpeaker?.id}")
        return bestSpeaker
    }

    private fun cosineSimilarity(a: FloatArray, b: FloatArray): Float = DocumentTextUtil.cosineSimilarity(a, b)

    /**
     * Processes the leftover buffer if it holds at least 8000 samples (500 ms) and passes the
     * energy gate, otherwise discards it. It then folds isolated speakers and reclusters: full
     * clustering with two or more speakers, a forced split of a single speaker with eight or more
     * embeddings. Does nothing before initialization.
     */
    fun flush() {
        if (!initialized || extractor == null) { logDiag("flush() SKIPPED: isInitialized=$initialized, extractor=${extractor != null}"); return }
        synchronized(pcmBuffer) {
            logDiag("flush() ENTER: pcmBuffer.size=${pcmBuffer.size}, feedStats: calls=$feedCalls, totalBytes=$totalFeedBytes, extractCount=$extractCount, skipEnergy=$skipEnergyCount, notReady=$notReadyCount, emptyEmb=$emptyEmbCount, speakers=${synchronized(lock) { speakers.size }}")
            // The leftover's offset uses its own length and does not advance
            // totalSamplesProcessed.
            if (pcmBuffer.size >= 8000) { val remaining = pcmBuffer.toFloatArray(); pcmBuffer.clear()
                val remainingEnergy = remaining.map { it * it }.average().toFloat()
                if (remainingEnergy >= AgentBus.energyThreshold()) { val offsetMs = (totalSamplesProcessed + remaining.size) * 1000L / SAMPLE_RATE; logDiag("flush() processing remaining: ${remaining.size} samples, energy=$remainingEnergy"); extractAndClassify(remaining, offsetMs) }
                else { logDiag("flush() remaining energy too low: $remainingEnergy < ${AgentBus.energyThreshold()}, skipping") }
            } else { logDiag("flush() pcmBuffer too small: ${pcmBuffer.size} < 8000, clearing"); pcmBuffer.clear() }
            // Isolated speakers are folded first, so clustering sees fewer near-empty speakers.
            mergeIsolatedSpeakers()
            val totalSpeakers = synchronized(lock) { speakers.size }
            val totalEmbeddings = synchronized(lock) { speakers.sumOf { it.allEmbeddings.size } }
            if (totalSpeakers > 1) { logDiag("flush(): running AHC (total=$totalSpeakers)"); ahcClusterSpeakers() }
            else if (totalSpeakers == 1 && totalEmbeddings >= 8) { logDiag("flush(): FORCE running AHC on single speaker with $totalEmbeddings embeddings (thresholds may be too high)"); forceAhcSplitSingleSpeaker() }
            else { logDiag("flush(): skipped AHC - only $totalSpeakers speaker, $totalEmbeddings embeddings") }
        }
    }

    /**
     * Agglomerative clustering over every stored embedding. Starts from singletons, merges the
     * most similar pair of centroids while the score reaches ahcThreshold, then folds singletons
     * into clusters of two or more. Only if this yields fewer clusters than speakers does it remap
     * history, latestResult and speakerIdRemap and rebuild the speakers with ids equal to cluster
     * indices.
     */
    private fun ahcClusterSpeakers() {
        synchronized(lock) {
            if (speakers.size <= 1) { logDiag("ahcClusterSpeakers: skipped, only ${speakers.size} speaker(s)"); return }
            logDiag("ahcClusterSpeakers: START, ${speakers.size} speakers before AHC")
            for (s in speakers) { logDiag("  speaker_${s.id}: allEmb=${s.allEmbeddings.size}, anchorEmb=${s.anchorEmbeddings.size}, role=${s.role}, direct=${s.createdByDirect}") }
            // Each embedding keeps the id of the speaker it came from, so clusters can later be
            // traced back to old speakers.
            val allEmbWithId = speakers.flatMap { spk -> spk.allEmbeddings.map { emb -> Pair(emb, spk.id) } }
            if (allEmbWithId.isEmpty()) { logDiag("ahcClusterSpeakers: no embeddings, skip"); return }
            val clusters = mutableListOf<MutableList<Int>>(); val centroids = mutableListOf<FloatArray>()
            for (i in allEmbWithId.indices) { clusters.add(mutableListOf(i)); centroids.add(allEmbWithId[i].first.copyOf()) }
            val ahcThreshold = AgentBus.ahcThreshold()
            while (true) {
                var maxSim = -1f; var mergeI = -1; var mergeJ = -1
                // Full pairwise scan on every iteration; the first pair seen keeps ties.
                for (i in clusters.indices) { for (j in i + 1 until clusters.size) { val sim = cosineSimilarity(centroids[i], centroids[j]); if (sim > maxSim) { maxSim = sim; mergeI = i; mergeJ = j } } }
                if (maxSim >= ahcThreshold && mergeI >= 0) {
                    // Two large clusters only merge when clearly above the rejection threshold
                    val majorClusterThreshold = maxOf(AgentBus.ahcThreshold(), AgentBus.rejectThreshold() + 0.03f)
                    // Two clusters of six or more merge only when clearly above the reject
                    // threshold. With ahcThreshold 0.6 and reject 0.62 the bar is 0.65, so a score
                    // of 0.63 ends all merging, not just this pair.
                    val shouldSkip = clusters[mergeI].size >= 6 && clusters[mergeJ].size >= 6 && maxSim < majorClusterThreshold
                    if (shouldSkip) { logDiag("ahcClusterSpeakers: skip merging two major clusters (${mergeI}:${clusters[mergeI].size}, ${mergeJ}:${clusters[mergeJ].size}), score=${"%.3f".format(maxSim)} < ${"%.3f".format(majorClusterThreshold)}"); break }
                    // The centroid is recomputed as the plain mean of all member embeddings, not a
                    // pairwise average.
                    clusters[mergeI].addAll(clusters[mergeJ]); centroids[mergeI] = averageEmbedding(clusters[mergeI].map { allEmbWithId[it].first })
                    // mergeJ is always greater than mergeI, so removing it does not shift the
                    // merged cluster.
                    clusters.removeAt(mergeJ); centroids.removeAt(mergeJ)
                } else break
            }
            val majorLocal = mutableListOf<Int>(); val tinyLocal = mutableListOf<Int>()
            for (c in clusters.indices) { if (clusters[c].size >= 2) majorLocal.add(c) else tinyLocal.add(c) }
            if (tinyLocal.isNotEmpty() && majorLocal.isNotEmpty()) {
                // Visiting tiny clusters from the highest index down means removing one does not
                // shift tiny indices still to come; major indices above it are decremented by
                // hand.
                for (t in tinyLocal.sortedDescending()) {
                    if (t >= clusters.size) continue
                    var bestMajor = -1; var bestMajorSim = -1f
                    for (m in majorLocal) { if (m >= clusters.size || m == t) continue; val sim = cosineSimilarity(centroids[t], centroids[m])
                        if (sim > bestMajorSim) { bestMajorSim = sim; bestMajor = m } }
                    // Singletons join at 70% of the threshold: with ahcThreshold 0.6 the bar is
                    // 0.42.
                    if (bestMajor >= 0 && bestMajorSim >= ahcThreshold * 0.7f) {
                        clusters[bestMajor].addAll(clusters[t]); centroids[bestMajor] = averageEmbedding(clusters[bestMajor].map { allEmbWithId[it].first })
                        clusters.removeAt(t); centroids.removeAt(t); majorLocal.removeAll { it == t }; for (k in majorLocal.indices) { if (majorLocal[k] > t) majorLocal[k] = majorLocal[k] - 1 }
                    }
                }
            }
            logDiag("ahcClusterSpeakers: AHC result: ${allEmbWithId.size} embeddings -> ${clusters.size} speakers")
            // If clustering did not reduce the speaker count, speakers, history and remaps are
            // left exactly as they were.
            if (clusters.size >= speakers.size) { logDiag("ahcClusterSpeakers: AHC did not reduce speakers (${clusters.size} >= ${speakers.size}), skip remapping"); return }
            val allKnownSpeakerIds = speakers.map { it.id }.toSet()
            val clusterMapping = mutableMapOf<Int, Int>(); val clusterRoles = mutableMapOf<Int, String?>()
            // Each cluster is credited to the old speaker that supplied most of its embeddings. If
            // one old id dominates two clusters, the later cluster index overwrites the earlier
            // one in clusterMapping.
            for (i in clusters.indices) { val embFrom = mutableMapOf<Int, Int>(); for (idx in clusters[i]) { val sid = allEmbWithId[idx].second; embFrom[sid] = (embFrom[sid] ?: 0) + 1 }
                val dominant = embFrom.entries.maxByOrNull { it.value }!!.key; clusterMapping[dominant] = i
                val spk = speakers.find { it.id == dominant }; clusterRoles[i] = spk?.role
                logDiag("ahcClusterSpeakers: cluster $i -> dominant speaker_$dominant, role=${spk?.role}, embFrom=$embFrom") }
            // Old speakers that dominate no cluster map to the cluster whose centroid is closest
            // to their anchor centroid.
            for (knownId in allKnownSpeakerIds) { if (knownId !in clusterMapping) { val spk = speakers.find { it.id == knownId }
                if (spk != null) { var bestC = 0; var bestSim = -1f; for (ci in clusters.indices) { val sim = cosineSimilarity(spk.anchorCentroid, centroids[ci]); if (sim > bestSim) { bestSim = sim; bestC = ci } }
                    clusterMapping[knownId] = bestC; logDiag("ahcClusterSpeakers: remap unmapped speaker_$knownId -> cluster $bestC (score=${"%.3f".format(bestSim)})") } } }
            synchronized(_resultHistory) {
                if (_resultHistory.isNotEmpty()) {
                    val newList = ArrayList<SpeakerResult>()
                    for (result in _resultHistory) {
                        // An entry changes only when its mapped cluster index differs from its old
                        // id; the role comes from the cluster's dominant speaker, falling back to
                        // the entry's own role.
                        val cid = clusterMapping[result.speakerId]
                        newList.add(if (cid != null && cid != result.speakerId) { result.copy(speakerId = cid, role = clusterRoles[cid] ?: result.role) } else result)
                    }
                    _resultHistory.clear(); _resultHistory.addAll(newList); var updated = 0
                    for (e in newList) { val orig = _resultHistory.getOrNull(newList.indexOf(e)); if (orig == null || e.speakerId != orig.speakerId) updated++ }
                    logDiag("ahcClusterSpeakers: updated $updated resultHistory entries")
                }
            }
            // Only changed ids are recorded; earlier entries remain, so chains such as 3 to 1 and
            // then 1 to 0 are stored as separate entries.
            for ((oldId, newId) in clusterMapping) { if (oldId != newId) { speakerIdRemap[oldId] = newId } }
            logDiag("ahcClusterSpeakers: speakerIdRemap updated, total entries=${speakerIdRemap.size}")
            val lr = latestResult
            if (lr != null) { val cid = clusterMapping[lr.speakerId]
                if (cid != null && cid != lr.speakerId) { latestResult = lr.copy(speakerId = cid, role = clusterRoles[cid] ?: lr.role); logDiag("ahcClusterSpeakers: updated latestResult speakerId ${lr.speakerId} -> $cid") } }
            // Rebuilt speakers take ids 0 to n-1 by cluster position, the first five member
            // embeddings as anchors and the cluster mean as centroid.
            val newSpeakers = mutableListOf<SpeakerInfo>()
            for (c in clusters.indices) { val embs = clusters[c].map { allEmbWithId[it].first }
                newSpeakers.add(SpeakerInfo(id = c, allEmbeddings = embs.toMutableList(), anchorEmbeddings = embs.take(5).toMutableList(), anchorCentroid = centroids[c], role = clusterRoles[c], createdByDirect = false)) }
            val previousCount = speakers.size; speakers.clear(); speakers.addAll(newSpeakers)
            logDiag("ahcClusterSpeakers: DONE, $previousCount -> ${speakers.size} speakers")
            for (s in speakers) { logDiag("  speaker_${s.id}: allEmb=${s.allEmbeddings.size}, role=${s.role}") }
        }
    }

    /**
     * Clusters one speaker's embeddings (at least eight) with the same merge and singleton folding
     * as ahcClusterSpeakers, but without the large-cluster guard. Two or more clusters replace the
     * speaker with several, numbered by position; only the first inherits the old role, and
     * history entries are remapped by the identity of their embedding arrays.
     */
    private fun forceAhcSplitSingleSpeaker() {
        synchronized(lock) {
            if (speakers.size != 1) return
            val spk = speakers[0]; val allEmbs = spk.allEmbeddings
            if (allEmbs.size < 8) return
            val ahcThreshold = AgentBus.ahcThreshold()
            logDiag("forceAhcSplitSingleSpeaker: START, ${allEmbs.size} embeddings, threshold=$ahcThreshold")
            val clusters = mutableListOf<MutableList<Int>>(); val centroids = mutableListOf<FloatArray>()
            for (i in allEmbs.indices) { clusters.add(mutableListOf(i)); centroids.add(allEmbs[i].copyOf()) }
            while (true) {
                var maxSim = -1f; var mergeI = -1; var mergeJ = -1
                for (i in clusters.indices) { for (j in i + 1 until clusters.size) { val sim = cosineSimilarity(centroids[i], centroids[j]); if (sim > maxSim) { maxSim = sim; mergeI = i; mergeJ = j } } }
                if (maxSim >= ahcThreshold && mergeI >= 0) {
                    clusters[mergeI].addAll(clusters[mergeJ]); centroids[mergeI] = averageEmbedding(clusters[mergeI].map { allEmbs[it] })
                    clusters.removeAt(mergeJ); centroids.removeAt(mergeJ)
                } else break
            }
            val majorLocal2 = mutableListOf<Int>()
            for (c in clusters.indices) { if (clusters[c].size >= 2) majorLocal2.add(c) }
            val tinyLocal2 = mutableListOf<Int>()
            for (c in clusters.indices) { if (clusters[c].size < 2) tinyLocal2.add(c) }
            // Descending order lets each removal leave lower tiny indices valid; major indices
            // above the removed one are shifted down.
            tinyLocal2.sortDescending()
            if (tinyLocal2.isNotEmpty() && majorLocal2.isNotEmpty()) {
                for (t in tinyLocal2) {
                    if (t >= clusters.size) continue
                    var bestMajor = -1; var bestMajorSim = -1f
                    for (m in majorLocal2) { if (m >= clusters.size || m == t) continue; val sim = cosineSimilarity(centroids[t], centroids[m])
                        if (sim > bestMajorSim) { bestMajorSim = sim; bestMajor = m } }
                    if (bestMajor >= 0 && bestMajorSim >= ahcThreshold * 0.7f) {
                        clusters[bestMajor].addAll(clusters[t]); centroids[bestMajor] = averageEmbedding(clusters[bestMajor].map { allEmbs[it] })
                        clusters.removeAt(t); centroids.removeAt(t)
                        for (k in majorLocal2.indices) { if (majorLocal2[k] > t) majorLocal2[k] = majorLocal2[k] - 1 }
                    }
                }
            }
            // Every cluster keeps at least one member, so this count equals the number of
            // clusters.
            val nonEmptyCount = clusters.count { it.isNotEmpty() }
            logDiag("forceAhcSplitSingleSpeaker: AHC result: ${allEmbs.size} embeddings -> $nonEmptyCount clusters")
            if (nonEmptyCount <= 1) { logDiag("forceAhcSplitSingleSpeaker: no split found, keeping single speaker"); return }
            val oldRole = spk.role; speakers.clear()
            // New ids are positions in the rebuilt list, starting at 0.
            for (i in clusters.indices) { if (clusters[i].isEmpty()) continue; val newId = speakers.size; val embs = clusters[i].map { allEmbs[it] }
                val anchors = embs.take(5).toMutableList()
                val newSpk = SpeakerInfo(id = newId, allEmbeddings = embs.toMutableList(), anchorEmbeddings = anchors, anchorCentroid = averageEmbedding(embs), role = null, createdByDirect = false)
                speakers.add(newSpk); logDiag("  new speaker_${newId}: ${embs.size} embeddings") }
            if (oldRole != null && oldRole.isNotEmpty()) { speakers[0].role = oldRole }
            // Embedding index -> new speaker id (position among the non-empty clusters)
            val embIdxToCluster = mutableMapOf<Int, Int>()
            for (ci in clusters.indices) { if (clusters[ci].isEmpty()) continue
                var cid = 0; for (prev in 0 until ci) { if (clusters[prev].isNotEmpty()) cid++ }
                for (idx in clusters[ci]) { embIdxToCluster[idx] = cid } }
            synchronized(_resultHistory) {
                if (_resultHistory.isNotEmpty()) {
                    val newList = ArrayList<SpeakerResult>(_resultHistory)
                    // Entries are matched by array identity, so only results whose embedding
                    // object was stored in this speaker's allEmbeddings are moved. speakerIdRemap
                    // keeps one target per old id, the last one written.
                    for (i in newList.indices) { val result = newList[i]; val embIdx = allEmbs.indexOfFirst { it === result.embedding }
                        val targetSpeakerId = if (embIdx >= 0) embIdxToCluster[embIdx] else null
                        if (targetSpeakerId != null && targetSpeakerId != result.speakerId) { speakerIdRemap[result.speakerId] = targetSpeakerId; newList[i] = result.copy(speakerId = targetSpeakerId) } }
                    _resultHistory.clear(); _resultHistory.addAll(newList)
                }
            }
            logDiag("forceAhcSplitSingleSpeaker: DONE, 1 -> ${speakers.size} speakers")
            for (s in speakers) { logDiag("  speaker_${s.id}: allEmb=${s.allEmbeddings.size}, role=${s.role}") }
        }
    }

    /**
     * Falls back to the ids recorded by the last reset when no speakers exist, e.g. right after
     * reset.
     */
    fun getSpeakerIds(): List<Int> = synchronized(lock) {
        val currentIds = speakers.map { it.id }.sorted()
        if (currentIds.isEmpty()) lastKnownSpeakerIds else currentIds
    }
    /**
     * Returns a copy, so callers can iterate while new results arrive.
     */
    fun getResultHistory(): List<SpeakerResult> = synchronized(_resultHistory) { _resultHistory.toList() }

    /**
     * Weighted vote over results within windowMs of the newest audio offset. Weight falls linearly
     * from 1.0 for the newest to 0.1 at the window edge: with a 3000 ms window, a result 1500 ms
     * older weighs 1 - 0.5 * 0.9 = 0.55. A window of 0 is treated as 1 ms.
     */
    fun dominantSpeakerInWindow(windowMs: Long): Int? {
        synchronized(_resultHistory) {
            if (_resultHistory.isEmpty()) return null
            val latestOffset = _resultHistory.last().audioOffsetMs; val cutoffMs = latestOffset - windowMs
            val windowResults = _resultHistory.filter { it.audioOffsetMs >= cutoffMs }; if (windowResults.isEmpty()) return null
            val weights = mutableMapOf<Int, Float>()
            for (res in windowResults) { val age = latestOffset - res.audioOffsetMs; val w = 1.0f - (age.toFloat() / windowMs.coerceAtLeast(1) * 0.9f)
                weights[res.speakerId] = (weights[res.speakerId] ?: 0f) + w }
            return weights.entries.maxByOrNull { it.value }?.key
        }
    }

    /**
     * Sorted speaker ids captured before the last reset, returned by getSpeakerIds when the list
     * is empty.
     */
    @Volatile private var lastKnownSpeakerIds: List<Int> = emptyList()
    /**
     * Initial capacity comes from AdminConfigManager; the retained size is enforced by
     * AgentBus.maxHistory() when results are added.
     */
    private val _resultHistory = ArrayDeque<SpeakerResult>(AdminConfigManager.maxHistorySize)

    /**
     * Old speaker id to the id it was merged or reclustered into. It is filled by merges and
     * reclustering and cleared only by reset.
     */
    internal val speakerIdRemap = ConcurrentHashMap<Int, Int>()

    /**
     * Stores the current ids sorted, under lock, so getSpeakerIds has something to return after
     * the speakers are cleared.
     */
    private fun snapshotSpeakers() {
        synchronized(lock) {
            lastKnownSpeakerIds = speakers.map { it.id }.sorted()
        }
        synchronized(_resultHistory) {
            _resultHistory.map { TimedSpeakerResult(it.speakerId, it.audioOffsetMs) }
        }
    }

    /**
     * Live count, which can shrink after merges or reclustering.
     */
    fun getSpeakerCount(): Int = synchronized(lock) { speakers.size }

    /**
     * History is ordered oldest first, so this returns the offset of the most recent retained
     * result for the speaker.
     */
    fun getLastSeenMs(speakerId: Int): Long? {
        synchronized(_resultHistory) {
            return _resultHistory.lastOrNull { it.speakerId == speakerId }?.audioOffsetMs
        }
    }

    /**
     * Category from the last voiceprint match for this id: "user", "partner", or "unknown" when
     * unmatched or never looked up.
     */
    fun getCachedRole(speakerId: Int): String {
        return roleCache[speakerId] ?: "unknown"
    }

    /**
     * A negative id returns 0 without searching.
     */
    fun getEmbeddingCount(speakerId: Int): Int {
        synchronized(lock) {
            if (speakerId < 0) return 0
            return speakers.find { it.id == speakerId }?.allEmbeddings?.size ?: 0
        }
    }

    /**
     * Returns fresh arrays: the plain mean of all embeddings per speaker, not the anchor centroid
     * used for matching, in speaker-list order.
     */
    fun getSpeakerCentroids(): LinkedHashMap<Int, FloatArray> {
        synchronized(lock) {
            val result = LinkedHashMap<Int, FloatArray>(speakers.size.coerceAtLeast(16))
            for (speaker in speakers) {
                result[speaker.id] = averageEmbedding(speaker.allEmbeddings)
            }
            return result
        }
    }

    /**
     * Returns the role of the speaker who spoke most often within the recent window.
     * An unanchored speaker gets the opposite role of the only anchored other speaker
     * when exactly two speakers exist; otherwise null is returned.
     */
    fun getRoleByRecentHistory(windowMs: Long): String? {
        // Roles are copied under lock first, then history is read under its own monitor, so the
        // two monitors are never held together here.
        val speakerRoles = synchronized(lock) { speakers.map { Pair(it.id, it.role) } }
        val totalSpeakers = speakerRoles.size

        return synchronized(_resultHistory) {
            if (_resultHistory.isEmpty()) return null
            // The window is measured in wall-clock time of classification, not audio offset.
            val cutoffMs = System.currentTimeMillis() - windowMs
            val recentResults = _resultHistory.filter { it.timestampMs >= cutoffMs }
            if (recentResults.isEmpty()) return null

            // Most frequent id in the window. groupingBy keeps first-seen order and the sort is
            // stable, so on a tie the id that appeared first wins.
            val mostRecent = recentResults
                .groupingBy { it.speakerId }
                .eachCount()
                .toList()
                .sortedByDescending { it.second }
                .firstOrNull() ?: return null

            val mostRecentId = mostRecent.first
            val recentRole = speakerRoles.firstOrNull { it.first == mostRecentId }?.second
            if (recentRole != null) return recentRole

            val anchoredOthers = speakerRoles.filter { it.first != mostRecentId && it.second != null }
            if (anchoredOthers.size == 1 && totalSpeakers == 2) {
                // Any role other than "professional" on the other speaker yields "professional";
                // "professional" yields "client".
                val inferred = if (anchoredOthers.first().second == "professional") "client" else "professional"
                Log.w("SpeakerEmbedding", "getRoleByRecentHistory: speaker $mostRecentId role=null, infer=$inferred from other speaker (2-person auto)")
                logDiag("getRoleByRecentHistory: speaker $mostRecentId unanchored, INFER $inferred (2-person auto, other=${anchoredOthers.first().second})")
                return inferred
            }
            Log.d("SpeakerEmbedding", "getRoleByRecentHistory: speaker $mostRecentId role=null, $totalSpeakers speakers, ${anchoredOthers.size} anchored, deferring to AI")
            logDiag("getRoleByRecentHistory: speaker $mostRecentId unanchored, $totalSpeakers speakers, ${anchoredOthers.size} anchored, DEFER to AI")
            null
        }
    }

    /**
     * Matches a speaker centroid against the registered voiceprints and caches
     * the resulting label and category per speaker.
     */
    private fun matchSpeakerLabel(embedding: FloatArray, speakerId: Int): String {
        // An external invalidation drops voiceprints and both caches, so labels come back empty
        // until refreshVoiceprintCache loads them again.
        if (SpeakerEmbeddingEngine.cacheInvalidated) {
            SpeakerEmbeddingEngine.cacheInvalidated = false
            roleVoiceprints = emptyList()
            labelCache.clear()
            roleCache.clear()
            Log.i("SpeakerEmbedding", "matchSpeakerLabel: cache invalidated externally, cleared local caches")
        }
        // An empty label is cached too, so an unmatched speaker is not re-matched until the caches
        // are cleared.
        val cached = labelCache[speakerId]
        if (cached != null) return cached
        if (roleVoiceprints.isNotEmpty()) {
            System.currentTimeMillis()
        }
        // With no voiceprints loaded, nothing is cached, so a later refresh can still label this
        // speaker.
        if (roleVoiceprints.isEmpty()) return ""
        var bestScore = -1f; var bestSpeakerName = ""; var bestCategory = "unknown"
        for (reg in roleVoiceprints) {
            val score = cosineSimilarity(embedding, reg.embedding)
            if (score > bestScore) { bestScore = score; bestSpeakerName = reg.speakerName; bestCategory = reg.category }
        }
        // Minimum cosine score for a voiceprint match, configurable and 0.55 by default.
        val matchThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)
        val result = if (bestScore >= matchThreshold) {
            Log.i("SpeakerEmbedding", "Voiceprint matched: speaker_$speakerId -> $bestSpeakerName (category=$bestCategory, score=${"%.4f".format(bestScore)})")
            bestSpeakerName
        } else { logDiag("Voiceprint no match: speaker_$speakerId, bestScore=${"%.3f".format(bestScore)} < ${AdminConfigManager.getFloat("asr_local", "voiceprintMatchThreshold", 0.55f)}"); "" }
        labelCache[speakerId] = result
        // The category is stored only alongside a successful match, which is what the auto-anchor
        // step reads.
        roleCache[speakerId] = if (result.isNotEmpty()) bestCategory else "unknown"
        return result
    }

    /**
     * Produces e.g. "speaker_0:12emb:professional;speaker_1:3emb:unknown". JVM monitors are
     * reentrant, so calling this while already holding lock works.
     */
    fun getSpeakersInfo(): String = synchronized(lock) { speakers.joinToString(";") { "speaker_${it.id}:${it.allEmbeddings.size}emb:${it.role ?: "unknown"}" } }

    /**
     * Refresh voiceprint cache from database.
     */
    suspend fun refreshVoiceprintCache(application: Application) {
        // Resolves the user from the backend session id or the cloud user id, reads their
        // voiceprints on the IO dispatcher, and replaces roleVoiceprints. Entries without bytes
        // are skipped and undecodable ones counted as failed. Both caches are cleared afterwards
        // so every speaker is matched again on its next frame. Any exception is logged and the old
        // list stays.
        try {
            val db = (application.applicationContext as RalteRoApp).database
            val backend = BackendFactory.backend
            val userId = backend?.apiClient?.sessionId ?: CloudService.userId
            val dao = db.voiceprintDao()
            withContext(Dispatchers.IO) {
                // Read voiceprints from the database and decode their embeddings into roleVoiceprints
                val voiceprints = dao.getVoiceprintsWithEmbedding(userId)
                val newList = mutableListOf<RegisteredVoiceprint>()
                var registeredCount = 0; var skippedCount = 0; var failedCount = 0

                for (vp in voiceprints) {
                    val embeddingData = vp.embeddingBytes
                    if (embeddingData == null) {
                        logDiag("reloadVoiceprints: SKIP ${vp.speakerName}, no local embedding")
                        skippedCount++
                        continue
                    }
                    try {
                        val data = embeddingData.toFloatArray()
                        // The user's own voiceprint is the "user" category; the others are partners.
                        val speakerCategory = if (vp.isMe) "user" else "partner"
                        newList.add(RegisteredVoiceprint(vp.speakerName, data, speakerCategory))
                        registeredCount++
                        logDiag("reloadVoiceprints: REGISTERED ${vp.speakerName} ($speakerCategory)")
                    } catch (e: Exception) {
                        logDiag("reloadVoiceprints: FAIL ${vp.speakerName}: ${e.message}")
                        failedCount++
                    }
                }

                val oldSize = roleVoiceprints.size
                // The whole list is swapped in at once instead of being filled in place.
                roleVoiceprints = newList
                labelCache.clear()
                roleCache.clear()
                logDiag("reloadVoiceprints DONE: $oldSize -> ${newList.size} (total=${voiceprints.size}, registered=$registeredCount, skipped=$skippedCount, failed=$failedCount)")
                Log.i("SpeakerEmbedding", "reloadVoiceprints: $oldSize -> ${newList.size} voiceprints")
            }
        } catch (e: Exception) {
            Log.e("SpeakerEmbedding", "refreshVoiceprintCache error: ${e.message}")
        }
    }

    /**
     * Merge isolated speakers that have very few embeddings (<= threshold) into
     * a major speaker if their anchor centroid is similar enough.
     *
     * The embedding limit and the similarity threshold are configurable
     * via asr_local.voiceprintIsolatedMaxEmb and asr_local.voiceprintMergeSimThreshold.
     */
    private fun mergeIsolatedSpeakers() {
        // Speakers with at most voiceprintIsolatedMaxEmb embeddings (default 2) join the most
        // similar larger speaker when their centroids score at least the merge threshold (default
        // 0.55). If either group is empty and more than two speakers exist, the pairwise merge
        // runs instead.
        synchronized(lock) {
            if (speakers.size <= 1) return
            val isolatedMaxEmb = AdminConfigManager.getInt("asr_local", "voiceprintIsolatedMaxEmb", 2)
            val simThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintMergeSimThreshold", 0.55f)
            val isolated = speakers.filter { it.allEmbeddings.size <= isolatedMaxEmb }
            val major = speakers.filter { it.allEmbeddings.size > isolatedMaxEmb }
            if (isolated.isEmpty() || major.isEmpty()) {
                val directCount = speakers.count { it.createdByDirect }
                logDiag("mergeIsolatedSpeakers: skipped (isolated=${isolated.size}, major=${major.size}, total=${speakers.size}, directProtected=$directCount)")
                if (speakers.size > 2) mergePairsBySimilarity()
                return
            }
            val removedSpeakers = mutableListOf<SpeakerInfo>()
            var mergedCount = 0
            for (s in isolated) {
                var bestSim = -1f
                var bestMajor: SpeakerInfo? = null
                for (m in major) {
                    val sim = cosineSimilarity(s.anchorCentroid, m.anchorCentroid)
                    if (sim > bestSim) { bestSim = sim; bestMajor = m }
                }
                if (bestMajor != null && bestSim >= simThreshold) {
                    // Only allEmbeddings moves; the target keeps its anchors and anchor centroid
                    // unchanged.
                    bestMajor.allEmbeddings.addAll(s.allEmbeddings)
                    // If source s had a role but bestMajor didn't, preserve it
                    if (s.role != null && bestMajor.role == null) {
                        bestMajor.role = s.role
                    }
                    // Records the move so consumers holding the old id can follow it.
                    speakerIdRemap[s.id] = bestMajor.id
                    synchronized(_resultHistory) {
                        val snapshot = _resultHistory.toList()
                        if (snapshot.any { it.speakerId == s.id }) {
                            val newList = ArrayList<SpeakerResult>(_resultHistory)
                            for ((i, res) in newList.withIndex()) {
                                // Moved entries take the target's role, which may have just been
                                // inherited from the source.
                                if (res.speakerId == s.id) newList[i] = res.copy(speakerId = bestMajor.id, role = bestMajor.role)
                            }
                            _resultHistory.clear(); _resultHistory.addAll(newList)
                        }
                    }
                    val lr = latestResult
                    if (lr != null && lr.speakerId == s.id) { latestResult = lr.copy(speakerId = bestMajor.id, role = bestMajor.role) }
                    removedSpeakers.add(s)
                    mergedCount++
                    logDiag("mergeIsolatedSpeakers: MERGED speaker_${s.id}(allEmb=${s.allEmbeddings.size},role=${s.role}) -> speaker_${bestMajor.id}(allEmb=${bestMajor.allEmbeddings.size},role=${bestMajor.role}), score=${"%.3f".format(bestSim)}")
                } else {
                    logDiag("mergeIsolatedSpeakers: KEEP speaker_${s.id}(allEmb=${s.allEmbeddings.size},direct=${s.createdByDirect}), bestScore=${"%.3f".format(bestSim)} < $simThreshold")
                }
            }
            // isolated and major are filtered copies, so removal from speakers waits until the
            // loop ends.
            for (r in removedSpeakers) { speakers.remove(r) }
            if (mergedCount > 0) logDiag("mergeIsolatedSpeakers: done, merged=$mergedCount, remaining=${speakers.size} speakers, info=[${getSpeakersInfo()}]")
            else logDiag("mergeIsolatedSpeakers: no merge happened, ${speakers.size} speakers remain")
        }
    }

    /**
     * Pairwise merge: scans all speaker pairs once (ordered by id) and merges
     * those with cosine similarity >= threshold. Used when speakers.size > 2.
     * Does NOT depend on isolated/major split; merges purely by anchorCentroid similarity.
     */
    private fun mergePairsBySimilarity() {
        // Targets are taken in id order and every other speaker is compared, so the lower-id side
        // of the first qualifying pair absorbs the other. With ids 0, 1, 2 where 0 and 2 score
        // above the threshold, 2 merges into 0. Centroids are not recomputed, so later pairs are
        // compared using the speakers' existing centroids.
        synchronized(lock) {
            if (speakers.size <= 2) return
            val simThreshold = AdminConfigManager.getFloat("asr_local", "voiceprintMergeSimThreshold", 0.55f)
            val sortedSpeakers = speakers.sortedBy { it.id }
            val removedSpeakers = mutableListOf<SpeakerInfo>()
            for (i in sortedSpeakers.indices) {
                // A speaker already absorbed can be neither a target nor a source again.
                if (sortedSpeakers[i] in removedSpeakers) continue
                for (j in sortedSpeakers.indices) {
                    if (i == j || sortedSpeakers[j] in removedSpeakers) continue
                    val sim = cosineSimilarity(sortedSpeakers[i].anchorCentroid, sortedSpeakers[j].anchorCentroid)
                    if (sim >= simThreshold) {
                        val target = sortedSpeakers[i]
                        val source = sortedSpeakers[j]
                        target.allEmbeddings.addAll(source.allEmbeddings)
                        if (source.role != null && target.role == null) {
                            target.role = source.role
                        }
                        speakerIdRemap[source.id] = target.id
                        synchronized(_resultHistory) {
                            val newList = _resultHistory.map { if (it.speakerId == source.id) it.copy(speakerId = target.id, role = target.role) else it }
                            _resultHistory.clear(); _resultHistory.addAll(newList)
                        }
                        val lr = latestResult
                        if (lr != null && lr.speakerId == source.id) { latestResult = lr.copy(speakerId = target.id, role = target.role) }
                        removedSpeakers.add(source)
                        logDiag("mergePairsBySimilarity: MERGED speaker_${source.id}(emb=${source.allEmbeddings.size}) -> speaker_${target.id}(emb=${target.allEmbeddings.size}), score=${"%.3f".format(sim)}")
                    }
                }
            }
            for (r in removedSpeakers) { speakers.remove(r) }
            if (removedSpeakers.isNotEmpty()) logDiag("mergePairsBySimilarity: done, merged=${removedSpeakers.size}, remaining=${speakers.size} speakers")
            else logDiag("mergePairsBySimilarity: no merge happened, ${speakers.size} speakers remain")
        }
    }
}
