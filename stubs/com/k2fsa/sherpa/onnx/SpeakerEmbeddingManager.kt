// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx): see README, "Stand-ins".
package com.k2fsa.sherpa.onnx

/** A registry of speaker embeddings of one dimension; its callers only create and release it. */
class SpeakerEmbeddingManager(val dim: Int) {
    /** Nothing native to free. */
    fun release() {}
}
