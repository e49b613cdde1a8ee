/*
 * Loads one day's attendance records and the speaker list, then writes them with totals into the
 * view model's state, or writes an error message if either call throws.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.innovation.VoiceprintAttendanceService

internal suspend fun VoiceprintAttendanceViewModel.fetchByDate(date: String) {
    try {
        val records = VoiceprintAttendanceService.getAttendanceByDate(date, getApplication())
        val speakers = VoiceprintAttendanceService.getDistinctSpeakers(getApplication())
        val totalDuration = records.sumOf { it.durationMs }
        // totalParticipants counts unique speaker ids in the records, so records from A, A and B
        // give 2, while distinctSpeakers is queried without the date.
        mutableState.value = mutableState.value.copy(
            loading = false,
            records = records,
            distinctSpeakers = speakers,
            totalDurationMs = totalDuration,
            totalParticipants = records.map { it.speakerId }.toSet().size
        )
    } catch (e: Exception) {
        Log.e(TAG, "loadByDate error: ${e.message}")
        // On failure only loading and error change, so earlier records stay in state.
        mutableState.value = mutableState.value.copy(
            loading = false,
            error = "加载考勤数据失败: ${e.message}"
        )
    }
}
