package com.raltero.app.agent

// ═══════════════════════════════════════════════════════════════
// Deduplication key
// ═══════════════════════════════════════════════════════════════

/** True when no pending action still has the given dedup key. */
fun AgentArbiter.hasNoPendingAction(hash: String): Boolean {
    // Recomputes the key for each pending action; an empty list yields true.
    return pendingActions.none { dedupKey(it) == hash }
}
