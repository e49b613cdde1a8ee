// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), a native engine: a streaming recognizer whose
// text describes the voiced segments of the audio it got, e.g. "[speech 1.2s -18dB]". It needs the
// model files its config names, as the engine does. See README, "Stand-ins".
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager

class OnlineRecognizerResult internal constructor(val text: String)

class OnlineRecognizer(assetManager: AssetManager? = null, val config: OnlineRecognizerConfig) {
    init {
        val model = config.modelConfig
        val files = if (model.zipformer2Ctc.model.isNotEmpty()) listOf(model.zipformer2Ctc.model)
        else listOf(model.transducer.encoder, model.transducer.decoder, model.transducer.joiner)
        require(Signal.modelFilesPresent(assetManager, *(files + model.tokens).toTypedArray())) {
            "Model files not found: ${files + model.tokens}"
        }
    }

    fun createStream(): OnlineStream = OnlineStream()

    /** A chunk of 100 ms is waiting, or less once the input has finished. */
    fun isReady(stream: OnlineStream): Boolean {
        val frame = stream.sampleRate / 100
        val pending = stream.size - stream.decodedUpTo
        return pending >= frame * CHUNK_FRAMES || (stream.inputDone && pending >= frame)
    }

    fun decode(stream: OnlineStream) {
        val frame = stream.sampleRate / 100
        var n = 0
        while (n < CHUNK_FRAMES && stream.size - stream.decodedUpTo >= frame) {
            stream.utteranceLevels.add(Signal.level(stream.samples, stream.decodedUpTo, frame))
            stream.decodedUpTo += frame
            n++
        }
        stream.dropDecoded()
    }

    fun getResult(stream: OnlineStream): OnlineRecognizerResult = OnlineRecognizerResult(Signal.describe(stream.utteranceLevels))

    fun isEndpoint(stream: OnlineStream): Boolean {
        if (!config.enableEndpoint) return false
        val levels = stream.utteranceLevels
        val hasSpeech = Signal.segments(levels).isNotEmpty()
        val silence = Signal.trailingSilence(levels) / 100f
        val length = levels.size / 100f
        val ec = config.endpointConfig
        return listOf(ec.rule1, ec.rule2, ec.rule3).any { r ->
            (!r.mustContainNonSilence || hasSpeech) && silence >= r.minTrailingSilence && length >= r.minUtteranceLength
        }
    }

    /** Starts a new utterance on the stream. */
    fun reset(stream: OnlineStream) {
        stream.utteranceLevels.clear()
    }

    /** Nothing native to free. */
    fun release() {}

    private companion object {
        const val CHUNK_FRAMES = 10
    }
}
