/*
 * Picks a speech-recognition model directory and builds a sherpa-onnx OnlineRecognizerConfig for
 * either a Zipformer2-CTC model or a Zipformer transducer model. It then installs the new
 * recognizer and a fresh stream on the engine. ConnectTask shares all its state with
 * LocalSttEngine through that object's fields: recognizer, stream, ready, mutableState and the
 * per-stream counters. Tunables are read from AdminConfigManager under "asr_local", each with a
 * default. Every exit leaves mutableState at either CONNECTED or FAILED.
 */
package com.raltero.app.engine

import android.util.Log

import com.k2fsa.sherpa.onnx.EndpointConfig
import com.k2fsa.sherpa.onnx.EndpointRule
import com.k2fsa.sherpa.onnx.FeatureConfig
import com.k2fsa.sherpa.onnx.OnlineModelConfig
import com.k2fsa.sherpa.onnx.OnlineRecognizer
import com.k2fsa.sherpa.onnx.OnlineRecognizerConfig
import com.k2fsa.sherpa.onnx.OnlineTransducerModelConfig
import com.k2fsa.sherpa.onnx.OnlineZipformer2CtcModelConfig
import com.raltero.app.admin.AdminConfigManager

import java.io.File

// Locates the ASR model and creates the recognizer and its stream
class ConnectTask(val engine: LocalSttEngine) : Runnable {
    override fun run() {
        try {
            val downloadedDir = File(engine.context.filesDir, "asr_models/realtime")
            val legacyDir = File(engine.context.filesDir, "local-asr-model")
            // If listing assets throws or returns null, the list is empty, so both asset branches
            // below are skipped instead of failing the connect.
            val assetFiles = try { engine.context.assets.list("sherpa-model") ?: emptyArray() } catch (_: Exception) { emptyArray() }

            // Checks run in a fixed order: a CTC model in the downloaded dir, then the legacy dir,
            // then the assets, and only then the same three places for a transducer. For example,
            // a downloaded dir holding only encoder.int8.onnx loses to a legacy dir holding
            // model.int8.onnx.
            val modelDir = when {
                downloadedDir.exists() && File(downloadedDir, "model.int8.onnx").exists() -> {
                    Log.i("LocalSttEngine", "connect() — using ModelManager downloaded model: ${downloadedDir.absolutePath}")
                    downloadedDir
                }
                legacyDir.exists() && File(legacyDir, "model.int8.onnx").exists() -> {
                    Log.i("LocalSttEngine", "connect() — using legacy model dir: ${legacyDir.absolutePath}")
                    legacyDir
                }
                assetFiles.contains("model.int8.onnx") -> {
                    Log.i("LocalSttEngine", "connect() — copying model from assets to ${legacyDir.absolutePath}")
                    // legacyDir is returned after the copy without checking that the model file
                    // arrived there.
                    engine.copyModelsFromAssets(); legacyDir
                }
                downloadedDir.exists() && File(downloadedDir, "encoder.int8.onnx").exists() -> {
                    Log.i("LocalSttEngine", "connect() — using ModelManager downloaded Transducer model: ${downloadedDir.absolutePath}")
                    downloadedDir
                }
                legacyDir.exists() && File(legacyDir, "encoder.int8.onnx").exists() -> {
                    Log.i("LocalSttEngine", "connect() — using legacy Transducer model dir: ${legacyDir.absolutePath}")
                    legacyDir
                }
                assetFiles.contains("encoder.int8.onnx") -> {
                    engine.copyModelsFromAssets(); legacyDir
                }
                else -> {
                    Log.w("LocalSttEngine", "connect() — no ASR model found (not downloaded, not in assets). Local ASR unavailable.")
                    // Returning here leaves any earlier recognizer and stream on the engine
                    // untouched; only ready and the state change.
                    engine.ready = false; engine.mutableState.value = SttEngineAdapter.ConnectionState.FAILED; return
                }
            }

            val modelPath = modelDir.absolutePath
            // Clean tokens file
            LocalSttEngine.sanitizeTokensFile(File(modelPath, "tokens.txt"))

            // Zipformer2-CTC model
            val isCtcModel = File(modelPath, "model.int8.onnx").exists()
            // The model type is decided only by whether model.int8.onnx exists in the chosen dir.
            // A dir holding both CTC and transducer files is therefore treated as CTC.
            val config: OnlineRecognizerConfig = if (isCtcModel) {
                LocalSttEngine.writeHotwordsFile(modelPath)
                // Audio features are 16 kHz with 80 dimensions, and decoding is fixed to
                // greedy_search. In sherpa-onnx, EndpointRule takes mustContainNonSilence,
                // minTrailingSilence and minUtteranceLength. So rule1 ends a segment after 2.4 s
                // of silence even with no speech. Rule2 ends one after endpointRule2Silence
                // seconds (default 2.0) of silence following speech. Rule3 ends one once it
                // reaches endpointRule3MaxUtterance seconds (default 20.0).
                OnlineRecognizerConfig(
                    featConfig = FeatureConfig(sampleRate = 16000, featureDim = 80),
                    modelConfig = OnlineModelConfig(
                        zipformer2Ctc = OnlineZipformer2CtcModelConfig(model = "$modelPath/model.int8.onnx"),
                        tokens = "$modelPath/tokens.txt",
                        numThreads = AdminConfigManager.getInt("asr_local", "numThreads", 8),
                        debug = false,
                        provider = "cpu",
                        modelType = "zipformer2_ctc",
                        modelingUnit = "cjkchar",
                    ),
                    // The hotwords file is written but not passed to the CTC model.
                    hotwordsFile = "",
                    hotwordsScore = 0f,
                    blankPenalty = AdminConfigManager.getFloat("asr_local", "blankPenalty", 2.0f),
                    decodingMethod = "greedy_search",
                    maxActivePaths = AdminConfigManager.getInt("asr_local", "maxActivePaths", 8),
                    enableEndpoint = true,
                    endpointConfig = EndpointConfig(
                        rule1 = EndpointRule(false, 2.4f, 0f),
                        rule2 = EndpointRule(true, AdminConfigManager.getFloat("asr_local", "endpointRule2Silence", 2.0f), 0f),
                        rule3 = EndpointRule(false, 0f, AdminConfigManager.getFloat("asr_local", "endpointRule3MaxUtterance", 20.0f)),
                    ),
                )
            } else {
                // Zipformer2-Transducer model
                val hotwordsPath = LocalSttEngine.writeHotwordsFile(modelPath)
                // bpe.model switches the modeling unit to "bpe" and passes it as bpeVocab; without
                // it, both fall back to "cjkchar" and "". Hotwords are passed only when
                // hotwordsEnabled is true (default). An empty decodingMethod setting becomes
                // modified_beam_search.
                OnlineRecognizerConfig(
                    featConfig = FeatureConfig(sampleRate = 16000, featureDim = 80),
                    modelConfig = OnlineModelConfig(
                        transducer = OnlineTransducerModelConfig(
                            encoder = "$modelPath/encoder.int8.onnx",
                            decoder = "$modelPath/decoder.onnx",
                            joiner = "$modelPath/joiner.int8.onnx",
                        ),
                        tokens = "$modelPath/tokens.txt",
                        numThreads = AdminConfigManager.getInt("asr_local", "numThreads", 8),
                        debug = false,
                        provider = "cpu",
                        modelType = "zipformer",
                        modelingUnit = if (File(modelPath, "bpe.model").exists()) "bpe" else "cjkchar",
                        bpeVocab = if (File(modelPath, "bpe.model").exists()) "$modelPath/bpe.model" else "",
                    ),
                    hotwordsFile = if (AdminConfigManager.getBool("asr_local", "hotwordsEnabled", true)) hotwordsPath else "",
                    hotwordsScore = AdminConfigManager.getFloat("asr_local", "hotwordsScore", 1.5f),
                    blankPenalty = AdminConfigManager.getFloat("asr_local", "blankPenalty", 2.0f),
                    decodingMethod = AdminConfigManager.getString("asr_local", "decodingMethod", "").ifEmpty { "modified_beam_search" },
                    maxActivePaths = AdminConfigManager.getInt("asr_local", "maxActivePaths", 8),
                    enableEndpoint = true,
                    endpointConfig = EndpointConfig(
                        rule1 = EndpointRule(false, 2.4f, 0f),
                        rule2 = EndpointRule(true, AdminConfigManager.getFloat("asr_local", "endpointRule2Silence", 2.0f), 0f),
                        rule3 = EndpointRule(false, 0f, AdminConfigManager.getFloat("asr_local", "endpointRule3MaxUtterance", 20.0f)),
                    ),
                )
            }

            // The model name is used only in the log lines below.
            val modelName = if (isCtcModel) "zipformer2-ctc-int8" else "zipformer-transducer-int8"
            if (isCtcModel) {
                Log.w("LocalSttEngine", "Local ASR is running CTC model: beam_search/hotwords/blank_penalty are DISABLED. " +
                    "To enable them, replace assets/sherpa-model/model.int8.onnx with Transducer files (encoder.int8.onnx + decoder.onnx + joiner.int8.onnx).")
            }
            // The beam, blank penalty, threads and endpoint values shown are read again from
            // AdminConfigManager, not taken from config. The modeling unit is recomputed from
            // bpe.model, so for a CTC model it can print "bpe" even though CTC always uses
            // cjkchar.
            Log.i("LocalSttEngine", "ASR config: model=$modelName, decoding=${config.decodingMethod}, " +
                "beam=${AdminConfigManager.getInt("asr_local", "maxActivePaths", 8)}, blankPenalty=${AdminConfigManager.getFloat("asr_local", "blankPenalty", 2.0f)}, " +
                "threads=${AdminConfigManager.getInt("asr_local", "numThreads", 8)}, " +
                "hotwords=${config.hotwordsFile.isNotEmpty()}, " +
                "rule2=${AdminConfigManager.getFloat("asr_local", "endpointRule2Silence", 2.0f)}s, " +
                "rule3=${AdminConfigManager.getFloat("asr_local", "endpointRule3MaxUtterance", 20.0f)}s, " +
                "modelingUnit=${if (File(modelPath, "bpe.model").exists()) "bpe" else "cjkchar"}")
            // The new recognizer is built before the old one is released. If construction throws,
            // the old recognizer stays on the engine while the catch block marks the engine
            // FAILED.
            val rec = OnlineRecognizer(null, config)
            // Any error from releasing the old recognizer is ignored, so it cannot stop the swap
            // to the new one.
            try { engine.recognizer?.release() } catch (_: Throwable) {}
            engine.recognizer = rec
            // The stream is created from the recognizer that was just installed.
            engine.stream = engine.recognizer!!.createStream()
            engine.ready = true
            engine.mutableState.value = SttEngineAdapter.ConnectionState.CONNECTED
            // These counters and the last partial text are reset so that they start fresh with the
            // new stream.
            engine.segmentCount = 0; engine.frameCounter = 0; engine.lastPartial = ""
            Log.i("LocalSttEngine", "connect() — local ASR ready (${if (isCtcModel) "Zipformer2-CTC" else "Zipformer2-Transducer"} INT8)")
        } catch (t: Throwable) {
            // Catching Throwable also covers Errors, such as failures while loading native code,
            // and not just Exceptions.
            Log.e("LocalSttEngine", "connect() failed: ${t.message}", t)
            engine.ready = false
            engine.mutableState.value = SttEngineAdapter.ConnectionState.FAILED
        }
    }
}
