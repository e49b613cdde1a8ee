/*
 * Runs all agents at once, then again after each scheduleIntervalMs wait, while the given scope
 * stays active.
 */
package com.raltero.app.agent

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive


class StartSchedulingLoop(private val manager: AgentManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // An error is logged with its stack trace, and the loop goes on to the next wait.
            try { Log.i("AgentManager", "Scheduled agent run started (fallback)"); manager.runAllAgents(null) } catch (e: Exception) { Log.e("AgentManager", "Scheduled run failed: " + e.message, e) }
            delay(manager.scheduleIntervalMs)
        }
    }
}
