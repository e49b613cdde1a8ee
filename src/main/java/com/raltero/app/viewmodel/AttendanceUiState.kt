/*
 * Immutable attendance screen state: voiceprint attendance records, distinct speakers, selected
 * date, summed duration in milliseconds, participant count and an error.
 */
package com.raltero.app.viewmodel

data class AttendanceUiState(
    val loading: Boolean = false,
    val records: List<com.raltero.app.data.VoiceprintAttendance> = emptyList(),
    val distinctSpeakers: List<String> = emptyList(),
    val selectedDate: String = "",
    val totalDurationMs: Long = 0L,
    val totalParticipants: Int = 0,
    val error: String? = null
)
