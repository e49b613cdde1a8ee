// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx): see README, "Stand-ins".
package com.k2fsa.sherpa.onnx

/** Audio fed to an [OnlineRecognizer] or a [SpeakerEmbeddingExtractor]. */
class OnlineStream internal constructor() {
    internal var samples = FloatArray(0)
        private set
    internal var size = 0
        private set
    internal var sampleRate = 16000
        private set
    internal var inputDone = false
        private set
    /** Samples before this index have been decoded into [utteranceLevels]. */
    internal var decodedUpTo = 0
    /** 10 ms frame levels since the last reset, for the recognizer. */
    internal val utteranceLevels = ArrayList<Float>()

    fun acceptWaveform(samples: FloatArray, sampleRate: Int) {
        this.sampleRate = sampleRate
        if (size + samples.size > this.samples.size) {
            this.samples = this.samples.copyOf(maxOf(size + samples.size, this.samples.size * 2))
        }
        System.arraycopy(samples, 0, this.samples, size, samples.size)
        size += samples.size
    }

    fun inputFinished() {
        inputDone = true
    }

    fun release() {
        samples = FloatArray(0)
        size = 0
        decodedUpTo = 0
        utteranceLevels.clear()
    }

    /** Forgets the samples that have been decoded. */
    internal fun dropDecoded() {
        System.arraycopy(samples, decodedUpTo, samples, 0, size - decodedUpTo)
        size -= decodedUpTo
        decodedUpTo = 0
    }
}
