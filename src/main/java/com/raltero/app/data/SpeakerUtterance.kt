/*
 * Room row for one timed utterance linking a session, message and speaker, indexed by speaker and
 * by session.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "speaker_utterances",
    indices = [Index("speakerId"), Index("sessionId")]
)
/**
 * createdAt defaults to the clock time when the object is constructed.
 */
data class SpeakerUtterance(
    @PrimaryKey val id: String,
    val sessionId: String = "",
    val messageId: String = "",
    val speakerId: String = "",
    val startTimeMs: Long = 0L,
    val endTimeMs: Long = 0L,
    val text: String = "",
    val role: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
