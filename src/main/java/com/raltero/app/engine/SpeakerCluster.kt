package com.raltero.app.engine

/**
 * A speaker found while clustering an imported recording. createdByDirect marks a speaker created
 * at once for a clearly different voice; only the others can be folded in as isolated speakers.
 */
data class SpeakerCluster(
    val id: Int,
    val allEmbeddings: ArrayList<FloatArray>,
    val anchorEmbeddings: ArrayList<FloatArray>,
    val anchorCentroid: FloatArray,
    val createdByDirect: Boolean = false
)
