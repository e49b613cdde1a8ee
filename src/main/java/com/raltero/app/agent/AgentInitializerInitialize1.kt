/*
 * Builds a user context, initializes the agents with it and starts scheduling, logging any
 * exception instead of rethrowing it.
 */
package com.raltero.app.agent

import android.content.Context
import android.util.Log

/** Initialize all agents in the background. */
suspend fun AgentInitializer.initializeAgentsInBackground(context: Context, manager: AgentManager) {
    try {
        val userContext = buildUserContext(context)
        manager.initializeAll(userContext)
        // Reached only if initializeAll does not throw, so a failed initialization skips
        // scheduling.
        manager.startScheduling()
        Log.i("AgentInitializer", "All agents initialized successfully: ${manager.agents.values.toList().size} agents")
    } catch (e: Exception) {
        Log.e("AgentInitializer", "Failed to initialize agents: ${e.message}", e)
    }
}
