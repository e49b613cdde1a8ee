package com.raltero.app.engine

/**
 * role and embedding may be null; speakerLabel may not. confidence and the two millisecond
 * fields are stored unchecked.
 */
data class SpeakerResult(
    val speakerId: Int,
    val role: String?,
    val confidence: Float,
    val embedding: FloatArray?,
    val timestampMs: Long,
    val audioOffsetMs: Long,
    val speakerLabel: String,
)
