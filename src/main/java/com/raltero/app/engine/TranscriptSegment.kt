package com.raltero.app.engine

/**
 * One transcribed span. There is no check that startMs is at most endMs; speakerLabel is empty
 * until a voiceprint match names the speaker.
 */
data class TranscriptSegment(
    @JvmField val text: String,
    @JvmField val speakerId: Int,
    @JvmField val startMs: Long,
    @JvmField val endMs: Long,
    @JvmField val speakerLabel: String = ""
)
