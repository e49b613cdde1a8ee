// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), a native engine: a whole-segment recognizer whose
// text describes the voiced segments of the audio it got, e.g. "[speech 1.2s -18dB]". It is ready only
// when the model files its config names exist, as the engine is. See README, "Stand-ins".
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager

class OfflineStream internal constructor() {
    internal var samples = FloatArray(0)
        private set
    internal var sampleRate = 16000
        private set
    internal var text = ""

    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {
        this.samples += samples
        this.sampleRate = sampleRate
    }

    fun release() {
        samples = FloatArray(0)
    }
}

class OfflineRecognizerResult internal constructor(val text: String)

class OfflineRecognizer(assetManager: AssetManager? = null, val config: OfflineRecognizerConfig) {
    private val ready = Signal.modelFilesPresent(assetManager, config.modelConfig.paraformer.model, config.modelConfig.tokens)

    fun isReady(): Boolean = ready

    fun createStream(): OfflineStream = OfflineStream()

    fun decode(stream: OfflineStream) {
        check(ready) { "Model not loaded" }
        stream.text = Signal.describe(Signal.frameLevels(stream.samples, stream.samples.size, stream.sampleRate))
    }

    fun getResult(stream: OfflineStream): OfflineRecognizerResult = OfflineRecognizerResult(stream.text)

    /** Nothing native to free. */
    fun release() {}
}
