/*
 * Loads attendance for a range ending today into the view model's state, computing total duration
 * and the number of unique participants, and writes an error message if any step throws.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.innovation.VoiceprintAttendanceService
import java.util.Calendar
import java.util.Date

internal suspend fun VoiceprintAttendanceViewModel.fetchRecentDays(days: Int) {
    try {
        val cal = Calendar.getInstance()
        // The start is days days before now, so days = 7 spans from seven days back to today, and
        // 0 makes start and end the same date.
        cal.add(Calendar.DAY_OF_YEAR, -days)
        val startDate = dateFormat.format(cal.time)
        val endDate = dateFormat.format(Date())

        val records = VoiceprintAttendanceService.getAttendanceByDateRange(
            getApplication(), startDate, endDate)
        val speakers = VoiceprintAttendanceService.getDistinctSpeakers(getApplication())
        val totalDuration = records.sumOf { it.durationMs }

        // Unlike fetchByDate, this also clears selectedDate in the same copy.
        mutableState.value = mutableState.value.copy(
            loading = false,
            records = records,
            distinctSpeakers = speakers,
            selectedDate = "",  // 区间模式
            totalDurationMs = totalDuration,
            totalParticipants = records.map { it.speakerId }.toSet().size
        )
    } catch (e: Exception) {
        Log.e(TAG, "loadRecentDays error: ${e.message}")
        mutableState.value = mutableState.value.copy(
            loading = false,
            error = "加载考勤数据失败: ${e.message}"
        )
    }
}
