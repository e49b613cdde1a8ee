package com.raltero.app.agent.impl

import android.util.Log
import kotlinx.coroutines.CoroutineScope

// Loads customers, follow-up records and important dates, then logs how many were loaded.
suspend fun CoroutineScope.loadCustomerAgentData(agent: CustomerRelationAgent) : Int {
    // Loads run in order, so one failure skips the rest and only logs a warning. The returned Int
    // comes from whichever Log call ran.
    return try {
            agent.loadCustomers()
            agent.loadFollowUpRecords()
            agent.loadImportantDates()
            Log.i(agent.logTag, "Customer agent initialized with ${agent.customers.size} customers, ${agent.followUpRecords.size} records, ${agent.importantDates.size} dates")
        } catch (e: Exception) {
            Log.w(agent.logTag, "Failed to load: ${e.message}")
        }
}
