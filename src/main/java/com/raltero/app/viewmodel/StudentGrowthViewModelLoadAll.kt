/*
 * Refreshes profile, plans, trend, history and dimensions one after another on the IO dispatcher
 * while the loading flag is raised.
 */
package com.raltero.app.viewmodel

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StudentGrowthViewModel.loadAllWork() {
    loading.value = true
    try {
        val uid = currentUserId()
        // The week is read once, so every query uses the same value.
        val wk = weekStart.value
        profile.value = withContext(Dispatchers.IO) { loadAllProfile(uid) }
        plans.value = withContext(Dispatchers.IO) { loadAllPlans(uid, wk) }
        trend.value = withContext(Dispatchers.IO) { loadAllTrend(uid, wk) }
        history.value = withContext(Dispatchers.IO) { loadAllHistory(uid, wk) }
        dimensions.value = withContext(Dispatchers.IO) { loadAllDimensions(wk, uid) }
    } catch (e: Exception) {
        // A failure skips the remaining loads, and results assigned earlier stay in place.
        Log.e(logTag, "loadAll failed: ${e.message}", e); errorMessage.value = "加载失败：${e.message}"
    } finally {
        loading.value = false
    }
}
