/*
 * Builds a dated title and hands the result text to UnifiedSediment for storage in the knowledge
 * base. Any exception is logged as a warning and not rethrown, so the caller carries on either
 * way.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.innovation.UnifiedSediment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stores the task summary in the knowledge base; failures are only logged.
 */
internal suspend fun CommunicationSummaryViewModel.sedimentTaskSummary(result: String) {
    try {
        // The date is the current day formatted with the device's default locale, so repeated
        // calls on one day give the same title.
        val title = "沟通概要（${SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())}）"
        val userId = BackendFactory.backend?.apiClient?.userId ?: ""
        UnifiedSediment.sedimentCommunicationSummary(
            title = title,
            messageCount = 0,
            summary = result,
            sessionStartTime = 0L,
            sessionEndTime = 0L,
            userId = userId
        )
        Log.i("CommSummaryVM", "[Innovation] Communication summary sedimented to KB")
    } catch (e: Exception) {
        Log.w("CommSummaryVM", "[Innovation] Communication summary sediment failed (non-blocking): ${e.message}")
    }
}
