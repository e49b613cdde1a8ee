// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx), a native engine: a speaker embedding computed from
// the spectrum of the voiced audio (see Signal.embedding), so the same voice matches itself and not
// another. It is ready only when its model file exists, as the engine is. See README, "Stand-ins".
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager

class SpeakerEmbeddingExtractor(assetManager: AssetManager? = null, val config: SpeakerEmbeddingExtractorConfig) {
    /** False when the model could not be loaded. */
    val isReady: Boolean = Signal.modelFilesPresent(assetManager, config.model)

    /** The property [isReady], for callers that call it (Java calls the property's getter isReady()). */
    @JvmName("isModelReady")
    fun isReady(): Boolean = isReady

    fun dim(): Int = Signal.EMBEDDING_DIM

    fun createStream(): OnlineStream = OnlineStream()

    /** The input has finished and holds at least a quarter second. */
    fun isReady(stream: OnlineStream): Boolean = stream.inputDone && stream.size >= stream.sampleRate / 4

    /** Empty when not ready or when nothing in the audio is voiced. */
    fun compute(stream: OnlineStream): FloatArray {
        if (!isReady || !isReady(stream)) return FloatArray(0)
        return Signal.embedding(stream.samples, stream.size, stream.sampleRate)
    }

    /** Nothing native to free. */
    fun release() {}
}
