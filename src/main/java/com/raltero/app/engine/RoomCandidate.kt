package com.raltero.app.engine

/**
 * Every field takes part in equality, so the same name with a different score or sampleCount is a
 * different candidate.
 */
data class RoomCandidate(
    val name: String,
    val score: Float,
    val isMe: Boolean,
    val isConfirmed: Boolean,
    val sampleCount: Int
)
