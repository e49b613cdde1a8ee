/*
 * Fills three stat flows for the current user from progress counts: words studied today, mastered
 * words and all progress rows.
 */
package com.raltero.app.viewmodel

import android.util.Log
import java.util.Calendar

suspend fun WordViewModel.refreshStatsBody() {
    try {
        // This is local midnight in the default time zone, and the window ends 24 hours later, so
        // on a clock-change day it is an hour off.
        val todayStart = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        _todayStudiedCount.value = backendClient.wordProgressDao().countTodayStudied(currentUserId(), todayStart, todayStart + 24 * 60 * 60 * 1000)
        _masteredCount.value = backendClient.wordProgressDao().countMastered(currentUserId())
        _totalProgressCount.value = backendClient.wordProgressDao().countTotalProgress(currentUserId())
    } catch (e: Exception) {
        // A failed query is only logged, and flows set before it keep their new values.
        Log.d("WordViewModel", "refreshStats failed: ${e.message}")
    }
}
