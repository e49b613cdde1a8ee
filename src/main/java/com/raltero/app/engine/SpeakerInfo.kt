/*
 * One speaker's embeddings, anchor set and centroid, an optional role, and createdByDirect, which
 * defaults to true.
 */
package com.raltero.app.engine

data class SpeakerInfo(
    val id: Int,
    val allEmbeddings: MutableList<FloatArray>,
    val anchorEmbeddings: MutableList<FloatArray>,
    val anchorCentroid: FloatArray,
    var role: String? = null,
    val createdByDirect: Boolean = true,
)
