/*
 * Plain data holder pairing a speakerId with its speakerName.
 */
package com.raltero.app.data

data class SpeakerAttendanceSummary(
    val speakerId: String,
    val speakerName: String
)
