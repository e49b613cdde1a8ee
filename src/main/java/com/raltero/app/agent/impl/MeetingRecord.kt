package com.raltero.app.agent.impl

/** A meeting's transcript, kept by the meeting agent until it has extracted the summary. */
data class MeetingRecord(
    val id: String,
    val transcript: String,
    var summary: String = "",
    var processed: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
