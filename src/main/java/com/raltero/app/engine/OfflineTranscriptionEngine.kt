/*
 * Converts 16 kHz, 16-bit little-endian PCM into timestamped transcript segments with speaker ids
 * and names, on the device, using sherpa-onnx. initialize loads a Paraformer recognizer and an
 * optional speaker-embedding extractor into fields that release clears. transcribe takes a whole
 * byte array. transcribePipeline spools chunks to a temp file and decodes them on a worker thread.
 * Both follow one flow: energy VAD, decoding per range, embeddings for ranges of at least 2 s,
 * incrementalMatch with the AHC helpers, mergeAdjacentSegments, then matchSpeakerLabels against
 * stored voiceprints. diagnoseSpeakers replays the speaker steps on a file and writes a report and
 * CSV dumps.
 */
package com.raltero.app.engine

import android.content.Context
import android.util.Log
import com.k2fsa.sherpa.onnx.OfflineModelConfig
import com.k2fsa.sherpa.onnx.OfflineParaformerModelConfig
import com.k2fsa.sherpa.onnx.OfflineRecognizer
import com.k2fsa.sherpa.onnx.OfflineRecognizerConfig
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractor
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingExtractorConfig
import com.k2fsa.sherpa.onnx.SpeakerEmbeddingManager
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.DocumentTextUtil
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Holds native recognizer and speaker-embedding objects for one engine. Its methods take no locks.
 * The only concurrency it creates is the pipeline worker thread, which calls transcribeSegment on
 * the shared recognizer while the finishing function waits.
 */
class OfflineTranscriptionEngine(
    private val context: Context,
    engineParams: AsrEngineConfig.EngineParams
    ) {

    /**
     * Secondary constructor that supplies AsrEngineConfig.defaultImportAudio() as the engine
     * parameters.
     */
    constructor(context: Context) : this(context, AsrEngineConfig.defaultImportAudio())

        /**
         * Fixed model type for the instance. initialize receives its own modelType argument, which
         * shadows this field inside that method.
         */
        private val modelType: OfflineModelManager.ModelType = OfflineModelManager.ModelType.PARAFORMER_DIALECT
    /**
     * Set by initialize only after isReady() passes. It is null before initialize, after a failed
     * initialize and after release; transcription then returns empty results.
     */
    private var recognizer: OfflineRecognizer? = null
    /**
     * Null when the speaker model failed to load. Transcription still works in that case, but no
     * embeddings are produced, so every segment falls back to speaker 0.
     */
    internal var speakerExtractor: SpeakerEmbeddingExtractor? = null
    private var speakerManager: SpeakerEmbeddingManager? = null
    /**
     * Makes initialize idempotent: a second call returns true without reloading models until
     * release clears this flag.
     */
    private var isInitialized = false
    var speakerReady = false
        private set

    /**
     * Removes the speaker model copy under filesDir so that the next initialize copies it from
     * assets again. initialize calls this when the loaded extractor is not ready or reports a
     * non-positive dimension. Any error is logged and swallowed.
     */
    fun deleteCachedSpeakerModel() {
        try {
            val file = File(context.filesDir, "sherpa_models/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
            if (file.exists()) {
                val deleted = file.delete()
                AgentBus.log("O3: cached speaker model deleted=$deleted, path=${file.absolutePath}")
                Log.w(TAG, "Cached speaker model deleted for self-heal: ${file.absolutePath} (deleted=$deleted)")
            }
        } catch (e: Throwable) {
            Log.w(TAG, "Failed to delete cached speaker model", e)
        }
    }

    /**
     * Runs the speaker steps one at a time on a raw PCM file and returns a readable report;
     * appendDiag also sends every line to AgentBus. It returns the partial report early when the
     * extractor is null, when VAD finds nothing, or when fewer than two embeddings exist.
     * Embeddings are extracted here from detectVoiceRanges output, so the results can be compared
     * with incrementalMatch and with a sweep of ahcCluster thresholds.
     */
    fun diagnoseSpeakers(pcmFile: File): String {
        val sb = StringBuilder()
        appendDiag(sb, "========== SPEAKER DIAGNOSTIC ==========")
        appendDiag(sb, "PCM file: ${pcmFile.absolutePath}, size=${pcmFile.length()} bytes")
        if (speakerExtractor == null) {
            appendDiag(sb, "ERROR: speakerExtractor is NULL! Engine not initialized properly.")
            return sb.toString()
        }
        // Two bytes per sample. durationSec uses integer division, so a 2.9 s file reports 2 s.
        val totalSamples = (pcmFile.length() / 2).toInt()
        val durationSec = totalSamples / SAMPLE_RATE
        appendDiag(sb, "Total samples: $totalSamples, duration: ${durationSec}s")
        appendDiag(sb, "Step 1: VAD...")
        val ranges = detectVoiceRanges(pcmFile)
        appendDiag(sb, "VAD found ${ranges.size} ranges")
        if (ranges.isEmpty()) {
            appendDiag(sb, "ERROR: No voice segments detected!")
            return sb.toString()
        }
        var voiceSamples = 0
        for ((i, range) in ranges.withIndex()) {
            val dur = (range.endSample - range.startSample).toFloat() / SAMPLE_RATE
            voiceSamples += range.endSample - range.startSample
            // Prints the first ten ranges and the last one. Index 10 prints a single ellipsis line
            // instead, and the other middle ranges print nothing.
            if (i >= 10 && i != ranges.size - 1) {
                if (i == 10) {
                    appendDiag(sb, "  ... (showing first 10 of ${ranges.size})")
                }
            } else {
                appendDiag(sb, "  VAD[$i]: ${range.startSample / SAMPLE_RATE}s - ${range.endSample / SAMPLE_RATE}s (${"%.1f".format(dur)}s)")
            }
        }
        // Share of samples inside VAD ranges; for example, 480000 voiced samples out of 960000
        // total gives 50.0%.
        appendDiag(sb, "Total voice: ${voiceSamples / SAMPLE_RATE}s / ${durationSec}s (${"%.1f".format(voiceSamples * 100f / totalSamples)}%)")
        appendDiag(sb, "Step 2: Extracting embeddings (min segment=2.0s)...")
        val extractor = speakerExtractor!!
        val embeddings = ArrayList<Pair<Int, FloatArray>>()
        var skippedShort = 0
        var failed = 0
        var empty = 0
        // The file is memory-mapped read-only in little-endian order, so getShort at byte offset
        // (startSample + k) * 2 yields each signed 16-bit sample.
        RandomAccessFile(pcmFile, "r").use { raf ->
            val buffer = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0L, pcmFile.length())
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            for ((idx, range) in ranges.withIndex()) {
                val dur = (range.endSample - range.startSample).toFloat() / SAMPLE_RATE
                // Ranges shorter than 2 s are skipped. This matches the 32000-sample cutoff in
                // transcribe and the pipeline, so the embedding counts here line up with theirs.
                if (dur < 2f) {
                    skippedShort++
                    continue
                }
                try {
                    val count = range.endSample - range.startSample
                    val samples = FloatArray(count)
                    var sumAbs = 0.0
                    var maxAbs = 0f
                    for (k in 0 until count) {
                        // Dividing by 32768 maps the 16-bit range onto -1.0 up to just under 1.0.
                        val v = buffer.getShort((range.startSample + k) * 2) / 32768f
                        samples[k] = v
                        val absValue = abs(v)
                        sumAbs += absValue.toDouble()
                        if (absValue > maxAbs) maxAbs = absValue
                    }
                    // Mean and peak absolute amplitude are logged for the first five embeddings so
                    // that quiet input can be told apart from poor embeddings.
                    val meanAbs = sumAbs / count
                    // When the extractor is not ready for the stream, the result is an empty
                    // array, which is counted as empty rather than failed.
                    val emb = unitEmbedding(extractor, samples)
                    if (emb.isEmpty()) {
                        empty++
                        continue
                    }
                    // Keeps the VAD range index with each embedding, so clustering maps built from
                    // this list are keyed by range index.
                    embeddings.add(idx to emb)
                    if (embeddings.size <= 5) {
                        appendDiag(sb, "  emb[$idx]: dur=${"%.1f".format(dur)}s samples=$count meanAbs=${"%.4f".format(meanAbs)} maxAbs=${"%.4f".format(maxAbs)} emb_dim=${emb.size} emb[0:5]=${emb.take(5).joinToString(",") { "%.4f".format(it) }}")
                    }
                } catch (e: Exception) {
                    failed++
                    appendDiag(sb, "  emb[$idx] FAILED: ${e.message}")
                }
            }
        }
        appendDiag(sb, "Embeddings extracted: ${embeddings.size}, skippedShort=$skippedShort, failed=$failed, empty=$empty")
        if (embeddings.size < 2) {
            appendDiag(sb, "ERROR: Too few embeddings (${embeddings.size}) for clustering!")
            return sb.toString()
        }

        appendDiag(sb, "Step 3: Pairwise similarity statistics...")
        // Collects all n*(n-1)/2 pairwise similarities; 10 embeddings give 45 values. After
        // sorting, sims[size / 2] is the upper middle value when the count is even.
        val sims = ArrayList<Float>()
        for (i in 0 until embeddings.size - 1) {
            for (j in (i + 1) until embeddings.size) {
                sims.add(cosineSimilarity(embeddings[i].second, embeddings[j].second))
            }
        }
        sims.sort()
        val minS = sims.first(); val maxS = sims.last(); val medianS = sims[sims.size / 2]
        val meanS = sims.sum() / sims.size
        appendDiag(sb, "Phase0: ${sims.size} pairs, min=${"%.3f".format(minS)}, max=${"%.3f".format(maxS)}, median=${"%.3f".format(medianS)}, mean=${"%.3f".format(meanS)}")
        val pLo = sims.count { it < 0.5f }
        val pMid = sims.count { it in 0.5f..0.6f }
        val pMid2 = sims.count { it in 0.6f..0.7f }
        val pHi = sims.count { it in 0.7f..0.8f }
        val pTop = sims.count { it > 0.8f }
        appendDiag(sb, "Distribution: <0.5=$pLo, 0.5-0.6=$pMid, 0.6-0.7=$pMid2, 0.7-0.8=$pHi, >0.8=$pTop")

        appendDiag(sb, "Step 4: Multi-threshold AHC sweep...")
        // Each threshold reruns ahcCluster from scratch. Higher thresholds stop merging sooner and
        // so leave more speakers.
        val sweepThresholds = floatArrayOf(0.3f, 0.35f, 0.4f, 0.45f, 0.5f, 0.55f, 0.6f, 0.65f, 0.7f, 0.75f, 0.8f)
        for (t in sweepThresholds) {
            val mapping = ahcCluster(embeddings, t)
            val speakers = mapping.values.toSet().size
            // Segment count per cluster id, sorted by id, for the log line below.
            val perSpeaker = mapping.values.groupBy { it }.mapValues { it.value.size }.toSortedMap()
            appendDiag(sb, "  AHC threshold=${"%.2f".format(t)}: $speakers speakers, segments per speaker: ${perSpeaker.entries.joinToString(",") { "${it.key}:${it.value}" }}")
        }

        appendDiag(sb, "Step 5: Current incrementalMatchWithAHC result...")
        // The same incrementalMatch that transcription uses, so this count is what a transcription
        // would produce for these embeddings.
        appendDiag(sb, "  Current: ${incrementalMatch(embeddings).values.toSet().size} speakers")

        appendDiag(sb, "Step 6: Exporting embeddings to CSV...")
        try {
            // One row per embedding: its position in the list, its VAD range index, then every
            // dimension. The timestamp in the file name keeps each run's file separate.
            val csvFile = File(context.filesDir, "speaker_diag_${System.currentTimeMillis()}.csv")
            val writer = PrintWriter(FileWriter(csvFile))
            writer.print("emb_index,vad_index")
            val dim = embeddings[0].second.size
            for (i in 0 until dim) {
                writer.print(",dim_$i")
            }
            writer.println()
            for ((i, pair) in embeddings.withIndex()) {
                writer.print("$i,${pair.first}")
                for (k in 0 until dim) {
                    writer.print("," + pair.second[k])
                }
                writer.println()
            }
            writer.flush()
            writer.close()
            appendDiag(sb, "  CSV exported: ${csvFile.absolutePath} (${embeddings.size} embeddings x $dim dims)")
            // Shell hint for copying the newest speaker_diag file off the device with adb.
            appendDiag(sb, "  Pull: adb pull \$(adb shell run-as com.raltero.app cat files/\$(ls files/ | grep speaker_diag | tail -1))")
        } catch (e: Exception) {
            appendDiag(sb, "  CSV export failed: ${e.message}")
        }
        try {
            // Second export: one row per unordered pair (i < j) with the similarity to six
            // decimals, indexed by position in the embedding list, not by VAD index.
            val simFile = File(context.filesDir, "speaker_sim_${System.currentTimeMillis()}.csv")
            val writer = PrintWriter(FileWriter(simFile))
            writer.print("i,j,similarity")
            writer.println()
            for (i in 0 until embeddings.size - 1) {
                for (j in (i + 1) until embeddings.size) {
                    val sim = "%.6f".format(cosineSimilarity(embeddings[i].second, embeddings[j].second))
                    writer.println("$i,$j,$sim")
                }
            }
            writer.flush()
            writer.close()
            appendDiag(sb, "  Similarity matrix exported: ${simFile.absolutePath} (${sims.size} pairs)")
        } catch (e: Exception) {
            appendDiag(sb, "  Similarity export failed: ${e.message}")
        }
        appendDiag(sb, "========== DIAGNOSTIC COMPLETE ==========")
        return sb.toString()
    }

    /**
     * Loads the Paraformer recognizer from modelDir and the speaker-embedding extractor. It
     * returns false only when recognition cannot work. Speaker recognition is optional: if its
     * model fails, the method still returns true with speakerExtractor null. Any throwable from
     * the native constructors is caught and reported as false.
     */
    fun initialize(modelDir: String, modelType: OfflineModelManager.ModelType): Boolean {
        // Set on every call, before the already-initialized check, so the companion's debug path
        // always points at this context's files directory.
        debugLogPath = context.filesDir.absolutePath + "/raltero_debug.log"
        AgentBus.log("debugLog initialized, path=${debugLogPath}")
        AgentBus.log("initialize() called, modelDir=${modelDir}, modelType=${modelType.id}")
        if (isInitialized) {
            AgentBus.log("initialize() already initialized, return true")
            return true
        }
        try {
            Log.i(TAG, "Initializing OfflineTranscriptionEngine, modelDir=${modelDir}, modelType=${modelType.id}")

            val modelFile = File("${modelDir}/model.int8.onnx")
            val tokensFile = File("${modelDir}/tokens.txt")
            AgentBus.log("Pre-check: modelFile exists=${modelFile.exists()}, size=${modelFile.length()}; " +
                "tokensFile exists=${tokensFile.exists()}, size=${tokensFile.length()}")

            // Model files under 50,000,000 bytes are rejected before native loading, so a partly
            // written model fails here rather than inside the native constructor.
            if (!modelFile.exists() || modelFile.length() < 50_000_000L) {
                AgentBus.log("Pre-check FAILED: model file missing or too small (${modelFile.length()} bytes)")
                Log.e(TAG, "Model file missing or too small: ${modelFile.absolutePath} (${modelFile.length()} bytes)")
                isInitialized = false
                return false
            }
            if (!tokensFile.exists() || tokensFile.length() == 0L) {
                AgentBus.log("Pre-check FAILED: tokens file missing or empty")
                Log.e(TAG, "Tokens file missing or empty: ${tokensFile.absolutePath}")
                isInitialized = false
                return false
            }

            val paraformer = OfflineParaformerModelConfig(
                model = "${modelDir}/model.int8.onnx"
            )
            // Two CPU threads are used for decoding. tokens.txt maps model output ids to text.
            val modelConfig = OfflineModelConfig(
                paraformer = paraformer,
                numThreads = 2,
                provider = "cpu",
                tokens = "${modelDir}/tokens.txt"
            )
            val recogConfig = OfflineRecognizerConfig(
                modelConfig = modelConfig
            )

            recognizer = OfflineRecognizer(config = recogConfig)

            AgentBus.log("Recognizer created: isReady=${recognizer?.isReady()}, type=${modelType.displayName}")
            // The native constructor can yield an object whose pointer is zero; isReady() detects
            // that. The recognizer is then dropped so that transcribe aborts early.
            if (recognizer == null || (recognizer?.isReady() != true)) {
                AgentBus.log("initialize() FAILED: OfflineRecognizer native ptr=0, model may be missing/corrupted")
                Log.e(TAG, "OfflineRecognizer native init failed (ptr=0). modelDir=$modelDir, modelFile=$modelDir/model.int8.onnx, tokens=$modelDir/tokens.txt")
                val mf = File("${modelDir}/model.int8.onnx")
                val tf = File("${modelDir}/tokens.txt")
                AgentBus.log("Model file exists=${mf.exists()}, size=${mf.length()} bytes")
                AgentBus.log("Tokens file exists=${tf.exists()}, size=${tf.length()} bytes")
                recognizer = null
                isInitialized = false
                return false
            }

            // Copy the speaker model out of the assets so it can be loaded from a file path
            var speakerModelDir: String?
            try {
                val cacheDir = File(context.filesDir, "sherpa_models")
                if (!cacheDir.exists()) cacheDir.mkdirs()
                val speakerFile = File(cacheDir, "3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
                // The asset's available() byte count is the reference size. The cached copy is
                // redone when it is missing, when its size differs, or when that count is zero.
                val expectedSize = context.assets.open("3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx").use { it.available() }.toLong()
                val shouldCopy = !speakerFile.exists()
                        || speakerFile.length() != expectedSize
                        || expectedSize == 0L
                if (shouldCopy) {
                    if (speakerFile.exists()) speakerFile.delete()
                    context.assets.open("3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx").use { input ->
                        speakerFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    // A short copy is deleted, so the next initialize tries again instead of
                    // loading a truncated model.
                    if (speakerFile.length() != expectedSize) {
                        AgentBus.log("Speaker model copy incomplete (${speakerFile.length()} != $expectedSize), will retry next time")
                        speakerFile.delete()
                    }
                }
                // A null value here sends the loader below to the asset-manager fallback.
                speakerModelDir = if (speakerFile.exists() && speakerFile.length() > 0L) cacheDir.absolutePath else null
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to copy speaker model to filesDir", e)
                speakerModelDir = null
            }

            val extractor = if (speakerModelDir != null) {
                Log.i(TAG, "Loading speaker extractor from filesDir: ${speakerModelDir}/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
                // With no asset manager, the config holds an absolute file path under filesDir.
                // The fallback branch passes context.assets with the bare asset name instead.
                SpeakerEmbeddingExtractor(
                    null,
                    SpeakerEmbeddingExtractorConfig("${speakerModelDir}/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx", 2, false, "cpu")
                )
            } else {
                Log.w(TAG, "Fallback: loading speaker extractor from assetManager")
                SpeakerEmbeddingExtractor(
                    context.assets,
                    SpeakerEmbeddingExtractorConfig("3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx", 2, false, "cpu")
                )
            }
            // A broken extractor disables speaker recognition but the method still returns true.
            // The cached model is deleted so the next initialize recopies it, and isInitialized is
            // set so transcription can go ahead.
            if (!extractor.isReady()) {
                Log.e(TAG, "SpeakerEmbeddingExtractor init failed (ptr=0)")
                AgentBus.log("SpeakerEmbeddingExtractor init FAILED (ptr=0), speaker recognition disabled")
                deleteCachedSpeakerModel()
                speakerExtractor = null
                isInitialized = true
                return true
            }

            // Embedding dimension reported by the model. It sizes the SpeakerEmbeddingManager and
            // must be positive.
            val dim = extractor.dim()
            if (dim <= 0) {
                Log.e(TAG, "SpeakerEmbeddingExtractor returned invalid dim=$dim")
                AgentBus.log("SpeakerEmbeddingExtractor invalid dim=$dim, speaker recognition disabled")
                deleteCachedSpeakerModel()
                speakerExtractor = null
                isInitialized = true
                return true
            }

            // Only this path sets speakerReady and creates speakerManager.
            speakerExtractor = extractor
            speakerManager = SpeakerEmbeddingManager(dim)
            speakerReady = true
            Log.i(TAG, "Speaker extractor initialized, dim=$dim")
            AgentBus.log("Speaker extractor initialized, dim=$dim")
            isInitialized = true
            AgentBus.log("initialize() SUCCESS, isInitialized=true")
            return true
        } catch (e: Throwable) {
            AgentBus.log("initialize() FAILED: ${e.javaClass.simpleName}: ${e.message}")
            Log.e(TAG, "Initialize failed: ${e.message}", e)
            isInitialized = false
            return false
        }
    }

    /**
     * Attaches speaker names by comparing one centroid per cluster with two sources:
     * SpeakerProfileManager profiles and voiceprints stored in the app database. Database matches
     * are applied after profile matches, so they win for the same cluster. Segments whose
     * speakerId gets no label are left as they are. On any exception the input list is returned
     * unchanged.
     */
    fun matchSpeakerLabels(
        segments: List<TranscriptSegment>,
        embeddings: List<Pair<Int, FloatArray>>,
        segmentSpeakerMap: Map<Int, Int>
    ): List<TranscriptSegment> {
        return try {
            val speakerCentroids = mutableMapOf<Int, MutableList<FloatArray>>()
            for ((segIdx, emb) in embeddings) {
                // Embeddings whose segment has no cluster in segmentSpeakerMap are ignored.
                val clusterId = segmentSpeakerMap[segIdx] ?: continue
                speakerCentroids.getOrPut(clusterId) { mutableListOf() }.add(emb)
            }
            val avgCentroids = mutableMapOf<Int, FloatArray>()
            for ((clusterId, embList) in speakerCentroids) {
                if (embList.isEmpty()) continue
                val dim = embList[0].size
                // The centroid is the plain mean of the member embeddings and is not
                // re-normalized. Cosine scores against it ignore its length.
                val center = FloatArray(dim)
                for (e in embList) { for (i in 0 until dim) { center[i] += e[i] } }
                for (i in 0 until dim) { center[i] /= embList.size.toFloat() }
                avgCentroids[clusterId] = center
            }
            if (avgCentroids.isEmpty()) {
                Log.d(TAG, "matchSpeakerLabels: no speaker centroids, skip label matching")
                return segments
            }

            val matches = SpeakerProfileManager.matchSessionSpeakers(avgCentroids)

            val roomMatches: MutableMap<Int, String> = mutableMapOf()
            try {
                // The voiceprint query runs inside runBlocking on Dispatchers.IO, so the calling
                // thread blocks until it returns. The user id comes from the current backend's API
                // client, or else CloudService.userId, and is passed to getVoiceprints.
                val db = (context.applicationContext as RalteRoApp).database
                val userId = BackendFactory.backend?.apiClient?.userId
                    ?: CloudService.userId
                val voiceprints: List<VoiceprintInfo> = runBlocking(Dispatchers.IO) {
                    db.voiceprintDao().getVoiceprintsListForUser(userId)
                }
                if (voiceprints.isNotEmpty()) {
                    for ((clusterId, centroid) in avgCentroids) {
                        val candidates = ArrayList<RoomCandidate>()
                        for (vp in voiceprints) {
                            val emb = vp.embedding
                            if (emb != null && emb.isNotEmpty()) {
                                // The score stays -1 when dimensions differ or the similarity is
                                // exactly 0. Such voiceprints can never pass the 0.50 cut below.
                                var score = -1f
                                if (centroid.size == emb.size) {
                                    val sim = DocumentTextUtil.cosineSimilarity(centroid, emb)
                                    if (sim != 0f) score = sim
                                }
                                if (score >= 0.50f) {
                                    candidates.add(RoomCandidate(
                                        name = vp.speakerName,
                                        score = score,
                                        isMe = vp.isMe,
                                        isConfirmed = vp.isConfirmed,
                                        sampleCount = vp.sampleCount
                                    ))
                                }
                            }
                        }
                        if (candidates.isEmpty()) continue
                        // Among candidates within 0.03 of the best score, preference goes to isMe,
                        // then isConfirmed, then the larger sampleCount, with false ordered before
                        // true. Example: an unconfirmed name at 0.72 and an isMe name at 0.70 are
                        // 0.02 apart, so the isMe name wins; at 0.68 it would be 0.04 behind and
                        // lose. nearTop always contains the top candidate, so the !! never sees
                        // null.
                        candidates.sortByDescending { it.score }
                        val topScore = candidates[0].score
                        val nearTop = candidates.filter { topScore - it.score < 0.03f }
                        val best = nearTop.maxWithOrNull(
                            compareBy<RoomCandidate> { it.isMe }.thenBy { it.isConfirmed }.thenBy { it.sampleCount }
                        )!!
                        roomMatches[clusterId] = best.name
                        Log.i(TAG, "matchSpeakerLabels[Room]: speaker_${clusterId} -> ${best.name} " +
                            "(score=${"%.4f".format(best.score)}, isMe=${best.isMe}, isConfirmed=${best.isConfirmed}, " +
                            "candidates=${candidates.size})")
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "Room voiceprint matching failed: ${e.message}")
            }

            // With no match from either source, the original list is returned as is.
            if (matches.isEmpty() && roomMatches.isEmpty()) {
                Log.d(TAG, "matchSpeakerLabels: no matches found in voiceprint profiles")
                return segments
            }

            val speakerLabelMap = mutableMapOf<Int, String>()
            for ((clusterId, match) in matches) {
                speakerLabelMap[clusterId] = match.speakerLabel
                Log.i(TAG, "matchSpeakerLabels[JSON]: speaker_$clusterId -> ${match.speakerLabel} (${match.category})")
            }
            for ((clusterId, roomName) in roomMatches) {
                speakerLabelMap[clusterId] = roomName
            }

            // Only segments whose cluster has a non-empty label are copied; the others are
            // returned as the same objects.
            segments.map { seg ->
                val label = speakerLabelMap[seg.speakerId] ?: ""
                if (label.isNotEmpty()) {
                    seg.copy(speakerLabel = label)
                } else {
                    seg
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "matchSpeakerLabels failed: ${e.message}, returning unlabeled segments")
            segments
        }
    }

    /**
     * Frees the native objects and clears the flag so that initialize can load them again. Each
     * release has its own try, so one failure does not skip the others.
     */
    fun release() {
        try { recognizer?.release() } catch (_: Exception) {}
        try { speakerExtractor?.release() } catch (_: Exception) {}
        try { speakerManager?.release() } catch (_: Exception) {}
        recognizer = null
        speakerExtractor = null
        speakerManager = null
        speakerReady = false
        isInitialized = false
        Log.i(TAG, "Engine released")
    }

    /**
     * The speaker embedding of [samples], scaled to unit length so that averages in clustering
     * weight each segment equally (a zero vector stays unchanged); empty when the extractor is not
     * ready. The stream is released on every path, a throwing one included.
     */
    private fun unitEmbedding(extractor: SpeakerEmbeddingExtractor, samples: FloatArray): FloatArray {
        val stream = extractor.createStream()
        val embed = try {
            stream.acceptWaveform(samples, SAMPLE_RATE)
            stream.inputFinished()
            if (extractor.isReady(stream)) extractor.compute(stream) else FloatArray(0)
        } finally { stream.release() }
        var sumSq = 0.0
        for (v in embed) { sumSq += (v * v).toDouble() }
        val norm = sqrt(sumSq)
        if (norm > 0.0) {
            for (i in embed.indices) { embed[i] = (embed[i] / norm).toFloat() }
        }
        return embed
    }

    /**
     * Batch transcription of a whole PCM byte array, two bytes per sample at 16 kHz. The steps are
     * VAD, decoding per segment, speaker embeddings, clustering, merging and labelling. It reports
     * stages through onProgress, returns an empty list when the engine is not initialized or no
     * speech is found, and does all its work on the calling thread.
     */
    fun transcribe(
        pcmBytes: ByteArray,
        onProgress: (TranscribeProgress) -> Unit
    ): List<TranscriptSegment> {
        if (!isInitialized || recognizer == null) {
            AgentBus.log("transcribe() ABORT: isInitialized=$isInitialized, recognizer=${if (recognizer != null) "NOT NULL" else "NULL"}")
            Log.e(TAG, "Engine not initialized")
            return emptyList()
        }

        AgentBus.log("transcribe() called, pcmBytes=${pcmBytes.size} bytes, totalSamples=${pcmBytes.size / 2}, duration=${pcmBytes.size / 2 / SAMPLE_RATE}s")
        // Progress stages are reported in order: vad, transcribing (1-based index and total),
        // speaker, and done.
        onProgress(TranscribeProgress("vad", 0, 0, "正在分析音频..."))

        // Energy-based VAD over 30 ms frames of 16-bit little-endian PCM
        val totalSamples = pcmBytes.size / 2
        val segments: List<VadSegment>
        // Each frame holds 480 samples (16000 * 30 / 1000), so input shorter than one frame yields
        // no segments. A trailing partial frame is never scored.
        if (totalSamples >= VAD_FRAME_SAMPLES) {
            val found = ArrayList<VadSegment>()
            var frameStart = 0
            var inSpeech = false
            var speechStart = 0
            var silenceFrames = 0
            while (true) {
                val frameEnd = frameStart + VAD_FRAME_SAMPLES
                if (frameEnd > totalSamples) break
                var energy = 0.0
                for (k in 0 until VAD_FRAME_SAMPLES) {
                    val pos = (frameStart + k) * 2
                    // Samples are little-endian: the low byte is masked to 0..255 and the high
                    // byte carries the sign.
                    val lo = pcmBytes[pos].toInt() and 0xff
                    var sample = (pcmBytes[pos + 1].toInt() shl 8) or lo
                    if (sample >= 32768) sample -= 65536
                    val v = sample / 32768f
                    energy += (v * v).toDouble()
                }
                // A frame whose mean squared amplitude is above 0.002 (an RMS of roughly 0.045 of
                // full scale) counts as speech. One loud frame resets the silence counter.
                if (energy / VAD_FRAME_SAMPLES > ENERGY_THRESHOLD) {
                    if (!inSpeech) {
                        inSpeech = true
                        speechStart = frameStart
                    }
                    silenceFrames = 0
                } else if (inSpeech && ++silenceFrames >= MIN_SILENCE_FRAMES) {
                    val end = minOf(frameStart - silenceFrames * VAD_FRAME_SAMPLES + VAD_FRAME_SAMPLES, totalSamples)
                    if (end - speechStart >= MIN_SEGMENT_SAMPLES) {
                        found.add(VadSegment(pcmToFloat(speechStart, end, pcmBytes), speechStart * 1000L / SAMPLE_RATE, end * 1000L / SAMPLE_RATE))
                    }
                    inSpeech = false
                }
                // Speech lasting 240000 samples (15 s) is cut at the current frame end and
                // continues as a new segment from there, so no segment exceeds 15 s. The cut keeps
                // every piece, even a short one.
                if (inSpeech && frameEnd - speechStart >= MAX_SEGMENT_SAMPLES) {
                    val end = minOf(frameEnd, totalSamples)
                    found.add(VadSegment(pcmToFloat(speechStart, end, pcmBytes), speechStart * 1000L / SAMPLE_RATE, end * 1000L / SAMPLE_RATE))
                    speechStart = frameEnd
                    silenceFrames = 0
                }
                frameStart = frameEnd
            }
            // Speech still open when the audio ends becomes a final segment if it lasts at least
            // 1.5 s.
            if (inSpeech && totalSamples - speechStart >= MIN_SEGMENT_SAMPLES) {
                found.add(VadSegment(pcmToFloat(speechStart, totalSamples, pcmBytes), speechStart * 1000L / SAMPLE_RATE, totalSamples * 1000L / SAMPLE_RATE))
            }
            segments = found
        } else {
            segments = emptyList()
        }

        AgentBus.log("VAD found ${segments.size} segments")
        // When no speech is found, the run ends with a done progress report and an empty list.
        if (segments.isEmpty()) {
            AgentBus.log("VAD returned EMPTY — no speech detected, pcmBytes.size=${pcmBytes.size}")
            onProgress(TranscribeProgress("done", 0, 0, "未检测到语音内容"))
            return emptyList()
        }
        segments.forEachIndexed { i, seg ->
            AgentBus.log("VAD segment[$i]: ${seg.startMs}ms-${seg.endMs}ms, samples=${seg.samples.size}")
        }

        // Pairs keep the VAD index so that text, embeddings and speaker ids can be joined later.
        // Blank results are dropped, so the indices can have gaps.
        val textSegments = mutableListOf<Pair<Int, String>>()
        segments.forEachIndexed { index, seg ->
            onProgress(TranscribeProgress("transcribing", index + 1, segments.size, "正在转写... (${index + 1}/${segments.size})"))
            val text = transcribeSegment(seg.samples)
            AgentBus.log("transcribeSegment[$index] result: '${text.take(100)}' (len=${text.length}")
            if (text.isNotBlank()) {
                textSegments.add(index to text)
            } else {
                AgentBus.log("transcribeSegment[$index] returned BLANK — skipping")
            }
        }

        // The speaker stage runs after all decoding, over every VAD segment, including those whose
        // text came back blank.
        onProgress(TranscribeProgress("speaker", 0, segments.size, "正在识别说话人..."))
        val embeddings = mutableListOf<Pair<Int, FloatArray>>()
        val extractor = speakerExtractor
        if (extractor != null) {
            segments.forEachIndexed { index, seg ->
                val sampleCount = seg.samples.size.toFloat()
                // Segments under 32000 samples (2 s) get no embedding. They are absent from the
                // clustering map and fall back to speaker 0 below.
                if (sampleCount < 32000f) return@forEachIndexed
                try {
                    val embed = unitEmbedding(extractor, seg.samples)
                    if (embed.isNotEmpty()) embeddings.add(index to embed)
                } catch (e: Exception) {
                    Log.e(TAG, "Extract embedding for segment $index failed: ${e.message}")
                }
            }
        }

        // Keys are the VAD indices that produced an embedding; values are speaker ids renumbered
        // from 0.
        val segmentSpeakerMap = incrementalMatch(embeddings)
        Log.i(TAG, "Speaker clustering done: ${segmentSpeakerMap.size} segments assigned to ${segmentSpeakerMap.values.toSet().size} speakers")
        Log.i(TAG, "===== AHC THRESHOLD SCAN START =====")
        Log.i(TAG, "Total embeddings: ${embeddings.size}")
        val scanThresholds = floatArrayOf(0.20f, 0.25f, 0.28f, 0.30f, 0.32f, 0.34f, 0.36f, 0.38f, 0.40f, 0.42f, 0.44f, 0.46f, 0.48f, 0.50f, 0.55f, 0.60f)
        scanThresholds.forEach { t ->
            val mapping = ahcCluster(embeddings, t)
            val speakers = mapping.values.toSet().size
            Log.i(TAG, "AHC SCAN: threshold=$t -> $speakers speakers")
        }
        Log.i(TAG, "===== AHC THRESHOLD SCAN END =====")

        val segments2 = ArrayList<TranscriptSegment>()
        // Only segments that produced text become transcript entries. Timestamps come from the VAD
        // segment with the same index.
        textSegments.forEach { (segIdx, text) ->
            val speakerId = segmentSpeakerMap[segIdx] ?: 0
            val seg = segments[segIdx]
            segments2.add(TranscriptSegment(
                text = text,
                speakerId = speakerId,
                startMs = seg.startMs,
                endMs = seg.endMs
            ))
            Log.i(TAG, "Segment ${segIdx + 1}/${segments.size}: speaker=$speakerId, text='${text.take(40)}...'")
        }

        // Merging runs before labelling, so each merged segment carries the speakerId its parts
        // shared.
        val adjacentMerged = mergeAdjacentSegments(segments2)
        val merged = matchSpeakerLabels(adjacentMerged, embeddings, segmentSpeakerMap)

        onProgress(TranscribeProgress("done", merged.size, merged.size, "转写完成"))
        Log.i(TAG, "Transcription done: ${merged.size} segments")
        return merged
    }

    /**
     * Streaming variant. It returns a ChunkFeeder whose first function appends raw PCM chunks to a
     * temp file. Its second function runs VAD, decoding and the speaker steps, then returns the
     * segments. Decoding runs on a worker thread started here and fed through a bounded queue.
     * Call order: feed every chunk, then call the finishing function once; it blocks until the
     * worker ends. If the engine is not ready, both functions do nothing and the result is empty.
     */
    fun transcribePipeline(onProgress: (TranscribeProgress) -> Unit): ChunkFeeder {
        val recog = recognizer
        // Checks isReady as well as null, so a recognizer whose native pointer is zero is also
        // rejected before any thread is started.
        if (!isInitialized || recog == null || !recog.isReady()) {
            AgentBus.log("transcribePipeline() ABORT: engine not initialized or recognizer not ready (isInitialized=$isInitialized, recognizer=${if (recognizer != null) "NOT NULL" else "NULL"}, isReady=${recognizer?.isReady()})")
            return ChunkFeeder({ _: ShortArray -> }, { emptyList<TranscriptSegment>() })
        }
        AgentBus.log("transcribePipeline() created (async)")
        onProgress(TranscribeProgress("pipeline", 0, 0, "正在解码并转写..."))

        val reader = AudioSampleReader()
        // Audio goes to a uniquely named file in cacheDir, so input length is bounded by storage
        // rather than memory. The finishing function deletes the file.
        val tempFile = File(context.cacheDir, "pipeline_pcm_${System.currentTimeMillis()}.bin")
        reader.audioFile = tempFile
        reader.fileHandle = RandomAccessFile(tempFile, "rw")
        AgentBus.log("pipeline: tempFile=${reader.audioFile?.absolutePath}")
        val vadRanges = ArrayList<VadRange>()
        var queuedCount = 0
        var totalSamplesRead = 0
        // Capacity 64: put blocks the finishing function while the worker is 64 segments behind,
        // which bounds the memory held by queued samples.
        val workQueue = LinkedBlockingQueue<Pair<Int, FloatArray>>(64)
        // Written by the worker and read after join. The synchronized wrapper, and the
        // synchronized block around the read, guard access.
        val transcribedSegments = Collections.synchronizedList(ArrayList<Pair<Int, String>>())
        val workDone = AtomicInteger(0)
        var workerThread: Thread? = null
        var workerError: Throwable? = null

        // Worker transcribes queued segments until it receives an entry with a negative index
        val thread = Thread({
            try {
                while (true) {
                    val (index, samples) = workQueue.take()
                    // An entry with index -1 is the stop signal put after the last range.
                    if (index < 0) break
                    val text = transcribeSegment(samples)
                    if (text.isNotBlank()) {
                        transcribedSegments.add(index to text)
                    }
                    workDone.incrementAndGet()
                }
            } catch (e: Throwable) {
                // An error ends the worker. The finishing function sees it after join and returns
                // an empty result.
                workerError = e
            }
        }, "pipeline-transcribe")
        thread.start()
        workerThread = thread

        return ChunkFeeder(
            { samples: ShortArray ->
                // The feeder is given 16-bit samples; the file holds them little-endian, as pcmToFloat reads them.
                val chunk = java.nio.ByteBuffer.allocate(samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).also { it.asShortBuffer().put(samples) }.array()
                val handle = reader.fileHandle
                if (handle != null && chunk.isNotEmpty()) {
                    // Seeking to the current length makes every write an append, in call order.
                    handle.seek(handle.length())
                    handle.write(chunk)
                    totalSamplesRead += chunk.size / 2
                }
            },
            {
                // Closing the write handle first means detectVoiceRanges maps the complete file.
                reader.fileHandle?.close()
                val audioFile = reader.audioFile
                if (audioFile != null) {
                    vadRanges.addAll(detectVoiceRanges(audioFile))
                }
                AgentBus.log("pipeline: VAD found ${vadRanges.size} ranges, totalSamples=$totalSamplesRead")

                val segmentSamples = ArrayList<FloatArray>()
                if (audioFile != null && vadRanges.isNotEmpty()) {
                    // Each VAD range is read back, converted to floats, kept for embedding, and
                    // queued with its range index, so worker output can be matched to vadRanges
                    // later.
                    RandomAccessFile(audioFile, "r").use { raf ->
                        for ((index, range) in vadRanges.withIndex()) {
                            val count = range.endSample - range.startSample
                            val bytes = ByteArray(count * 2)
                            raf.seek(range.startSample * 2L)
                            raf.readFully(bytes)
                            val samples = pcmToFloat(0, count, bytes)
                            segmentSamples.add(samples)
                            workQueue.put(index to samples)
                            queuedCount++
                        }
                    }
                }
                // The stop signal is queued even when no ranges were found, so the join below
                // always returns once the worker drains the queue.
                workQueue.put(-1 to FloatArray(0))
                // join waits until the worker has handled every queued range, so
                // transcribedSegments is complete afterwards.
                workerThread?.join()
                AgentBus.log("pipeline: worker finished, queued=$queuedCount, done=${workDone.get()}")

                val error = workerError
                val result: List<TranscriptSegment> = if (error != null) {
                    Log.e(TAG, "Pipeline worker failed: ${error.message}", error)
                    emptyList()
                } else {
                    onProgress(TranscribeProgress("speaker", 0, vadRanges.size, "正在识别说话人..."))
                    val embeddings = ArrayList<Pair<Int, FloatArray>>()
                    val extractor = speakerExtractor
                    if (extractor != null) {
                        segmentSamples.forEachIndexed { index, samples ->
                            if (samples.size < 32000) return@forEachIndexed
                            try {
                                val embed = unitEmbedding(extractor, samples)
                                if (embed.isNotEmpty()) embeddings.add(index to embed)
                            } catch (e: Exception) {
                                Log.e(TAG, "Extract embedding for segment $index failed: ${e.message}")
                            }
                        }
                    }
                    val segmentSpeakerMap = incrementalMatch(embeddings)
                    val composedSegments = ArrayList<TranscriptSegment>()
                    // Sorted by range index so transcript order follows the audio. Text without an
                    // embedding gets speaker 0.
                    synchronized(transcribedSegments) { transcribedSegments.sortedBy { it.first } }.forEach { (segIdx, text) ->
                        val range = vadRanges[segIdx]
                        composedSegments.add(TranscriptSegment(
                            text = text,
                            speakerId = segmentSpeakerMap[segIdx] ?: 0,
                            startMs = range.startSample * 1000L / SAMPLE_RATE,
                            endMs = range.endSample * 1000L / SAMPLE_RATE
                        ))
                    }
                    matchSpeakerLabels(mergeAdjacentSegments(composedSegments), embeddings, segmentSpeakerMap)
                }
                // The temp file is deleted on both the success path and the worker-error path.
                audioFile?.delete()
                onProgress(TranscribeProgress("done", result.size, result.size, "转写完成"))
                result
            }
        )
    }

    /**
     * Decodes one segment of float samples at 16 kHz with a fresh stream and returns the trimmed
     * text. It returns an empty string when the recognizer is null or not ready, or when decoding
     * throws, so callers treat blank text as no result.
     */
    fun transcribeSegment(samples: FloatArray): String {
        val recog = recognizer
        if (recog == null) {
            AgentBus.log("transcribeSegment: recognizer is NULL, returning empty")
            return ""
        }
        if (!recog.isReady()) {
            AgentBus.log("transcribeSegment: recognizer not ready (ptr=0), returning empty")
            return ""
        }
        return try {
            val stream = recog.createStream()
            stream.acceptWaveform(samples, SAMPLE_RATE)
            recog.decode(stream)
            val result = recog.getResult(stream)
            stream.release()
            val text = result.text.trim()
            AgentBus.log("transcribeSegment raw result: '${text.take(100)}' (len=${text.length})")
            text
        } catch (e: Throwable) {
            AgentBus.log("transcribeSegment EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
            Log.e(TAG, "Transcribe segment failed: ${e.message}")
            ""
        }
    }

    companion object {
        private const val TAG = "OfflineTranscribe"
        private const val SAMPLE_RATE = 16000
        private const val VAD_FRAME_MS = 30
        /**
         * 480 samples per 30 ms frame.
         */
        private const val VAD_FRAME_SAMPLES = SAMPLE_RATE * VAD_FRAME_MS / 1000
        /**
         * Threshold on a frame's mean squared amplitude, not on its RMS.
         */
        private const val ENERGY_THRESHOLD = 0.002f
        /**
         * 25 frames of 30 ms each: 750 ms of quiet ends a segment.
         */
        const val MIN_SILENCE_FRAMES = 25
        /**
         * 24000 samples, 1.5 s: shorter voiced stretches are dropped.
         */
        private const val MIN_SEGMENT_SAMPLES = SAMPLE_RATE * 15 / 10
        /**
         * 240000 samples, 15 s: longer speech is cut into pieces of this length.
         */
        private const val MAX_SEGMENT_SAMPLES = SAMPLE_RATE * 15

        /**
         * Set by initialize to a log file path under filesDir. It is shared by all instances.
         */
        var debugLogPath = ""

        /**
         * Agglomerative clustering of embeddings. It repeatedly merges the most similar pair of
         * active clusters while that similarity is at least threshold. It then folds
         * single-embedding clusters into multi-embedding ones at 0.7 times the threshold. The
         * result maps each embedding's index key to a cluster id numbered from 0 in cluster order.
         * Empty input gives an empty map, and a single embedding maps to 0.
         */
        fun ahcCluster(embeddings: List<Pair<Int, FloatArray>>, threshold: Float): Map<Int, Int> {
            if (embeddings.isEmpty()) return emptyMap()
            if (embeddings.size == 1) return mapOf(embeddings[0].first to 0)

            val n0 = embeddings.size
            Log.i(TAG, "AHC clustering: $n0 embeddings, threshold=$threshold")

            // Large inputs are first averaged in consecutive chunks down to at most 200 embeddings
            val MAX_EMBEDDINGS = 200
            var merged: List<Pair<Int, FloatArray>> = embeddings
            if (n0 > MAX_EMBEDDINGS) {
                // The chunk size is the ceiling of n0 / 200. Example: 450 embeddings give
                // chunkSize 3 and 150 averaged entries. Each averaged entry keeps only the first
                // index of its chunk, so the other indices in the chunk are absent from the
                // result.
                val chunkSize = (n0 + MAX_EMBEDDINGS - 1) / MAX_EMBEDDINGS
                val preMerged = ArrayList<Pair<Int, FloatArray>>()
                var i = 0
                while (i < n0) {
                    val end = minOf(i + chunkSize, n0)
                    val count = end - i
                    if (count == 1) { preMerged.add(embeddings[i]); i = end; continue }
                    val emb = embeddings[0].second.size
                    val acc = FloatArray(emb)
                    for (j in i until end) { for (d in 0 until emb) { acc[d] += embeddings[j].second[d] } }
                    var norm = 0.0
                    for (d in 0 until emb) { val v = acc[d] / count; acc[d] = v; norm += (v * v).toDouble() }
                    norm = sqrt(norm)
                    // Averaged chunks are re-normalized to unit length.
                    if (norm > 0) for (d in 0 until emb) { acc[d] = (acc[d] / norm).toFloat() }
                    preMerged.add(embeddings[i].first to acc)
                    i = end
                }
                Log.i(TAG, "AHC pre-merged: $n0 -> ${preMerged.size} embeddings")
                merged = preMerged
            }

            val n = merged.size
            val clusterMembers = ArrayList<MutableList<Int>>()
            val clusterCentroids = ArrayList<FloatArray>()
            val active = BooleanArray(n) { true }

            // Every embedding starts as its own cluster. A merge deactivates the absorbed cluster
            // instead of removing it, so indices stay stable.
            for (i in 0 until n) {
                clusterMembers.add(arrayListOf(i))
                clusterCentroids.add(merged[i].second)
            }

            // Pairwise similarity cache; only the upper triangle (j > i) is used
            val simMatrix = Array(n) { i ->
                FloatArray(n) { j -> if (j > i) cosineSimilarity(clusterCentroids[i], clusterCentroids[j]) else 0f }
            }

            // Loop bound. At most n - 1 merges can happen in any case, because each merge
            // deactivates one cluster.
            val maxMerges = n * 2
            var merges = 0

            while (merges < maxMerges) {
                var bestSim = -1f
                var bestI = -1
                var bestJ = -1

                // Each round rescans all active pairs, so the cost is O(n^2) per merge and O(n^3)
                // overall. The 200-entry cap above keeps n small.
                for (i in 0 until n) {
                    if (!active[i]) continue
                    for (j in (i + 1) until n) {
                        if (!active[j]) continue
                        val sim = simMatrix[i][j]
                        if (sim > bestSim) { bestSim = sim; bestI = i; bestJ = j }
                    }
                }

                // Stops when the best remaining pair is below threshold or fewer than two clusters
                // are active. Example: with threshold 0.5 and a best pair at 0.48, nothing more
                // merges.
                if (bestSim < threshold || bestI < 0) break

                // The merged centroid is recomputed from all member embeddings, not from the two
                // old centroids, and then normalized.
                clusterMembers[bestI].addAll(clusterMembers[bestJ])
                val members = clusterMembers[bestI]
                val centroid = FloatArray(merged[0].second.size)
                for (idx in members) {
                    val emb = merged[idx].second
                    for (d in centroid.indices) { centroid[d] += emb[d] }
                }
                val divisor = members.size.toFloat()
                var norm = 0.0
                for (d in centroid.indices) { val v = centroid[d] / divisor; centroid[d] = v; norm += (v * v).toDouble() }
                norm = sqrt(norm)
                if (norm > 0) { for (d in centroid.indices) { centroid[d] = (centroid[d] / norm).toFloat() } }
                clusterCentroids[bestI] = centroid

                active[bestJ] = false
                // Only similarities involving the new centroid change. Writing to [k][bestI] or
                // [bestI][k] keeps every value in the upper triangle that the scan reads.
                for (k in 0 until n) {
                    if (!active[k] || k == bestI) continue
                    val s = cosineSimilarity(clusterCentroids[bestI], clusterCentroids[k])
                    if (k < bestI) simMatrix[k][bestI] = s else simMatrix[bestI][k] = s
                }
                merges++
            }

            val active2 = ArrayList<List<Int>>()
            val activeIdx = ArrayList<Int>()
            for (i in 0 until n) { if (active[i]) { active2.add(clusterMembers[i]); activeIdx.add(i) } }

            // Fold single-embedding clusters into the most similar multi-embedding cluster
            if (active2.size > 1) {
                val sizes = active2.map { it.size }
                val hasMultiEmb = sizes.any { it >= 2 }
                if (hasMultiEmb) {
                    val multiEmb = mutableListOf<Int>()
                    val singleEmb = mutableListOf<Int>()
                    for (i in 0 until active2.size) { if (active2[i].size >= 2) multiEmb.add(i) else singleEmb.add(i) }

                    // Singletons are handled from the highest index down. A folded singleton is
                    // replaced by an empty list rather than removed, so positions in active2 stay
                    // valid, and empty entries are skipped when ids are assigned.
                    for (si in singleEmb.sortedDescending()) {
                        if (si >= active2.size) continue
                        var bestSim = -1f; var bestTarget = -1
                        for (ti in multiEmb) { if (ti >= active2.size || ti == si) continue
                            val sim = cosineSimilarity(clusterCentroids[activeIdx[ti]], clusterCentroids[activeIdx[si]])
                            if (sim > bestSim) { bestSim = sim; bestTarget = ti }
                        }
                        // The fold uses a looser cut of 0.7 times the threshold. With threshold
                        // 0.5, a singleton joins a cluster when their similarity is at least 0.35.
                        if (bestTarget >= 0 && bestSim >= threshold * 0.7f) {
                            active2[bestTarget] = active2[si] + active2[bestTarget]
                            active2[si] = emptyList()
                        }
                    }
                }
            }

            // Cluster ids are assigned in the order of the surviving entries, skipping emptied
            // ones, so they run 0..k-1 with no gaps.
            val result = mutableMapOf<Int, Int>()
            var newSpeaker = 0
            for (members in active2) {
                if (members.isNotEmpty()) {
                    for (idx in members) { result[merged[idx].first] = newSpeaker }
                    newSpeaker++
                }
            }

            val n2 = result.values.toSet().size
            Log.i(TAG, "AHC clustering: ${embeddings.size} -> ${merged.size} effective -> $n2 speakers, threshold=$threshold")

            val activeNonEmpty = active2.filter { it.isNotEmpty() }
            val clusterSizes = activeNonEmpty.map { it.size }
            Log.i(TAG, "AHC cluster sizes: ${clusterSizes.sortedDescending()}")

            // Everything from here on only logs similarity statistics and each cluster's average
            // internal similarity. It does not change the result.
            if (n >= 2) {
                val sims = mutableListOf<Float>()
                for (i in 0 until n) {
                    for (j in (i + 1) until n) {
                        sims.add(cosineSimilarity(merged[i].second, merged[j].second))
                    }
                }
                sims.sortDescending()
                if (sims.isNotEmpty()) {
                    val maxSim = sims.first()
                    val minSim = sims.last()
                    val medianSim = sims[sims.size / 2]
                    Log.i(TAG, "AHC similarity stats: max=$maxSim, min=$minSim, median=$medianSim")
                    Log.i(TAG, "AHC top-10 sims: ${sims.take(10)}")
                    Log.i(TAG, "AHC similarity percentiles: p25=${sims[sims.size*25/100]} p50=${sims[sims.size/2]} p75=${sims[sims.size*75/100]} p90=${sims[sims.size*90/100]}")
                }
                for (ci in active2.indices) {
                    if (active2[ci].size < 2) continue
                    var intraSum = 0f; var intraCount = 0
                    for (a in active2[ci]) { for (b in active2[ci]) {
                        if (a < b) { intraSum += cosineSimilarity(merged[a].second, merged[b].second); intraCount++ }
                    }}
                    val avgIntra = if (intraCount > 0) intraSum / intraCount else 0f
                    Log.i(TAG, "AHC cluster $ci: ${active2[ci].size} embeddings, avgIntraSim=$avgIntra")
                }
            }

            return result
        }

        /**
         * Second-pass AHC over every embedding of every incremental speaker, using
         * AgentBus.ahcThreshold() as the merge cut. It returns a map from old speaker id to
         * cluster index. The map is empty when there is at most one speaker or when clustering did
         * not reduce the speaker count. Unlike ahcCluster, absorbed clusters are removed from the
         * lists, and centroids are plain averages without normalization.
         */
        fun mergeSpeakers(
            allSpeakers: ArrayList<SpeakerCluster>
        ): Map<Int, Int> {
            if (allSpeakers.size <= 1) return emptyMap()
            Log.i(TAG, "AHC merge speakers: ${allSpeakers.size} speakers before AHC")

            val allEmbWithSpeaker = ArrayList<Pair<FloatArray, Int>>()
            for (speaker in allSpeakers) {
                for (emb in speaker.allEmbeddings) {
                    allEmbWithSpeaker.add(emb to speaker.id)
                }
            }

            val clusterMembers = ArrayList<MutableList<Int>>()
            val clusterCentroids = ArrayList<FloatArray>()
            for (i in allEmbWithSpeaker.indices) {
                clusterMembers.add(arrayListOf(i))
                clusterCentroids.add(allEmbWithSpeaker[i].first.copyOf())
            }

            while (true) {
                var bestSim = -1f
                var bestI = -1
                var bestJ = -1
                for (i in clusterMembers.indices) {
                    for (j in (i + 1) until clusterMembers.size) {
                        val sim = cosineSimilarity(clusterCentroids[i], clusterCentroids[j])
                        if (sim > bestSim) {
                            bestSim = sim
                            bestI = i
                            bestJ = j
                        }
                    }
                }
                // Written as !(bestSim >= threshold) so that a NaN similarity also stops merging.
                if (!(bestSim >= AgentBus.ahcThreshold()) || bestI < 0) break

                clusterMembers[bestI].addAll(clusterMembers[bestJ])
                val members = clusterMembers[bestI]
                clusterCentroids[bestI] = averageEmbedding(members.mapTo(ArrayList()) { allEmbWithSpeaker[it].first })
                // bestJ is always greater than bestI, so removing it never shifts bestI.
                clusterMembers.removeAt(bestJ)
                clusterCentroids.removeAt(bestJ)
            }

            if (clusterMembers.size > 1) {
                val multiEmb = mutableListOf<Int>()
                val singleEmb = mutableListOf<Int>()
                for (i in clusterMembers.indices) {
                    if (clusterMembers[i].size < 2) singleEmb.add(i) else multiEmb.add(i)
                }
                if (multiEmb.isNotEmpty()) {
                    // Singletons are processed from the highest index down, so removing one does
                    // not shift the lower singleton indices still waiting. Multi-embedding indices
                    // above a removed entry are shifted down by one.
                    for (si in singleEmb.sortedDescending()) {
                        if (si >= clusterMembers.size) continue
                        var bestSim = -1f
                        var bestTarget = -1
                        for (ti in multiEmb) {
                            if (ti >= clusterMembers.size || ti == si) continue
                            val sim = cosineSimilarity(clusterCentroids[si], clusterCentroids[ti])
                            if (sim > bestSim) {
                                bestSim = sim
                                bestTarget = ti
                            }
                        }
                        if (bestTarget >= 0 && bestSim >= AgentBus.ahcThreshold() * 0.7f) {
                            clusterMembers[bestTarget].addAll(clusterMembers[si])
                            val members = clusterMembers[bestTarget]
                            clusterCentroids[bestTarget] = averageEmbedding(
                                members.mapTo(ArrayList()) { allEmbWithSpeaker[it].first })
                            clusterMembers.removeAt(si)
                            clusterCentroids.removeAt(si)
                            val updatedMulti = mutableListOf<Int>()
                            for (m in multiEmb) {
                                if (m == si) continue
                                val adjusted = if (m > si) m - 1 else m
                                updatedMulti.add(adjusted)
                            }
                            multiEmb.clear()
                            multiEmb.addAll(updatedMulti)
                        }
                    }
                }
            }

            Log.i(TAG, "AHC merge: ${allEmbWithSpeaker.size} embeddings -> ${clusterMembers.size} speakers")

            // When clustering did not reduce the speaker count, the caller keeps its own
            // assignments.
            if (clusterMembers.size >= allSpeakers.size) {
                Log.i(TAG, "AHC merge: no reduction (${clusterMembers.size} >= ${allSpeakers.size}), skip remapping")
                return emptyMap()
            }

            val speakerKeys = allSpeakers.map { it.id }.toSet()

            // Each cluster is claimed by the speaker that contributes most of its embeddings; if
            // one speaker dominates several clusters, the last one wins. Speakers that dominate no
            // cluster map to the cluster whose centroid is closest to their anchorCentroid. The
            // values are cluster indices, which the caller uses as new speaker ids before the
            // final renumbering.
            val mapping = mutableMapOf<Int, Int>()
            for ((clusterIdx, members) in clusterMembers.withIndex()) {
                val speakerCounts = mutableMapOf<Int, Int>()
                for (m in members) {
                    val spk = allEmbWithSpeaker[m].second
                    speakerCounts[spk] = (speakerCounts[spk] ?: 0) + 1
                }
                // Every cluster has at least one member, so a dominant speaker always exists.
                val dominantSpeaker = speakerCounts.maxByOrNull { it.value }!!.key
                mapping[dominantSpeaker] = clusterIdx
            }

            for (sid in speakerKeys) {
                if (sid !in mapping) {
                    val speaker = allSpeakers.firstOrNull { it.id == sid }
                    if (speaker != null) {
                        var nearestCluster = 0
                        var bestScore = -1f
                        for (c in clusterCentroids.indices) {
                            val score = cosineSimilarity(speaker.anchorCentroid, clusterCentroids[c])
                            if (score > bestScore) {
                                nearestCluster = c
                                bestScore = score
                            }
                        }
                        mapping[sid] = nearestCluster
                        Log.i(TAG, "AHC merge: remap unmapped speaker_$sid -> cluster $nearestCluster (score=${"%.3f".format(bestScore)})")
                    }
                }
            }

            Log.i(TAG, "AHC merge: speaker mapping = $mapping")
            return mapping
        }

        /**
         * Element-wise mean with no normalization. The length comes from the first array, so every
         * array must be at least that long. Empty input returns an empty array.
         */
        fun averageEmbedding(embeddings: ArrayList<FloatArray>): FloatArray {
            if (embeddings.isEmpty()) return FloatArray(0)
            val dims = embeddings[0].size
            val avg = FloatArray(dims)
            for (e in embeddings) for (i in 0 until dims) avg[i] += e[i]
            for (i in 0 until dims) avg[i] /= embeddings.size.toFloat()
            return avg
        }

        /**
         * Returns the cosine of the angle between a and b, or 0 when the lengths differ, either
         * array is empty, or either has zero norm. Sums are kept in Double. Example: [1, 0] and
         * [1, 1] give 1 / √2 ≈ 0.707.
         */
        fun cosineSimilarity(a: FloatArray, b: FloatArray): Float {
            if (a.size == b.size && a.size != 0) {
                var normA = 0.0
                var normB = 0.0
                var dot = 0.0
                for (i in a.indices) {
                    val x = a[i]
                    val y = b[i]
                    dot += (x * y).toDouble()
                    normA += (x * x).toDouble()
                    normB += (y * y).toDouble()
                }
                val denom = sqrt(normB) * sqrt(normA)
                return if (denom > 0.0) (dot / denom).toFloat() else 0f
            }
            return 0f
        }

        /**
         * Adds one line to the diagnostic report and mirrors it to AgentBus with a [DIAG] prefix.
         */
        fun appendDiag(builder: StringBuilder, line: String) {
            AgentBus.log("[DIAG] $line")
            builder.append(line)
            builder.append('\n')
        }

        /**
         * Assigns embeddings, keyed by VAD index, to speakers in the order given, then corrects
         * the result. Phase 1 matches each embedding against existing anchor centroids and creates
         * speakers directly or through a pending candidate. Isolated small speakers are then
         * folded into established ones. Phase 3 either force-splits a single speaker with
         * ahcCluster or merges speakers with mergeSpeakers. Thresholds are read from
         * AdminConfigManager and AgentBus on each use. Returned speaker ids are renumbered to
         * 0..k-1.
         */
        fun incrementalMatch(embeddings: List<Pair<Int, FloatArray>>): Map<Int, Int> {
            if (embeddings.isEmpty()) return emptyMap()
            if (embeddings.size == 1) return mapOf(embeddings[0].first to 0)

            Log.i(TAG, "Incremental matching: processing ${embeddings.size} embeddings, thresholds: match>=${AdminConfigManager.getFloat("asr_import", "voiceprintSimilarityThreshold", 0.55f)}, diff<=${AdminConfigManager.getFloat("asr_import", "voiceprintMaxSpeakerDiffScore", 0.3f)}, candidate>=${AdminConfigManager.getFloat("asr_import", "voiceprintCandidateConfirmThreshold", 0.55f)}, ahc=${AgentBus.ahcThreshold()}")

            // Similarity statistics are only logged, and only when there are at least four
            // embeddings (six pairs).
            if (embeddings.size >= 4) {
                val sims = mutableListOf<Float>()
                for (i in 0 until embeddings.size - 1) {
                    for (j in (i + 1) until embeddings.size) {
                        sims.add(cosineSimilarity(embeddings[i].second, embeddings[j].second))
                    }
                }
                sims.sort()
                val minS = sims.first(); val maxS = sims.last(); val medianS = sims[sims.size/2]
                val meanS = sims.sum()/sims.size
                AgentBus.log("Phase0 stats: ${sims.size} pairs, min=${"%.3f".format(minS)}, max=${"%.3f".format(maxS)}, median=${"%.3f".format(medianS)}, mean=${"%.3f".format(meanS)}")
                val pLo = sims.count { it < 0.5f }
                val pMid = sims.count { it in 0.5f..0.6f }
                val pMid2 = sims.count { it in 0.6f..0.7f }
                val pHi = sims.count { it in 0.7f..0.8f }
                val pTop = sims.count { it > 0.8f }
                AgentBus.log("Phase0 distribution: <0.5=$pLo, 0.5-0.6=$pMid, 0.6-0.7=$pMid2, 0.7-0.8=$pHi, >0.8=$pTop")
            }

            val allSpeakers = ArrayList<SpeakerCluster>()
            val segmentToSpeaker = mutableMapOf<Int, Int>()
            // Holds one embedding that looked like a new voice but lacked confirmation. A later
            // doubtful embedding similar to it confirms a new speaker.
            var candidateEmbedding: FloatArray? = null

            for ((segIdx, emb) in embeddings) {
                var bestSim = -1f
                var bestSpeaker: SpeakerCluster? = null
                allSpeakers.forEach { speaker ->
                    val sim = cosineSimilarity(emb, speaker.anchorCentroid)
                    if (sim > bestSim) { bestSim = sim; bestSpeaker = speaker }
                }

                val targetSpeaker = bestSpeaker
                // A best anchor similarity at or above voiceprintSimilarityThreshold (default
                // 0.55) joins that speaker. Only the first five matches become anchors.
                if (targetSpeaker != null && bestSim >= AdminConfigManager.getFloat("asr_import", "voiceprintSimilarityThreshold", 0.55f)) {
                    targetSpeaker.allEmbeddings.add(emb)
                    if (targetSpeaker.anchorEmbeddings.size < 5) {
                        targetSpeaker.anchorEmbeddings.add(emb)
                    }
                    segmentToSpeaker[segIdx] = targetSpeaker.id
                    AgentBus.log("Incremental: MATCHED speaker_${targetSpeaker.id}, score=${"%.3f".format(bestSim)}, " +
                        "allEmb=${targetSpeaker.allEmbeddings.size}, anchorEmb=${targetSpeaker.anchorEmbeddings.size}, seg=$segIdx")
                } else if (allSpeakers.isEmpty()) {
                    allSpeakers.add(SpeakerCluster(
                        id = 0, anchorEmbeddings = arrayListOf(emb),
                        allEmbeddings = arrayListOf(emb), anchorCentroid = emb.copyOf()))
                    segmentToSpeaker[segIdx] = 0
                    Log.i(TAG, "Incremental: FIRST speaker_0, seg=$segIdx")
                } else {
                    // Below the match threshold, a clearly different voice creates a speaker
                    // directly: its max similarity must be under voiceprintMaxSpeakerDiffScore
                    // (default 0.3). This happens only once every existing speaker has
                    // AgentBus.minEmbeddingsPerSpeaker() embeddings; until then the embedding
                    // joins the closest speaker. Example: with the minimum met, a similarity of
                    // 0.2 to every speaker creates a new speaker, while 0.4 takes the candidate
                    // path.
                    val maxScore = allSpeakers.map { cosineSimilarity(emb, it.anchorCentroid) }.maxOrNull() ?: 0f

                    val minEmbMet = allSpeakers.all { it.allEmbeddings.size >= AgentBus.minEmbeddingsPerSpeaker() }

                    val directCreate = maxScore < AdminConfigManager.getFloat("asr_import", "voiceprintMaxSpeakerDiffScore", 0.3f) && minEmbMet

                    if (directCreate) {
                        val newSpeaker = SpeakerCluster(
                            id = allSpeakers.size, anchorEmbeddings = arrayListOf(emb),
                            allEmbeddings = arrayListOf(emb), anchorCentroid = emb.copyOf(), createdByDirect = true)
                        allSpeakers.add(newSpeaker); segmentToSpeaker[segIdx] = newSpeaker.id
                        Log.i(TAG, "Incremental: NEW speaker DIRECT ${newSpeaker.id}, maxScore=${"%.3f".format(maxScore)}, totalSpeakers=${allSpeakers.size}, seg=$segIdx")
                        candidateEmbedding = null
                    } else if (!minEmbMet) {
                        // allSpeakers is non-empty in this branch, so maxByOrNull always finds a
                        // speaker.
                        val closest = allSpeakers.maxByOrNull { cosineSimilarity(emb, it.anchorCentroid) }!!
                        closest.allEmbeddings.add(emb)
                        if (closest.anchorEmbeddings.size < 5) {
                            closest.anchorEmbeddings.add(emb)
                        }
                        segmentToSpeaker[segIdx] = closest.id
                        AgentBus.log("Incremental: ASSIGNED to closest speaker_${closest.id} (minEmbNotMet), maxScore=${"%.3f".format(maxScore)}, seg=$segIdx")
                    } else if (candidateEmbedding == null) {
                        val closest = allSpeakers.maxByOrNull { cosineSimilarity(emb, it.anchorCentroid) }!!
                        closest.allEmbeddings.add(emb)
                        segmentToSpeaker[segIdx] = closest.id
                        candidateEmbedding = emb
                        AgentBus.log("Incremental: PENDING candidate set, assigned to speaker_${closest.id}, maxScore=${"%.3f".format(maxScore)}, seg=$segIdx")
                    } else {
                        // Second doubtful embedding. If it matches the candidate at
                        // voiceprintCandidateConfirmThreshold (default 0.55), the two found a new
                        // speaker whose anchor centroid is their mean; the candidate's own segment
                        // keeps its earlier assignment. Otherwise this embedding joins the closest
                        // speaker and becomes the new candidate.
                        val candidateSim = cosineSimilarity(emb, candidateEmbedding)
                        if (candidateSim >= AdminConfigManager.getFloat("asr_import", "voiceprintCandidateConfirmThreshold", 0.55f)) {
                            val anchors = arrayListOf(candidateEmbedding, emb)
                            val newSpeaker = SpeakerCluster(
                                id = allSpeakers.size,
                                anchorEmbeddings = anchors,
                                allEmbeddings = arrayListOf(candidateEmbedding, emb),
                                anchorCentroid = averageEmbedding(anchors))
                            allSpeakers.add(newSpeaker)
                            segmentToSpeaker[segIdx] = newSpeaker.id
                            AgentBus.log("Incremental: NEW speaker CONFIRMED ${newSpeaker.id}, " +
                                "candidateScore=${"%.3f".format(candidateSim)}, totalSpeakers=${allSpeakers.size}, seg=$segIdx")
                            candidateEmbedding = null
                        } else {
                            val tempSpeaker = allSpeakers.maxByOrNull { cosineSimilarity(emb, it.anchorCentroid) }!!
                            tempSpeaker.allEmbeddings.add(emb)
                            segmentToSpeaker[segIdx] = tempSpeaker.id
                            AgentBus.log("Incremental: CANDIDATE replaced (score=${"%.3f".format(candidateSim)} < ${AdminConfigManager.getFloat("asr_import", "voiceprintCandidateConfirmThreshold", 0.55f)}), " +
                                "assigned to speaker_${tempSpeaker.id}, seg=$segIdx")
                            candidateEmbedding = emb
                        }
                    }
                }
            }

            Log.i(TAG, "Incremental matching Phase1 done: ${embeddings.size} embeddings -> ${allSpeakers.size} speakers")

            for (s in allSpeakers) {
                Log.i(TAG, "  Speaker_${s.id}: allEmb=${s.allEmbeddings.size}, anchorEmb=${s.anchorEmbeddings.size}, direct=${s.createdByDirect}")
            }

            // Speakers with few embeddings that were not created directly are folded into their nearest established speaker
            if (allSpeakers.size > 1) {
                // A speaker is isolated when it has at most voiceprintIsolatedMaxEmb embeddings
                // (default 2) and is not createdByDirect. Each isolated speaker joins the closest
                // non-isolated speaker when their similarity reaches
                // AgentBus.isolatedMergeThreshold(), and its segments are reassigned.
                val isolated = allSpeakers.filter { it.allEmbeddings.size <= AdminConfigManager.getInt("asr_import", "voiceprintIsolatedMaxEmb", 2) && !it.createdByDirect }
                val nonIsolated = allSpeakers.filter { it.allEmbeddings.size > AdminConfigManager.getInt("asr_import", "voiceprintIsolatedMaxEmb", 2) || it.createdByDirect }
                if (isolated.isNotEmpty() && nonIsolated.isNotEmpty()) {
                    val toMergeIsolated = mutableListOf<SpeakerCluster>()
                    for (iso in isolated) {
                        var bestSim = -1f
                        var keepSpeaker: SpeakerCluster? = null
                        for (keep in nonIsolated) {
                            val sim = cosineSimilarity(iso.anchorCentroid, keep.anchorCentroid)
                            if (sim > bestSim) { bestSim = sim; keepSpeaker = keep }
                        }
                        val keep = keepSpeaker
                        if (keep != null && bestSim >= AgentBus.isolatedMergeThreshold()) {
                            keep.allEmbeddings.addAll(iso.allEmbeddings)
                            // Keys are copied to a list before values are changed during
                            // iteration.
                            for (segId in segmentToSpeaker.keys.toList()) {
                                if (segmentToSpeaker[segId] == iso.id) segmentToSpeaker[segId] = keep.id
                            }
                            toMergeIsolated.add(iso)
                            Log.i(TAG, "Incremental mergeIsolated: speaker_${iso.id} -> speaker_${keep.id}, score=${"%.3f".format(bestSim)}")
                        }
                    }
                    allSpeakers.removeAll(toMergeIsolated)
                }
                Log.i(TAG, "After mergeIsolated: ${allSpeakers.size} speakers")
            }

            val allDirect = allSpeakers.all { it.createdByDirect }
            val hasTooManySpeakers = allSpeakers.size > 8

            // A single speaker with eight or more embeddings is tried at several AHC thresholds.
            // The first split whose largest cluster is under 90% and whose smallest is at least 5%
            // is applied. Example: 20 embeddings split 15/5 give 0.75 and 0.25 and are accepted; a
            // 19/1 split gives 0.95 and is rejected.
            if (allSpeakers.size == 1 && embeddings.size >= 8) {
                val phase3Thresholds = listOf(
                    AgentBus.ahcThreshold(), 0.55f, 0.60f, 0.65f, 0.70f
                )
                AgentBus.log("Phase3 AHC: FORCE multi-threshold split on single speaker with ${embeddings.size} embeddings")
                var selectedMapping = mapOf<Int, Int>()
                var selectedThreshold = 0f
                var selectedSpeakerCount = 1
                for (t in phase3Thresholds) {
                    val mapping = ahcCluster(embeddings, t)
                    val speakerCount = mapping.values.toSet().size
                    AgentBus.log("Phase3 AHC: force split at threshold=$t -> $speakerCount clusters")
                    if (speakerCount <= 1) continue
                    // Cluster sizes, largest first. total is the number of embeddings the AHC map
                    // covers.
                    val sizes = mapping.values.groupBy { it }.map { it.value.size }.sortedDescending()
                    val total = mapping.size
                    if (total <= 0 || sizes.isEmpty()) continue
                    val maxRatio = sizes.first().toFloat() / total.toFloat()
                    val minRatio = sizes.last().toFloat() / total.toFloat()
                    if (maxRatio < 0.90f && minRatio >= 0.05f) {
                        AgentBus.log("Phase3 AHC: accepted split at threshold=$t: $speakerCount clusters, sizes=${sizes}, maxRatio=${"%.2f".format(maxRatio)}, minRatio=${"%.2f".format(minRatio)}")
                        selectedMapping = mapping
                        selectedThreshold = t
                        selectedSpeakerCount = speakerCount
                        break
                    } else {
                        AgentBus.log("Phase3 AHC: rejected split at threshold=$t: $speakerCount clusters, sizes=${sizes}, maxRatio=${"%.2f".format(maxRatio)}, minRatio=${"%.2f".format(minRatio)}")
                    }
                }
                if (selectedSpeakerCount > 1) {
                    // AHC ids overwrite only the segments present in its map; the others keep
                    // their Phase 1 speaker.
                    for ((segIdx, speakerId) in selectedMapping) { segmentToSpeaker[segIdx] = speakerId }
                    AgentBus.log("Phase3 AHC: force split applied at threshold=$selectedThreshold, remapped to $selectedSpeakerCount speakers")
                } else {
                    AgentBus.log("Phase3 AHC: force split found no additional speakers at any threshold, keeping single speaker")
                }
            } else if (allSpeakers.size > 1 && !allDirect) {
                val directCount = allSpeakers.count { it.createdByDirect }
                Log.i(TAG, "Phase3 AHC: not all speakers are DIRECT, running AHC (directCount=$directCount, total=${allSpeakers.size})")
                val ahcMapping = mergeSpeakers(allSpeakers)
                if (ahcMapping.isNotEmpty()) {
                    // Each segment is paired with its old speaker before rewriting, so it is
                    // remapped once, from its Phase 1 speaker.
                    for ((segIdx, oldSpeakerId) in segmentToSpeaker.keys.toList().associateWith { segmentToSpeaker[it]!! }) {
                        val newSpeakerId = ahcMapping[oldSpeakerId]
                        if (newSpeakerId != null && newSpeakerId != oldSpeakerId) {
                            segmentToSpeaker[segIdx] = newSpeakerId
                        }
                    }
                }
            } else if (allDirect && hasTooManySpeakers) {
                Log.i(TAG, "Phase3 AHC: FORCE MERGE - ${allSpeakers.size} speakers (all DIRECT but too many, threshold=8)")
                val ahcMapping = mergeSpeakers(allSpeakers)
                if (ahcMapping.isNotEmpty()) {
                    for ((segIdx, oldSpeakerId) in segmentToSpeaker.keys.toList().associateWith { segmentToSpeaker[it]!! }) {
                        val newSpeakerId = ahcMapping[oldSpeakerId]
                        if (newSpeakerId != null && newSpeakerId != oldSpeakerId) {
                            segmentToSpeaker[segIdx] = newSpeakerId
                        }
                    }
                    Log.i(TAG, "Phase3 AHC: FORCE MERGE done, ${ahcMapping.values.toSet().size} speakers after merge")
                }
            } else if (allDirect) {
                Log.i(TAG, "Phase3 AHC: SKIPPED - all ${allSpeakers.size} speakers are DIRECT (confirmed by incremental matching), preserving Phase1 result")
            }

            // Renumber speaker ids to 0..n-1 in ascending order of the old ids
            val idRemap = segmentToSpeaker.values.toSet().sorted().withIndex().associate { it.value to it.index }
            // Example: surviving ids {0, 2, 5} become 0, 1 and 2.
            val finalMapping = segmentToSpeaker.mapValues { idRemap[it.value] ?: it.value }
            val finalSpeakerCount = finalMapping.values.toSet().size
            Log.i(TAG, "Incremental matching final: ${embeddings.size} embeddings -> $finalSpeakerCount speakers")
            val speakerSegments = mutableMapOf<Int, MutableList<Pair<Int, Int>>>()
            for ((segIdx, spkId) in finalMapping.entries) {
                speakerSegments.getOrPut(spkId) { mutableListOf() }.add(segIdx to spkId)
            }
            speakerSegments.entries.sortedBy { it.key }.forEach { (spkId, segs) ->
                Log.i(TAG, "  Speaker_${spkId}: ${segs.size} segments, segIndices=${segs.map { it.first }}")
            }
            return finalMapping
        }

        /**
         * Joins transcript pieces in two passes, without inserting any separator between texts.
         * Pass one concatenates consecutive segments with the same speakerId when the gap is under
         * 3000 ms and the joined span is at most 30000 ms. Example: 0–4000 ms and 5000–9000 ms for
         * speaker 1 become 0–9000 ms. An empty input list is returned as the same object.
         */
        fun mergeAdjacentSegments(segments: ArrayList<TranscriptSegment>): List<TranscriptSegment> {
            if (segments.isEmpty()) return segments
            val merged = mutableListOf<TranscriptSegment>()
            var current = segments[0]
            for (i in 1 until segments.size) {
                val next = segments[i]
                val mergedDuration = next.endMs - current.startMs
                val canMerge = next.speakerId == current.speakerId &&
                    (next.startMs - current.endMs) < 3000 &&
                    mergedDuration <= 30000
                if (canMerge) {
                    current = current.copy(text = current.text + next.text, endMs = next.endMs)
                } else {
                    merged.add(current)
                    current = next
                }
            }
            merged.add(current)

            if (merged.size <= 1) return merged

            // Attach short segments (< 3 s) to the following segment of the same speaker
            val result = mutableListOf<TranscriptSegment>()
            var i = 0
            while (i < merged.size) {
                val seg = merged[i]
                val duration = (seg.endMs - seg.startMs).toFloat() / 1000f
                // This catches same-speaker pairs that pass one left apart because the gap was 3 s
                // or more. Example: a 2 s piece at 0–2000 ms followed by the same speaker at
                // 6000–9000 ms becomes 0–9000 ms, since 9 s is within 30 s. The merged pair is not
                // examined again, because i jumps by two.
                if (duration < 3f && i + 1 < merged.size && merged[i + 1].speakerId == seg.speakerId) {
                    val nextDuration = (merged[i + 1].endMs - seg.startMs).toFloat() / 1000f
                    if (nextDuration <= 30f) {
                        val newSeg = seg.copy(
                            text = seg.text + merged[i + 1].text,
                            endMs = merged[i + 1].endMs
                        )
                        result.add(newSeg)
                        i += 2
                        continue
                    }
                }
                result.add(seg)
                i++
            }
            return result
        }

        /**
         * Converts little-endian signed 16-bit PCM between sample indices start (inclusive) and
         * end (exclusive) into floats in [-1, 1). Callers pass sample indices, not byte offsets.
         * Example: the bytes 0x00, 0x80 give -32768, which becomes -1.0.
         */
        fun pcmToFloat(start: Int, end: Int, bytes: ByteArray): FloatArray {
            val count = end - start
            val out = FloatArray(count)
            for (k in 0 until count) {
                val pos = (start + k) * 2
                val lo = bytes[pos].toInt() and 0xff
                var sample = (bytes[pos + 1].toInt() shl 8) or lo
                if (sample >= 32768) sample -= 65536
                out[k] = sample / 32768f
            }
            return out
        }

        /**
         * Same energy VAD as transcribe, over a PCM file mapped read-only. It returns sample
         * ranges instead of copied audio, so callers read only the samples they need. Files
         * shorter than one 480-sample frame give no ranges.
         */
        fun detectVoiceRanges(file: File): List<VadRange> {
            val totalSamples = (file.length() / 2).toInt()
            if (totalSamples < VAD_FRAME_SAMPLES) return emptyList()
            val ranges = ArrayList<VadRange>()
            RandomAccessFile(file, "r").use { raf ->
                val buffer = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length())
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                var frameStart = 0
                var inSpeech = false
                var speechStart = 0
                var silenceFrames = 0
                while (true) {
                    val frameEnd = frameStart + VAD_FRAME_SAMPLES
                    if (frameEnd > totalSamples) break
                    var energy = 0.0
                    for (k in 0 until VAD_FRAME_SAMPLES) {
                        val v = buffer.getShort((frameStart + k) * 2) / 32768f
                        energy += (v * v).toDouble()
                    }
                    if (energy / VAD_FRAME_SAMPLES > ENERGY_THRESHOLD) {
                        if (!inSpeech) {
                            inSpeech = true
                            speechStart = frameStart
                        }
                        silenceFrames = 0
                    } else if (inSpeech && ++silenceFrames >= MIN_SILENCE_FRAMES) {
                        // As in transcribe, the end falls at the start of the first of the 25
                        // quiet frames.
                        val end = minOf(frameStart - silenceFrames * VAD_FRAME_SAMPLES + VAD_FRAME_SAMPLES, totalSamples)
                        if (end - speechStart >= MIN_SEGMENT_SAMPLES) {
                            ranges.add(VadRange(speechStart, end))
                        }
                        inSpeech = false
                    }
                    if (inSpeech && frameEnd - speechStart >= MAX_SEGMENT_SAMPLES) {
                        ranges.add(VadRange(speechStart, minOf(frameEnd, totalSamples)))
                        speechStart = frameEnd
                        silenceFrames = 0
                    }
                    frameStart = frameEnd
                }
                if (inSpeech && totalSamples - speechStart >= MIN_SEGMENT_SAMPLES) {
                    ranges.add(VadRange(speechStart, totalSamples))
                }
            }
            return ranges
        }
    }

}
