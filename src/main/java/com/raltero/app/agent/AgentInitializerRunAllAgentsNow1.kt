package com.raltero.app.agent

// ═══════════════════════════════════════════════════════════════
// Manual Trigger
// ═══════════════════════════════════════════════════════════════

/** Manually trigger all agents. */
suspend fun runAllAgentsNow() {
    val manager = AgentManager.getInstance()
    // Runs in the caller's coroutine; null is forwarded unchanged to runAllAgents.
    manager.runAllAgents(null)
}
