package com.raltero.app.agent

// ═══════════════════════════════════════════════════════════════
// Arbiter: Remove from pending
// ═══════════════════════════════════════════════════════════════

fun AgentArbiter.removeAction(actionId: String) {
    // Removes every pending action with this id; an unknown id changes nothing.
    pendingActions.removeAll { it.actionId == actionId }
}
