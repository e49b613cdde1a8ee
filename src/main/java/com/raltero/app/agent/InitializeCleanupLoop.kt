/*
 * Clears expired Blackboard entries at once, then hourly (3,600,000 ms), while the given scope
 * stays active.
 */
package com.raltero.app.agent

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive


import com.raltero.app.util.LogLines
class InitializeCleanupLoop(private val manager: AgentManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // A failure is only logged as a warning, so the loop still reaches its next hourly
            // pass.
            try { Blackboard.clearExpired() } catch (e: Exception) { LogLines.warn("Blackboard cleanup failed: ", e.message, "AgentManager") }
            delay(TimeUnit.HOURS.toMillis(1))
        }
    }
}
