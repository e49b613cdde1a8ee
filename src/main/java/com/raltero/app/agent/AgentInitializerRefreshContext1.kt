package com.raltero.app.agent

import android.content.Context
import android.util.Log

// ═══════════════════════════════════════════════════════════════
// Context Refresh
// ═══════════════════════════════════════════════════════════════

/** Rebuild the user context and hand it to the agent manager. */
suspend fun AgentInitializer.refreshAgentContext(context: Context) {
    // A build failure propagates to the caller before the shared context is replaced.
    val userContext = buildUserContext(context)
    val manager = AgentManager.getInstance()
    // Replace the shared agent context
    manager.agentContext = userContext
    Log.i("AgentInitializer", "Agent context refreshed")
}
